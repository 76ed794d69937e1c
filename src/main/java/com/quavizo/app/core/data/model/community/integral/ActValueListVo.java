package com.quavizo.app.core.data.model.community.integral;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * A page of the user's activity values (community_actnum_balance), as the repository reads it; no screen reads its data yet.
 */
public class ActValueListVo extends BaseVo {
}
