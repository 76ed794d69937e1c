package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * One home page as /index/home_page returns it: the list of its sections, each drawn by the
 * holder its render_type names.
 */
public class MainHomePageDataVo extends BaseVo {

    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    /** One section of the page. */
    public static class DateBean {
        /** Which holder draws the section, e.g. "banner_rich" or "game_list_simple". */
        private String render_type;
        private String title;
        private String sub_title;
        private String title_color;
        private String sub_title_color;
        private String description;
        private String title_icon;
        /** The section's entries: games, pictures, menu icons or tabs. */
        private List<ImageDataBean> data;
        /** Extra links of the section ("more", shortcut tiles, navigation pictures). */
        private List<AdditoionalDataBean> additional_data;
        /** The game collection of a "game_container" section. */
        private ContainerDataBean container;

        public String getRender_type() {
            return render_type;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getSub_title_color() {
            return sub_title_color;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle_icon() {
            return title_icon;
        }

        public List<ImageDataBean> getData() {
            return data;
        }

        public List<AdditoionalDataBean> getAdditional_data() {
            return additional_data;
        }

        public ContainerDataBean getContainer() {
            return container;
        }
    }

    /**
     * One entry of a section: a game (all of {@link GameInfoVo}), or a picture/icon with a route
     * (page_type + param), or a tab with its own games (label + items).
     */
    public static class ImageDataBean extends GameInfoVo {
        private String pic;
        private String icon;
        private String title;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private String label;
        private List<GameInfoVo> items;
        /** Whether this tab is the chosen one; set on screen, not sent by the server. */
        private boolean labelSelect;

        public String getPic() {
            return pic;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public String getLabel() {
            return label;
        }

        public List<GameInfoVo> getItems() {
            return items;
        }

        public boolean isLabelSelect() {
            return labelSelect;
        }

        public void setLabelSelect(boolean labelSelect) {
            this.labelSelect = labelSelect;
        }
    }

    /** An extra link of a section: a title or icon that opens page_type with param. */
    public static class AdditoionalDataBean {
        private String title;
        private String title_color;
        private String icon;
        private String bg_color;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;

        public String getTitle() {
            return title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getIcon() {
            return icon;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }
    }

    /** A game collection: its id, cover picture and games. */
    public static class ContainerDataBean {
        private int id;
        private String pic;
        private List<ImageDataBean> list;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public List<ImageDataBean> getList() {
            return list;
        }
    }
}
