/*
 * Shows one settings row from a SettingItemVo. getLayoutResId names the row layout, and
 * createViewHolder wraps a row's root view in a ViewHolder that looks up its two text views once.
 * onBindViewHolder then copies the item's main and secondary text into those cached views on every
 * bind.
 */
package com.quavizo.app.core.view.setting.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.setting.SettingItemVo;
import com.zszsy.gamegh.R;

public class SettingItemHolder extends BaseItemHolder<SettingItemVo, SettingItemHolder.ViewHolder> {
    public SettingItemHolder(Context context) {
        super(context);
    }

    @Override
    public SettingItemHolder.ViewHolder createViewHolder(View rootView) {
        return new SettingItemHolder.ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull SettingItemHolder.ViewHolder holder, @NonNull SettingItemVo data) {

        holder.txt.setText(data.getTxt());
        holder.subTxt.setText(data.getSubTxt());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_layout_setting;
    }

    /**
     * This is an inner class, so each instance keeps a reference to its SettingItemHolder. The
     * lookups assume the layout has tv_txt and tv_sub_txt; if either is missing, its field stays
     * null and setText throws on bind.
     */
    public class ViewHolder extends AbsHolder {
        private TextView txt;
        private TextView subTxt;

        public ViewHolder(View holderView) {
            super(holderView);
            txt = (TextView) holderView.findViewById(R.id.tv_txt);
            subTxt = (TextView) holderView.findViewById(R.id.tv_sub_txt);
        }
    }
}
