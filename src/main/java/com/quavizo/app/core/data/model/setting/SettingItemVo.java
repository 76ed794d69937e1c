package com.quavizo.app.core.data.model.setting;

/**
 * A row of a settings list: its name and the value or hint shown beside it.
 */
public class SettingItemVo {

    private String txt;
    private String subTxt;

    public String getTxt() {
        return txt;
    }

    public String getSubTxt() {
        return subTxt;
    }
}
