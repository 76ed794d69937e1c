package com.quavizo.app.core.data.model.chat;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * The reply of /chat/team_notice_list, a team's notices (Gson bean; field names are the JSON names); each
 * notice is a {@link DataBean}.
 */
public class ChatTeamNoticeListVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One team notice: when it was posted (as the server writes it), its title and text. */
    public static class DataBean {

        private String create_time;
        private String title;
        private String content;

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
