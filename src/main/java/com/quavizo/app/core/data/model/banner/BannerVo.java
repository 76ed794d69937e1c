package com.quavizo.app.core.data.model.banner;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * One banner picture that opens page_type with param.
 */
public class BannerVo {

    private String pic;
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;

    public String getPic() {
        return pic;
    }

    public String getPage_type() {
        return page_type;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }

    /** The banner's route as a jump bean. */
    public AppBaseJumpInfoBean getJumpInfo() {
        return new AppBaseJumpInfoBean(page_type, param);
    }
}
