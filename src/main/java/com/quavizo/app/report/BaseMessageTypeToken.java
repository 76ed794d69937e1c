/*
 * Gson type token for BaseMessage<String>, the same type BaseMessageStringTypeToken captures.
 */
package com.quavizo.app.report;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.network.request.BaseMessage;

class BaseMessageTypeToken extends TypeToken<BaseMessage<String>> {
}
