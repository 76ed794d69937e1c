/*
 * Stand-in for the OkGo library (not served by any registry): an HTTP DELETE request, made by OkGo.delete(url).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
