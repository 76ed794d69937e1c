/*
 * Stand-in for the NetEase chat kit's text search (the kit is not served): finds the key in the text, ignoring
 * case, and says where; null when the key is empty or not found.
 */
package com.netease.yunxin.kit.chatkit.utils;

import com.netease.yunxin.kit.chatkit.model.HitInfo;

import java.util.Locale;

public class SearchEngine {

    public HitInfo searchText(String source, String key) {
        if (source == null || key == null || key.isEmpty()) {
            return null;
        }
        int start = source.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT));
        if (start < 0) {
            return null;
        }
        return new HitInfo(start, start + key.length());
    }
}
