/*
 * Stand-in for the NetEase IM kit's page router (the kit is not served): a route is built from its key,
 * context and parameters; no kit page is registered in this app, so navigate() opens nothing and says so.
 */
package com.netease.yunxin.kit.corekit.route;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class XKitRouter {

    private static final String TAG = "XKitRouter";

    public static Navigator withKey(String key) {
        return new Navigator(key);
    }

    public static class Navigator {

        private final String key;
        private final Map<String, Object> params = new HashMap<>();
        private Context context;

        Navigator(String key) {
            this.key = key;
        }

        public Navigator withContext(Context context) {
            this.context = context;
            return this;
        }

        public Navigator withParam(String name, Object value) {
            params.put(name, value);
            return this;
        }

        public boolean navigate() {
            Log.w(TAG, "no page registered for " + key + " " + params + (context == null ? " (no context)" : ""));
            return false;
        }
    }
}
