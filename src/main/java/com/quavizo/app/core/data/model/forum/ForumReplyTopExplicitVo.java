package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The sub-replies of a forum reply (/forum.reply/sub_list), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumReplyTopExplicitVo extends BaseVo {
}
