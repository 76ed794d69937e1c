/*
 * Shows a single-choice list of coin options, each given as a string whose part before the first
 * '@' is shown as the amount. Selection state, click handling and row inflation come from
 * AbsChooseAdapter and AbsAdapter. This class supplies the item layout and builds CoinViewHolder.
 * It restyles each row by whether its position equals the shared selectedPosition.
 */
package com.quavizo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.AbsAdapter;
import com.quavizo.app.adapter.abs.AbsChooseAdapter;
import com.zszsy.gamegh.R;

import java.util.List;

import util.DisplayUtils;

public class CoinChooseAdapter extends AbsChooseAdapter<String> {


    public CoinChooseAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public AbsViewHolder createViewHolder(View view) {
        return new CoinViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, String data, int position) {
        CoinViewHolder coinViewHolder = (CoinViewHolder) holder;
        // Splitting "50@bonus" gives value "50" and desc "bonus", and "50" alone leaves desc
        // empty. The length checks matter because "@" splits into an empty array, leaving value
        // "".
        String[] split = data.split("@");
        String value = "";
        if (split.length > 0) {
            value = split[0];
        }
        String desc = "";
        if (split.length > 1) {
            desc = split[1];
        }

        coinViewHolder.ptbText.setText(value);
        // TextView.setTextSize(float) takes sp units, so this is 21sp on every bind.
        coinViewHolder.ptbText.setTextSize(21);
        // The row's view id is set to its adapter position.
        coinViewHolder.itemView.setId(position);
        // Both branches set all four views, because a recycled holder keeps the colors, check icon
        // and background of the row it showed before.
        if (position == selectedPosition) {
            coinViewHolder.ptbText.setTextColor(Color.parseColor("#4E76FF"));
            coinViewHolder.ptbTipsText.setTextColor(Color.parseColor("#4E76FF"));
            coinViewHolder.checkIcon.setVisibility(View.VISIBLE);
            coinViewHolder.container.setBackgroundResource(R.drawable.shape_e6ecff_7_radius_white_line_4e76ff);
        } else {
            coinViewHolder.ptbText.setTextColor(Color.parseColor("#232323"));
            coinViewHolder.ptbTipsText.setTextColor(Color.parseColor("#232323"));
            coinViewHolder.checkIcon.setVisibility(View.GONE);
            coinViewHolder.container.setBackgroundResource(R.drawable.shape_f1f7fe_7_radius);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coin_choose;
    }

    /**
     * Looks up its child views once per holder, so bindItem can restyle them without searching the
     * layout again.
     */
    class CoinViewHolder extends AbsViewHolder {
        private ConstraintLayout container;
        private TextView ptbText;
        private TextView ptbTipsText;
        private ImageView checkIcon;
        private float density;

        public CoinViewHolder(View itemView) {
            super(itemView);
            container = findViewById(R.id.fl_container);
            ptbText = findViewById(R.id.tv_ptb);
            ptbTipsText = findViewById(R.id.tv_ptb_tips);
            checkIcon = findViewById(R.id.iv_check);
            density = DisplayUtils.getDensity(context);
        }
    }
}
