/*
 * Fills an empty-data row from an EmptyDataVo: an optional message with its colour, an icon, and a
 * height chosen from the layout-width code. The view holder looks up the views and makes the
 * background transparent once. Each bind then sets text, icon and size, after calling the object's
 * optional layout listener. When attached inside a StaggeredGridLayoutManager, the row spans every
 * column.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.zszsy.gamegh.R;

public class EmptyItemHolder extends BaseItemHolder<EmptyDataVo, EmptyItemHolder.ViewHolder> {
    public EmptyItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyDataVo data) {

        // A null or "" message hides the text view, and the colour is not read at all in that
        // case.
        if (TextUtils.isEmpty(data.getEmptyWord())) {
            holder.errorDesc.setVisibility(View.GONE);
        } else {
            holder.errorDesc.setVisibility(View.VISIBLE);
            try {
                holder.errorDesc.setText(data.getEmptyWord());
                // The colour is a resource id passed through ContextCompat.getColor; if setting
                // the text or reading the colour throws, the message is hidden even when the text
                // was already set.
                holder.errorDesc.setTextColor(ContextCompat.getColor(mContext, data.getResEmptyWordColor()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.errorDesc.setVisibility(View.GONE);
            }
        }

        // Icon, listener and sizing share one catch, so a bad icon resource id skips the listener
        // and the resize, and the row keeps its previous size.
        try {
            holder.errorIcon.setImageResource(data.getEmptyResourceId());
            // The listener runs before the size is applied, so any layout params or top padding it
            // gives rootView are overwritten by the two calls below.
            if (data.getOnLayoutListener() != null) {
                data.getOnLayoutListener().onLayout(holder);
            }
            int layoutWidth = data.getLayoutWidth();
            int layoutHeight;
            int paddingTop = 0;
            // Only code 2 differs: for example, width 2 with padding 40 gives a WRAP_CONTENT
            // height and 40 px top padding, while 1, 0 or 7 give MATCH_PARENT and zero padding.
            switch (layoutWidth) {
                case 1:
                default:
                    layoutHeight = LinearLayout.LayoutParams.MATCH_PARENT;
                    break;
                case 2:
                    layoutHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
                    paddingTop = data.getPaddingTop();
                    break;
            }
            holder.rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    layoutHeight
            ));
            // Left, right and bottom padding are always reset to 0, and in the MATCH_PARENT case
            // the top padding is reset too.
            holder.rootView.setPadding(0,paddingTop,0,0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The cast succeeds because StaggeredGridLayoutManager.LayoutParams extends
        // RecyclerView.LayoutParams; other managers' params simply fail the instanceof test.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // Full span makes the empty row cover all columns instead of one column.
            staggeredParams.setFullSpan(true);
        }
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout rootView;
        private ImageView errorIcon;
        private TextView errorDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_rootView);
            errorIcon = itemView.findViewById(R.id.iv_error_icon);
            errorDesc = itemView.findViewById(R.id.tv_error_desc);
            // This is the only place the background is set in this class, so a bound row keeps it
            // transparent.
            rootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.empty_data_view;
    }

}
