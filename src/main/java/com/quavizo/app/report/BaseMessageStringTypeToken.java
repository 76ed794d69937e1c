/*
 * Gson type token capturing BaseMessage<String>, so its generic parameter survives erasure.
 */
package com.quavizo.app.report;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.network.request.BaseMessage;

class BaseMessageStringTypeToken extends TypeToken<BaseMessage<String>> {
}
