package com.quavizo.app.core.data.model.chat;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of /chat.role/role_info, a member's role in a team (Gson bean). Nothing reads its fields yet, so it holds only the reply's state and message.
 */
public class ChatRoleInfoVo extends BaseVo {
}
