package com.quavizo.app.core.data.model.community;

import java.io.Serializable;

/**
 * A badge as the badge wall and the shown-badge row list it: its id, kind, picture, name and whether the user shows
 * it (is_show 1).
 */
public class BadgeVo implements Serializable {

    private int id;
    private String badge_type;
    private String pic;
    private String name;
    private int is_show;

    public int getId() {
        return id;
    }

    public String getBadge_type() {
        return badge_type;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public int getIs_show() {
        return is_show;
    }
}
