package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply to a request for a verification code.
 */
public class VerificationCodeVo extends BaseVo {
}
