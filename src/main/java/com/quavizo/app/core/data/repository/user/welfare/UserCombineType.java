/*
 * Named Gson TypeToken for UserCombineVo, used when parsing the combine list.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;

class UserCombineType extends TypeToken<UserCombineVo> {
}
