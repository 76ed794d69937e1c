/*
 * Gson TypeToken subclass that fixes LhhUserInfoVo as the target type for deserialization.
 */
package com.quavizo.app.audit.data.repository;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;

class LhhUserInfoTypeToken extends TypeToken<LhhUserInfoVo> {

}
