package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The forum's post categories (/forum.topic/category), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumCategoryVo extends BaseVo {
}
