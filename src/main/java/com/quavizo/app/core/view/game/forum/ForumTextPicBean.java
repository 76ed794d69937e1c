package com.quavizo.app.core.view.game.forum;

import android.text.style.ImageSpan;

/**
 * A picture or emoji in the long-post editor: its placeholder text ("[IMAGE3]", "[emoji_053]"), where it comes
 * from (local path, web address or emoji name), its upload result and its rendered span. Setting the placeholder
 * makes it shown; canShow goes false once its placeholder is deleted from the text.
 */
public class ForumTextPicBean {

    boolean canShow;
    String span;
    private String url;
    private String webUrl = "";
    private String picUrl = "";
    private ImageSpan imageSpan;
    private int start;
    private int end;

    public String getSpan() {
        return span;
    }

    public void setSpan(String span) {
        this.span = span;
        this.canShow = true;
    }

    public boolean isCanShow() {
        return canShow;
    }

    /** Local file path, web address, or emoji resource name. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Web address after upload; "" before. */
    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl == null ? "" : webUrl;
    }

    /** Server file name after upload; "" before. */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl == null ? "" : picUrl;
    }

    public ImageSpan getImageSpan() {
        return imageSpan;
    }

    public void setImageSpan(ImageSpan imageSpan) {
        this.imageSpan = imageSpan;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
