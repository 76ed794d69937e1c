package com.quavizo.app.core.data.model.forum;

import java.util.List;
import com.quavizo.app.core.data.model.BaseVo;

/**
 * The forum's post categories (/forum.topic/category), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumCategoryVo extends BaseVo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One category: its id, name, and only_show (non-zero: shown in lists but not choosable for a post). */
    public static class DataBean {
        private int cate_id;
        private String name;
        private int only_show;
        /** Chosen in the editor; kept on the client only. */
        private transient boolean click;

        public int getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public int getOnly_show() {
            return only_show;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
