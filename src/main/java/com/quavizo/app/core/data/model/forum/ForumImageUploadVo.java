package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * An uploaded forum picture (/forum.image/upload), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumImageUploadVo extends BaseVo {
}
