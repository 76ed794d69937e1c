package com.quavizo.app.core.data.model.community.integral;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A page of the user's points records, as the repository reads it; no screen reads its data yet.
 */
public class IntegralDetailListVo extends BaseVo {
}
