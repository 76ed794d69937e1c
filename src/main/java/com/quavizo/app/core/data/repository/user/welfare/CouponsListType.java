/*
 * Named Gson TypeToken that gives the full runtime type of MyCouponsListVo.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.welfare.MyCouponsListVo;

 class CouponsListType extends TypeToken<MyCouponsListVo> {
}
