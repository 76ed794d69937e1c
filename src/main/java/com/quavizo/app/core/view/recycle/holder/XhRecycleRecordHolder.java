/*
 * Shows one recycle record as a list row: its creation time, game icon, name, optional suffix,
 * genre, account name and reward total, plus a cancel button. The button appears only when the
 * record allows cancelling. A click on it is passed to the hosting fragment's redeemXhAccount, but
 * only when that fragment is an XhRecycleRecordListFragment. ViewHolder finds the child views once
 * and gives the reward label a tinted background.
 */
package com.quavizo.app.core.view.recycle.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordVo;
import util.DisplayUtils;
import com.quavizo.app.core.view.recycle.XhRecycleRecordListFragment;
import imageloader.ImageLoader2;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

public class XhRecycleRecordHolder extends BaseItemHolder<XhRecycleRecordVo, XhRecycleRecordHolder.ViewHolder> {

    public XhRecycleRecordHolder(Context context) {
        super(context);
    }



    /**
     * Does nothing unless the fragment reference is an XhRecycleRecordListFragment, so the holder
     * can be used under other fragments without failing.
     */
    private void onRedeemClick(XhRecycleRecordVo data, View view) {
        if (_mFragment != null && _mFragment instanceof XhRecycleRecordListFragment) {
            ((XhRecycleRecordListFragment) _mFragment).redeemXhAccount(data);
        }
    }

    //创建viewHolder
    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    //绑定数据
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull XhRecycleRecordVo data) {
        //回收时间
        holder.recycleTimeText.setText(DateUtils.formatTime(data.getCreate_time() * 1000L, "yyyy/MM/dd HH:mm"));
        //游戏图标
        ImageLoader2.loadImage(mContext, data.getGame_icon(), holder.gameIconView);
        //游戏名称
        holder.gameNameText.setText(data.getGamename());

        // Both branches set visibility because row views are reused. A row that once showed a
        // suffix would otherwise keep it visible for a record without one. GONE also frees the
        // label's space.
        if (!TextUtils.isEmpty(data.getOtherGameName())) {
            holder.gameSuffixText.setVisibility(View.VISIBLE);
            holder.gameSuffixText.setText(data.getOtherGameName());
        } else {
            holder.gameSuffixText.setVisibility(View.GONE);
        }

        //类型
        holder.gameGenreText.setText(data.getGenre_str());
        //小号
        holder.xhAccountText.setText(data.getXh_showname());

        holder.rewardRealText.setText("回收可得现金卡总额：" + data.getHs_gold_total());

        //取消回收按钮
        holder.redemptionButton.setVisibility(data.isAble_cancel() ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so the click captures this record rather than
        // the one a reused row showed before.
        holder.redemptionButton.setOnClickListener((v) -> {
            onRedeemClick(data, v);
        });
    }

    //布局文件
    @Override
    public int getLayoutResId() {
        return R.layout.item_game_xh_recycle_record;
    }

    public class ViewHolder extends AbsHolder {
        private TextView recycleTimeText;
        private ImageView gameIconView;
        private TextView gameNameText;
        private TextView gameSuffixText;
        private TextView xhAccountText;
        private TextView rewardRealText;
        private TextView gameGenreText;
        private TextView redemptionButton;


        /**
         * Child views are looked up once here, so binding each row does not repeat the searches.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            recycleTimeText = findViewById(R.id.tv_recycle_time);
            gameIconView = findViewById(R.id.iv_game_icon);
            gameNameText = findViewById(R.id.tv_game_name);
            gameSuffixText = itemView.findViewById(R.id.tv_game_suffix);
            xhAccountText = findViewById(R.id.tv_xh_account);
            rewardRealText = findViewById(R.id.tv_reward_real);
            gameGenreText = findViewById(R.id.tv_game_genre);
            redemptionButton = findViewById(R.id.tv_xh_account_redemption);

            // Each holder builds its own drawable, so every reward label gets a separate
            // background object.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#FFF5F4"));
            // Converts 6 dp to pixels for the screen density, so the corner looks the same size on
            // all screens.
            float cornerRadius = DisplayUtils.dip2px(mContext, 6);
            // 顺序是 左上、右上、右下、左下，只有右下角为圆角
            float[] cornerRadii = new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, 0, 0};
            // setCornerRadii takes eight values, an x and a y radius for each corner, so entries 4
            // and 5 round the bottom-right corner.
            gradientDrawable.setCornerRadii(cornerRadii);
            rewardRealText.setBackground(gradientDrawable);
        }
    }
}
