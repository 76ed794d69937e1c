package com.quavizo.app.core.data.model.mainpage.figurepush;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * A promoted picture with a title that opens page_type with param; taps are counted under the
 * statistics ids in eventList.
 */
public class GameFigurePushVo {

    private String pic;
    private String title;
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;
    private int game_type;
    private int eventPosition;
    private List<Integer> eventList;
    /** Whether the "all games" link shows under the picture. */
    private boolean showAllGameText;

    public String getPic() {
        return pic;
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

    public int getGame_type() {
        return game_type;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public List<Integer> getEventList() {
        return eventList;
    }

    public boolean showAllGameText() {
        return showAllGameText;
    }
}
