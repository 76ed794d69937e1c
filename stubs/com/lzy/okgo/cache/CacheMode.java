/*
 * Stand-in for the OkGo library (not served by any registry): the cache modes of OkGo requests. Only the one the
 * project sets is here: NO_CACHE, under which every request goes to the network.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Requests are always sent to the network; no stored response answers them. */
    NO_CACHE
}
