package com.quavizo.app.core.data.model;

/**
 * One cell of a picture grid: a picture (type 0) or the "add" cell (type 1); a picture is a local file
 * (imageType 0) or a web address (imageType 1).
 */
public class ThumbnailBean {

    private int type;
    private int imageType;
    private String localUrl;
    private String httpUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getHttpUrl() {
        return httpUrl;
    }
}
