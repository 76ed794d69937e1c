package com.quavizo.app.core.data.model.user.newvip;

/**
 * A VIP privilege in the short form: its icon (a drawable id), tag and title.
 */
public class VipPrivilegeVo1 {
    private int icon;
    private String tips;
    private String title;

    public int getIcon() {
        return icon;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }
}
