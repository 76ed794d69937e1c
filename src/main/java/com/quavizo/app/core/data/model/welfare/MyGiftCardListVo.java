package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of the gift card list request.
 */
public class MyGiftCardListVo extends BaseVo {
}
