package com.quavizo.app.core.data.model.chat;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * The reply of /chat.role/role_list, the roles the user has (Gson bean). Nothing reads its fields yet, so it holds only the reply's state and message.
 */
public class ChatRoleListVo extends BaseVo {
}
