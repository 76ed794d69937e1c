package com.quavizo.app.core.data.model.video;

/**
 * The video a page link points at: what VideoPlayActivity plays (its extras video_url, video_pic).
 */
public class VideoParamVo {

    private String video_url;
    private String video_pic;

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_pic() {
        return video_pic;
    }
}
