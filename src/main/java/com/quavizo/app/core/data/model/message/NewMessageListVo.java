package com.quavizo.app.core.data.model.message;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * A page of system messages.
 */
public class NewMessageListVo extends BaseVo {

    private List<MessageDateBean> data;

    public List<MessageDateBean> getData() {
        return data;
    }

    /**
     * One system message: its text, when it was sent (seconds) and, with a jump text, the page it links to.
     */
    public static class MessageDateBean {
        private int id;
        private String title;
        private String content;
        private String jump_text;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private long add_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getJump_text() {
            return jump_text;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public long getAdd_time() {
            return add_time;
        }
    }
}
