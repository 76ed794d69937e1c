package com.quavizo.app.core.data.model.forum;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A game's forum (/forum.topic/game), as the forum repository reads it; no screen in the build reads its data yet.
 */
public class ForumGameDetailVo extends BaseVo {
}
