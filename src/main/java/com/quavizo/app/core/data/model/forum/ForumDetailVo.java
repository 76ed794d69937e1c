package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * One forum post (/forum.topic/detail), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumDetailVo extends BaseVo {

    private ForumDetailVo data;
    private String title;
    private String content;

    public ForumDetailVo getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    /** The post body as HTML (pictures as img tags). */
    public String getContent() {
        return content;
    }
}
