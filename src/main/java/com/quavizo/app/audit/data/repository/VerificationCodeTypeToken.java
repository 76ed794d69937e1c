/*
 * Gson TypeToken subclass that fixes VerificationCodeVo as the target type for deserialization.
 */
package com.quavizo.app.audit.data.repository;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;

class VerificationCodeTypeToken extends TypeToken<VerificationCodeVo> {}
