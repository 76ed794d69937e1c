/*
 * Subclass of Gson's TypeToken that fixes the parse target to ChatActivityRecommendVo.
 */
package com.quavizo.app.core.data.repository.chat;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.chat.ChatActivityRecommendVo;

class ChatActivityRecommendTypeToken extends TypeToken<ChatActivityRecommendVo> {
}
