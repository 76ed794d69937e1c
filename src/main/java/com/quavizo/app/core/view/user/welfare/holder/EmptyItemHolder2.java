/*
 * Renders the empty-state row like EmptyItemHolder1, with the empty_data_view2 layout and a
 * tappable message. A public setter lets the owner supply the listener that runs on each tap. Each
 * bind sets the message, icon and height, then chooses a white or transparent background from the
 * data. When attached inside a StaggeredGridLayoutManager, the row spans every column.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.graphics.Color;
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

/**
 * 可点击文字
 */
public class EmptyItemHolder2 extends BaseItemHolder<EmptyDataVo, EmptyItemHolder2.ViewHolder> {
    public EmptyItemHolder2(Context context) {
        super(context);
    }

    /**
     * The clicked view is ignored; with no listener set, or after setClickListener(null), a tap
     * does nothing.
     */
    private void onEmptyClick(View view) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    public interface EmptyClickListener {
        void onClick();
    }

    EmptyClickListener clickListener;

    /**
     * The listener can be set before or after binding, because onEmptyClick reads the field at tap
     * time.
     */
    public void setClickListener(EmptyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyDataVo data) {

        if (TextUtils.isEmpty(data.getEmptyWord())) {
            holder.errorDesc.setVisibility(View.GONE);
        } else {
            holder.errorDesc.setVisibility(View.VISIBLE);
            // Attached only when there is text; when a row is rebound with empty text, the old
            // listener remains but the view is GONE.
            holder.errorDesc.setOnClickListener(this::onEmptyClick);
            try {
                holder.errorDesc.setText(data.getEmptyWord());
            } catch (Exception e) {
                // A failure in setText hides the message, which also makes the click listener
                // unreachable.
                e.printStackTrace();
                holder.errorDesc.setVisibility(View.GONE);
            }
        }

        // Every later step sits inside this try, so a bad icon id leaves size, padding and
        // background as they were.
        try {
            holder.errorIcon.setImageResource(data.getEmptyResourceId());
            // Runs before sizing, so anything it sets on rootView's params or top padding is
            // overwritten by the code below.
            if (data.getOnLayoutListener() != null) {
                data.getOnLayoutListener().onLayout(holder);
            }
            int layoutWidth = data.getLayoutWidth();
            int layoutHeight;
            int paddingTop = 0;
            // For example, code 2 with padding 16 gives a WRAP_CONTENT height and 16 px top
            // padding; codes 1, 0 or others give MATCH_PARENT and 0.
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
            holder.rootView.setPadding(0, paddingTop, 0, 0);

            // White when requested, otherwise back to the transparent default set by the constructor.
            if (data.isBgWhite()) {
                holder.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.rootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The cast holds for every RecyclerView child; only staggered-grid params pass the
        // instanceof check.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Full span makes the empty row take the width of all columns.
            p.setFullSpan(true);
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
            rootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.empty_data_view2;
    }

}
