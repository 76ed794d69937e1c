/*
 * Same placeholder rendering as EmptyAdapter, but it inflates the empty_data_view1 layout and uses
 * its own holder type. Each EmptyDataVo row hides the description text and shows the icon given by
 * the item's resource id. List handling and clicks come from AbsAdapter.
 */
package com.quavizo.app.adapter.abs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.zszsy.gamegh.R;

import java.util.List;

public class EmptyAdapter1 extends AbsAdapter<EmptyDataVo> {


    /**
     * The raw List is taken unchecked, and its elements are treated as EmptyDataVo when bound.
     */
    public EmptyAdapter1(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public AbsViewHolder createViewHolder(View view) {
        return new EmptyViewHolder1(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, EmptyDataVo data, int position) {
        EmptyViewHolder1 emptyViewHolder = (EmptyViewHolder1) holder;
        emptyViewHolder.errorDesc.setVisibility(View.GONE);
        // If setting the icon throws, for example for a null item or a missing drawable id, the
        // exception is printed and binding continues.
        try {
            emptyViewHolder.errorIcon.setImageResource(data.getEmptyResourceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_data_view1;
    }


    class EmptyViewHolder1 extends AbsViewHolder {
        private ImageView errorIcon;
        private TextView errorDesc;

        public EmptyViewHolder1(View itemView) {
            super(itemView);
            errorIcon = findViewById(R.id.iv_error_icon);
            errorDesc = findViewById(R.id.tv_error_desc);
        }


    }
}
