package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * An uploaded forum picture (/forum.image/upload), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumImageUploadVo extends BaseVo {

    private ForumImageUploadVo data;
    private String flag;
    private String pic_url;
    private String filename;

    public ForumImageUploadVo getData() {
        return data;
    }

    /** The flag sent with the upload, echoed back. */
    public String getFlag() {
        return flag;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getFilename() {
        return filename;
    }
}
