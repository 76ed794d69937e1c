/*
 * Holds the BaseMessage<PostAdData> type for Gson, which generic erasure would otherwise lose.
 */
package com.quavizo.app.core.vm;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.model.PostAdData;
import com.quavizo.app.network.request.BaseMessage;

class PostAdTokenThree extends TypeToken<BaseMessage<PostAdData>> {
}
