/*
 * Stand-in for the OkGo library (not served by any registry): a callback that gets the response body as a string,
 * decoded with the charset of its Content-Type (UTF-8 when none is given).
 */
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
