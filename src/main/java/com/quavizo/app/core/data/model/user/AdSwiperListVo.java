package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * The banners of an ad position (/extend/banner): each a picture and the page a tap opens.
 */
public class AdSwiperListVo extends BaseVo {

    private List<AdSwiperBean> data;

    public List<AdSwiperBean> getData() {
        return data;
    }

    public static class AdSwiperBean {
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
    }
}
