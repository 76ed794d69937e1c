/*
 * Holds one recommended item's context (creator, item, position, label, extras, adapter) and
 * forwards a tap on its view, with that context, to MainPageTuiJianCreator's static click handler.
 */
package com.quavizo.app.core.view.main.new0809.creator;

import android.view.View;

import java.util.Map;

/**
 * 推荐点击监听器
 */
public final class MainPageTuiJianClickListener implements View.OnClickListener {

    public final MainPageTuiJianCreator creator;
    public final MainPageTuiJianCreator.TuiJianItem item;
    public final Integer position;
    public final String label;
    public final Map extras;
    public final MainPageTuiJianCreator.GameAdapter adapter;

    public MainPageTuiJianClickListener(MainPageTuiJianCreator creator,
                                        MainPageTuiJianCreator.TuiJianItem item,
                                        Integer position,
                                        String label,
                                        Map extras,
                                        MainPageTuiJianCreator.GameAdapter adapter) {
        this.creator = creator;
        this.item = item;
        this.position = position;
        this.label = label;
        this.extras = extras;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The click is handed off to the static handleItemClick with the six values captured at
        // construction plus the tapped view, so one listener object serves exactly one item
        // binding.
        MainPageTuiJianCreator.handleItemClick(creator, item, position, label, extras, adapter, v);
    }
}
