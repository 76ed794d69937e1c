package com.quavizo.app.core.data.model.community;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A page of community users, as the repository reads it; no screen reads its data yet.
 */
public class CommunityUserListV2Vo extends BaseVo {
}
