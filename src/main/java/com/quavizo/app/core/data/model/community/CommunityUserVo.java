package com.quavizo.app.core.data.model.community;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * One community user's profile, as the repository reads it; no screen reads its data yet.
 */
public class CommunityUserVo extends BaseVo {
}
