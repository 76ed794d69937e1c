/*
 * Subclass of Gson's TypeToken that fixes the parse target to ChatTeamNoticeListVo.
 */
package com.quavizo.app.core.data.repository.chat;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.chat.ChatTeamNoticeListVo;

class ChatTeamNoticeListTypeToken extends TypeToken<ChatTeamNoticeListVo> {
}
