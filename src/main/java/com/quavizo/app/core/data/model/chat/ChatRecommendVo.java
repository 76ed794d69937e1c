package com.quavizo.app.core.data.model.chat;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of /chat/team_recommend, the teams recommended (Gson bean). Nothing reads its fields yet, so it holds only the reply's state and message.
 */
public class ChatRecommendVo extends BaseVo {
}
