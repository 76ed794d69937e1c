package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.game.new0809.item.CommonStyle1DataBeanVo;

/**
 * The new-game ("新游") main page; its "newly released" module is a
 * {@link ZuiXingShangJiaDataBeanVo}.
 */
public class MainXingYouDataVo {

    /** The "newly released" ("最新上架") module, shaped like every style-1 module. */
    public static class ZuiXingShangJiaDataBeanVo extends CommonStyle1DataBeanVo {
    }
}
