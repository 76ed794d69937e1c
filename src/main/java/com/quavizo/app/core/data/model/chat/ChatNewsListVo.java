package com.quavizo.app.core.data.model.chat;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of /chat/get_newslist, a team's news after a time (Gson bean). Nothing reads its fields yet, so it holds only the reply's state and message.
 */
public class ChatNewsListVo extends BaseVo {
}
