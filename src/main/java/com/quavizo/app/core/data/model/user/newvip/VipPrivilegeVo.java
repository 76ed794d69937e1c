package com.quavizo.app.core.data.model.user.newvip;

/**
 * A VIP privilege as the page lists it: its icon (a drawable id), tag, title and a line of content.
 */
public class VipPrivilegeVo {
    private int icon;
    private String tips;
    private String title;
    private String content;

    public int getIcon() {
        return icon;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
