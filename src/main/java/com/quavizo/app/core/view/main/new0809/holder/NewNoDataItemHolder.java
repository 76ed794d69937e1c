package com.quavizo.app.core.view.main.new0809.holder;

import android.content.Context;

import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;

/**
 * The "no more" footer that closes a home page (a {@code NoMoreDataVo} row).
 */
public class NewNoDataItemHolder extends GameNoMoreItemHolder<NoMoreDataVo> {

    public NewNoDataItemHolder(Context context) {
        super(context);
    }
}
