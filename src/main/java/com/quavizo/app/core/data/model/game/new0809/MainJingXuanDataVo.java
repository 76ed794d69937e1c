package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * The featured ("精选") main page; its horizontally sliding picture row is a
 * {@link HuaDongDataBeanVo}.
 */
public class MainJingXuanDataVo {

    /** A sliding row of pictures, each opening its own page. */
    public static class HuaDongDataBeanVo {
        public List<AppBaseJumpInfoBean> data;
    }
}
