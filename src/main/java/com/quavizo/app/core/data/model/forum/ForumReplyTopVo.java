package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The replies of a forum post (/forum.reply/top_list), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumReplyTopVo extends BaseVo {
}
