/*
 * Binds the trailing "add" cell of the bipartition package list. Its layout has one icon, and only
 * a click listener is bound; the String item is never read. Clicking asks the host
 * BipartitionListFragment to show its game-selection dialog, or shows a not-supported toast when
 * DeviceUtils.isSupported rejects the device.
 */
package com.quavizo.app.core.view.bipartition.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.view.bipartition.BipartitionListFragment;
import com.zszsy.gamegh.R;

import device.DeviceUtils;

import utils.ToastUtils;

public class AddPackageInfoHolder extends BaseItemHolder<String, AddPackageInfoHolder.ViewHolder> {

    public AddPackageInfoHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        holder.addIcon.setOnClickListener(this::onAddClick);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_package_info_add;
    }

    /**
     * Nothing happens when no fragment is attached, and the cast assumes the host fragment is a
     * BipartitionListFragment.
     */
    private void onAddClick(View v) {
        if (_mFragment != null) {
            if (DeviceUtils.isSupported(mContext)) {
                ((BipartitionListFragment)_mFragment).showSelectGameDialog();
            } else {
                ToastUtils.show("当前设备不支持此功能!");
            }
        }
    }

    public class ViewHolder extends AbsHolder {

        private ImageView addIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            addIcon = itemView.findViewById(R.id.iv_add);
        }
    }
}
