/*
 * Shows the customer-service row in the cloud-game screens; the bound EmptyDataVo carries no
 * values, so binding only attaches a tap handler to the service text. A tap goes through
 * onServiceClick to the hosting BaseFragment's goKefuCenter.
 */
package com.quavizo.app.core.view.cloud.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.zszsy.gamegh.R;

/**
 * @Description 云游戏问题联系客服
 */
public class ServiceItemHolder extends BaseItemHolder<EmptyDataVo, ServiceItemHolder.ViewHolder> {

    public ServiceItemHolder(Context context) {
        super(context);
    }

    /**
     * 点击事件
     *
     * @param itemView View
     */
    private void onServiceClick(View itemView) {
        BaseFragment fragment = _mFragment;
        // Without an attached fragment the tap is ignored.
        if (fragment != null) {
            fragment.goKefuCenter();
        }
    }

    @Override
    public ServiceItemHolder.ViewHolder createViewHolder(View itemView) {
        return new ServiceItemHolder.ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServiceItemHolder.ViewHolder holder, @NonNull EmptyDataVo data) {

        // The listener is set on every bind, replacing any earlier one on a reused row.
        holder.serviceText.setOnClickListener(view -> {
            onServiceClick(view);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_cloud_service;
    }

    public class ViewHolder extends AbsHolder {

        /**
         * This initializer runs only after AbsHolder's constructor has finished, because Java runs
         * field initializers after the superclass constructor call.
         */
        private TextView serviceText = (TextView) findViewById(R.id.tv_service);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
