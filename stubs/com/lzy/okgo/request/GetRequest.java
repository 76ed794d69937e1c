/*
 * Stand-in for the OkGo library (not served by any registry): a GET request, made by OkGo.get(url).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, "GET");
    }
}
