/*
 * Binds one combined coupon into a ticket-style row whose look depends on the list tab and the
 * coupon type. onBindViewHolder reads couponType from the hosting NewMyCouponsListFragment and
 * picks backgrounds and text colours per tab. It shows either the action row (type 1) or the tips
 * row (other types), trims ".00" from amounts and wires four click targets. Taps either open a URL
 * in BrowserActivity, open game detail or the coupon detail page through _mFragment, or show a
 * tips dialog built fresh by showTipsDialog.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.welfare.MyCouponsDetailFragment;
import com.quavizo.app.core.view.user.welfare.NewMyCouponsListFragment;
import com.zszsy.gamegh.R;

import dialog.BottomDialog;

public class NewCouponsItemHolder extends BaseItemHolder<UserCombineVo.CombineBean, NewCouponsItemHolder.ViewHolder> {

    public NewCouponsItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final UserCombineVo.CombineBean data) {

        // Precondition: _mFragment must be a NewMyCouponsListFragment, or this cast throws
        // ClassCastException. The tab value read here drives every colour choice below and the tag
        // hiding further down.
        String couponType = ((NewMyCouponsListFragment) _mFragment).couponType;
        // The usable and cash_card tabs get identical unused-style backgrounds and #FF5A5A text.
        // Every other value, including used, expiry or a null couponType, gets the grey used
        // style; equals is called on the literal, so null does not throw.
        if ("usable".equals(couponType)) {
            holder.leftLayout.setBackgroundResource(R.mipmap.ic_coupon_unused_bg_left_new);
            holder.rightLayout.setBackgroundResource(R.mipmap.ic_coupon_unused_bg_right_new);

            holder.priceTypeTv.setTextColor(Color.parseColor("#FF5A5A"));
            holder.priceTv.setTextColor(Color.parseColor("#FF5A5A"));
            holder.conditionTv.setTextColor(Color.parseColor("#FF5A5A"));
        } else if ("cash_card".equals(couponType)) {
            holder.leftLayout.setBackgroundResource(R.mipmap.ic_coupon_unused_bg_left_new);
            holder.rightLayout.setBackgroundResource(R.mipmap.ic_coupon_unused_bg_right_new);

            holder.priceTypeTv.setTextColor(Color.parseColor("#FF5A5A"));
            holder.priceTv.setTextColor(Color.parseColor("#FF5A5A"));
            holder.conditionTv.setTextColor(Color.parseColor("#FF5A5A"));
        } else {
            holder.leftLayout.setBackgroundResource(R.mipmap.ic_coupon_used_bg_left_new);
            holder.rightLayout.setBackgroundResource(R.mipmap.ic_coupon_used_bg_right_new);

            holder.priceTypeTv.setTextColor(Color.parseColor("#999999"));
            holder.priceTv.setTextColor(Color.parseColor("#999999"));
            holder.conditionTv.setTextColor(Color.parseColor("#999999"));
        }

        //优惠券类型
        if (data.getType() == 1) {
            holder.priceTypeTv.setVisibility(View.GONE);
            holder.tipsLayout.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.VISIBLE);

            // A gameinfo with a positive gameid marks a single-game coupon. onItemClick uses the
            // same test to decide between opening game detail and opening the range URL.
            if (data.getGameinfo() != null && data.getGameinfo().getGameid() > 0) {
                holder.rangeTv.setText("适用单游戏");
            } else {
                holder.rangeTv.setText("适用范围");
            }
        } else {
            holder.priceTypeTv.setVisibility(View.VISIBLE);
            holder.tipsLayout.setVisibility(View.VISIBLE);
            holder.actionLayout.setVisibility(View.GONE);
        }

        // Every ".00" occurrence is removed, so "10.00" shows as "10" while "10.50" is left
        // unchanged. getBalance must not return null, since contains is called on it directly.
        if (data.getBalance().contains(".00")) {
            holder.priceTv.setText(data.getBalance().replace(".00", ""));
        } else {
            holder.priceTv.setText(data.getBalance());
        }

        // Same trimming as the balance, so "100.00" becomes "100". getCondition must likewise be
        // non-null.
        if (data.getCondition().contains(".00")) {
            holder.conditionTv.setText(data.getCondition().replace(".00", ""));
        } else {
            holder.conditionTv.setText(data.getCondition());
        }

        //优惠券名称
        if (data.getGameinfo() != null && data.getGameinfo().getGamename() != null && !data.getGameinfo().getGamename().isEmpty()) {
            holder.nameTv.setText(data.getTitle() + "-" + data.getGameinfo().getGamename());
        } else {
            holder.nameTv.setText(data.getTitle());
        }

        holder.expiryTv.setText(data.getExpiry());
        // Tips text and icon are assigned on every path because rows are recycled. Type 1 clears
        // them. For other types, a "url" tip type shows the range text with no icon, and the text
        // opens the URL through onRangeClick. Any other tip type shows the icon, which opens the
        // tips dialog.
        if (data.getRange() != null) {
            if (data.getType() == 1) {
                holder.tipsTv.setText("");
                holder.tipsIcon.setVisibility(View.GONE);
            } else {
                holder.tipsTv.setText(data.getRange().getText());
                if ("url".equals(data.getRange().getTip_type())) {
                    holder.tipsIcon.setVisibility(View.GONE);
                } else {
                    holder.tipsIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.tipsTv.setText("");
            holder.tipsIcon.setVisibility(View.GONE);
        }

        // The tag shows only for a non-empty label. The two checks below then force it hidden on
        // the used and expiry tabs whatever the label.
        if (!TextUtils.isEmpty(data.getLabel())) {
            holder.tagTv.setVisibility(View.VISIBLE);
            holder.tagTv.setText(data.getLabel());
        } else {
            holder.tagTv.setVisibility(View.GONE);
        }

        //已使用页面隐藏标签
        if ("used".equals(couponType)) {
            holder.tagTv.setVisibility(View.GONE);
        }

        if ("expiry".equals(couponType)) {
            holder.tagTv.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind, and each lambda captures the current data. This
        // replaces the listeners left by the item previously bound to this recycled row.
        holder.tipsTv.setOnClickListener(view -> onRangeClick(data, view));
        holder.tipsIcon.setOnClickListener(view -> onTipsClick(view));
        holder.rangeTv.setOnClickListener(view -> onItemClick(data, view));
        holder.detailTv.setOnClickListener(view -> onDetailClick(data, view));

    }

    /**
     * The tap acts only when the tip type is "url", the URL is non-empty and a fragment is
     * attached; in every other case it does nothing.
     */
    private void onRangeClick(UserCombineVo.CombineBean data, View view) {
        if (data.getRange() != null && "url".equals(data.getRange().getTip_type())) {
            if (!TextUtils.isEmpty(data.getRange().getUrl())) {
                if (_mFragment != null) {
                    BrowserActivity.start(_mFragment.getActivity(), data.getRange().getUrl());
                }
            }
        }
    }

    private void onTipsClick(View view) {
        showTipsDialog();
    }

    /**
     * Game detail takes priority: a positive gameid navigates there, and only without one does a
     * "url" range open in the browser.
     */
    private void onItemClick(UserCombineVo.CombineBean data, View view) {
        if (_mFragment != null) {
            if (data.getGameinfo() != null && data.getGameinfo().getGameid() > 0) {
                _mFragment.goGameDetail(data.getGameinfo().getGameid(), data.getGameinfo().getGame_type());
            } else if (data.getRange() != null && "url".equals(data.getRange().getTip_type())) {
                if (!TextUtils.isEmpty(data.getRange().getUrl())) {
                    if (_mFragment != null) {
                        BrowserActivity.start(_mFragment.getActivity(), data.getRange().getUrl());
                    }
                }
            }
        }
    }

    /**
     * checkLogin gates the navigation. The detail fragment is built from the same bean this row
     * displays.
     */
    private void onDetailClick(UserCombineVo.CombineBean data, View view) {
        if (_mFragment != null && _mFragment.checkLogin()) {
            _mFragment.startFragment(MyCouponsDetailFragment.newInstance(data));
        }
    }

    /**
     * Only a dialog that is still showing is dismissed, so a second confirm tap after dismissal
     * does nothing.
     */
    private static void dismissDialog(BottomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A new dialog is inflated on every tap: centred, full width and wrap-content height. The
     * content views are looked up inside the dialog, not the row.
     */
    private void showTipsDialog() {
        BottomDialog bottomDialog = new BottomDialog(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_game_coupon_tips, null), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView contentTv2 = bottomDialog.findViewById(R.id.tv_content_2);
        TextView contentTv3 = bottomDialog.findViewById(R.id.tv_content_3);
        TextView confirmBtn = bottomDialog.findViewById(R.id.tv_confirm);

        SpannableStringBuilder contentAppend1 = new SpannableStringBuilder("2、通过游戏浮标领取的代金券，只能用于领取的小号");
        // Span offsets are character indexes into this exact string, with the end excluded. 2 to 8
        // bolds the six characters after the two-character "2、" prefix, so editing the text means
        // recomputing the offsets.
        contentAppend1.setSpan(new StyleSpan(Typeface.BOLD), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv2.setText(contentAppend1);

        SpannableStringBuilder contentAppend2 = new SpannableStringBuilder("3、通过app或书签等游戏页面领取的代金券，可用于任一小号。但如果小号使用过同类的本券，则不能重复使用。需要切换没有用过的小号去使用，如该券为无限可领的，或标注可重复用，才可以继续使用");
        // These spans bold indexes 2–14 and the single character at index 30, then colour indexes
        // 31–51 with #4E76FF. All of them depend on the fixed string above.
        contentAppend2.setSpan(new StyleSpan(Typeface.BOLD), 2, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentAppend2.setSpan(new StyleSpan(Typeface.BOLD), 30, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentAppend2.setSpan(new ForegroundColorSpan(Color.parseColor("#4E76FF")), 31, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv3.setText(contentAppend2);

        confirmBtn.setOnClickListener((v) -> dismissDialog(bottomDialog, v));

        bottomDialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_coupon_list_new;
    }

    public class ViewHolder extends AbsHolder {

        private LinearLayout leftLayout;
        private LinearLayout rightLayout;
        private TextView priceTypeTv;
        private TextView priceTv;
        private TextView conditionTv;
        private TextView nameTv;
        private TextView expiryTv;
        private LinearLayout tipsLayout;
        private TextView tipsTv;
        private ImageView tipsIcon;
        private LinearLayout actionLayout;
        private TextView rangeTv;
        private TextView detailTv;
        private TextView tagTv;

        public ViewHolder(View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.ll_coupon_left);
            rightLayout = itemView.findViewById(R.id.ll_coupon_right);
            priceTypeTv = itemView.findViewById(R.id.tv_coupon_price_type);
            priceTv = itemView.findViewById(R.id.tv_coupon_price);
            conditionTv = itemView.findViewById(R.id.tv_coupon_condition);
            nameTv = itemView.findViewById(R.id.tv_coupon_name);
            expiryTv = itemView.findViewById(R.id.tv_coupon_expiry);
            tipsLayout = itemView.findViewById(R.id.ll_coupon_tips);
            tipsTv = itemView.findViewById(R.id.tv_coupon_tips);
            tipsIcon = itemView.findViewById(R.id.iv_coupon_tips);
            actionLayout = itemView.findViewById(R.id.ll_coupone_action);
            rangeTv = itemView.findViewById(R.id.tv_coupon_range);
            detailTv = itemView.findViewById(R.id.tv_coupon_detail);
            tagTv = itemView.findViewById(R.id.tv_tag);
        }
    }
}
