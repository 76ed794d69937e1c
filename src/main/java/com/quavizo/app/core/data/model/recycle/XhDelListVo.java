/*
 * Holds a list of XhGameGroupListVo entries; the list starts empty, so getData stays non-null
 * until setData replaces it.
 */
package com.quavizo.app.core.data.model.recycle;

import java.util.ArrayList;
import java.util.List;

public class XhDelListVo {
    List<XhGameGroupListVo> data = new ArrayList<>();

    public List<XhGameGroupListVo> getData() {
        return data;
    }

    public void setData(List<XhGameGroupListVo> data) {
        this.data = data;
    }
}
