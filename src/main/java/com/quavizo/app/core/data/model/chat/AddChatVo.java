package com.quavizo.app.core.data.model.chat;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of /chat/add_chat, a message posted to a team's chat (Gson bean). Nothing reads its fields yet, so it holds only the reply's state and message.
 */
public class AddChatVo extends BaseVo {
}
