/*
 * Binds one welfare entry of a game detail list and opens the bottom dialogs reached from it.
 * onBindViewHolder fills the row's HTML benefit text, capped at four lines. It then rebuilds the
 * label chips through bindLabels and wires three click targets: the tips icon and the type text
 * open the data-exchange tips dialog, and the row background opens the "more" sheet. The more
 * sheet puts the flash-sale and rebate HTML from the model's rebate object together and picks
 * manual or automatic rebate wording from the max rate. After layout it caps its scroll area at
 * 300dp, and each click builds a new dialog.
 */
package com.quavizo.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.detail.GameWelfareVo;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.zszsy.gamegh.R;

import util.DisplayUtils;
import dialog.BottomDialog;

public class GameWelfareItemHolder extends BaseItemHolder<GameWelfareVo, GameWelfareItemHolder.ViewHolder> {

    /**
     * Display density, read once when the instance is created, after the super constructor has
     * run; bindLabels multiplies it to turn dp margins into pixels, so 4dp at density 3.0 gives
     * 12px.
     */
    float density = DisplayUtils.getDensity(mContext);

    public GameWelfareItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_welfare;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameWelfareVo model) {

        String content = model.getBenefit_content();
        // Null or empty content hides both the text and the more arrow, so a row without benefit
        // text shows no expand cue.
        if (!TextUtils.isEmpty(content)) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(Html.fromHtml(content));
            //限制行数
            holder.contentText.setMaxLines(4);
            holder.moreIcon.setVisibility(View.VISIBLE);
        } else {
            holder.contentText.setVisibility(View.GONE);
            holder.moreIcon.setVisibility(View.GONE);
        }

        // Labels are rebuilt on every bind because a recycled holder still holds the chips and
        // visibility of the row it showed before.
        bindLabels(holder, model);

        // Listeners are set again on each bind so the lambdas capture the model now being bound,
        // not one from a row this holder showed earlier.
        holder.tipsIcon.setOnClickListener(v -> onExchangeInfoClick(model, v));
        holder.typeText.setOnClickListener(v -> onExchangeTipClick(model, v));
        holder.findViewById(R.id.ll_bg).setOnClickListener(v -> onMoreClick(model, v));
    }

    /**
     * Builds one blue text chip at 11sp, with 9dp horizontal and 3dp vertical padding converted to
     * pixels for this context.
     */
    private View createTagView(String labelText) {
        TextView tagView = new TextView(mContext);

        tagView.setText(labelText);
        tagView.setIncludeFontPadding(false);

        try {
            tagView.setTextColor(Color.parseColor("#4E76FF"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tagView.setTextSize(11);
        tagView.setBackground(mContext.getResources().getDrawable(R.drawable.ts_shape_1a4e76ff_2_radius));
        tagView.setPadding(DisplayUtils.dip2px(mContext, 9), DisplayUtils.dip2px(mContext, 3), DisplayUtils.dip2px(mContext, 9), DisplayUtils.dip2px(mContext, 3));
        return tagView;
    }

    /**
     * Builds the yellow coupon chip; a new GradientDrawable is made for each chip, so every chip
     * owns its background with 4dp corners.
     */
    private View createCouponView(String labelText) {
        TextView tagView = new TextView(mContext);

        tagView.setText(labelText);
        tagView.setIncludeFontPadding(false);

        tagView.setTextColor(Color.parseColor("#333333"));

        tagView.setTextSize(9.5f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 4));
        gradientDrawable.setColor(Color.parseColor("#FFBE00"));

        tagView.setBackground(gradientDrawable);
        tagView.setPadding(DisplayUtils.dip2px(mContext, 4), DisplayUtils.dip2px(mContext, 2), DisplayUtils.dip2px(mContext, 4), DisplayUtils.dip2px(mContext, 2));
        return tagView;
    }

    /**
     * Picks one of three label states in order: a non-empty label list gives one blue chip per
     * label, otherwise a positive coupon amount gives a single coupon chip, otherwise the whole
     * label scroll row is hidden. The scroll row and flexbox are set visible and emptied first,
     * because an earlier bind may have hidden them or left chips in them.
     */
    private void bindLabels(@NonNull ViewHolder holder, @NonNull GameWelfareVo model) {
        holder.labelScrollView.setVisibility(View.VISIBLE);

        holder.labelLayout.setVisibility(View.VISIBLE);
        holder.labelLayout.removeAllViews();

        if (model.getLabels() != null && !model.getLabels().isEmpty()) {
            for (int i = 0; i < model.getLabels().size(); i++) {
                View tagView = createTagView(model.getLabels().get(i));
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // Each chip gets a 4dp right margin, which keeps neighbouring chips apart in the
                // flexbox row.
                layoutParams.rightMargin = (int) (4 * density);
                holder.labelLayout.addView(tagView, layoutParams);
            }
        } else if (model.getCoupon_amount() > 0) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) (4 * DisplayUtils.getDensity(mContext));
            // The int cast drops any fractional part, so an amount of 10.5 shows as 送10元券.
            View couponLabelView = createCouponView("送" + (int) model.getCoupon_amount() + "元券");
            holder.labelLayout.addView(couponLabelView, layoutParams);
        } else {
            holder.labelScrollView.setVisibility(View.GONE);
        }
    }

    private void onMoreClick(GameWelfareVo model, View v) {
        showMoreDialog(model);
    }

    private void onRebateClick(View v) {
        showRebateDialog();
    }

    private void onRebateTipClick(View v) {
        showRebateDialog();
    }

    /**
     * Opens the customer service center only when a host fragment is set and its checkLogin
     * returns true; in any other case the click does nothing.
     */
    private void onKefuClick(View v) {
        if (null != _mFragment && _mFragment.checkLogin()) {
            _mFragment.startFragment(new NewKefuCenterFragment());
        }
    }

    /**
     * The info icon and the type text both lead here with the model's data_exchange value, so they
     * show the same dialog.
     */
    private void onExchangeInfoClick(GameWelfareVo model, View v) {
        showWelfareTipsDialog(model.getData_exchange());
    }

    private void onExchangeTipClick(GameWelfareVo model, View v) {
        showWelfareTipsDialog(model.getData_exchange());
    }

    /**
     * View references are looked up once per inflated row and reused on every bind of that row.
     */
    public class ViewHolder extends AbsHolder {
        private TextView contentText;
        private TextView gameModelText;
        private TextView typeText;
        private ImageView tipsIcon;
        private HorizontalScrollView labelScrollView;
        private FlexboxLayout labelLayout;

        private ImageView moreIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            moreIcon = (ImageView) findViewById(R.id.iv_more);
            contentText = (TextView) findViewById(R.id.tv_content);
            gameModelText = itemView.findViewById(R.id.tv_game_model);
            typeText = itemView.findViewById(R.id.tv_type);
            tipsIcon = itemView.findViewById(R.id.iv_tips);
            labelScrollView = itemView.findViewById(R.id.scrollView);
            labelLayout = itemView.findViewById(R.id.flexbox_layout);
        }
    }

    private void showRebateDialog() {
        BottomDialog _dialog = new BottomDialog(mContext, LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_game_detail_rebate, null), -1, -2, Gravity.BOTTOM);

        View view_close = _dialog.findViewById(R.id.tv_confirm);
        view_close.setOnClickListener(v -> dismissPopup(_dialog, v));

        _dialog.show();
    }

    /**
     * The sheet is built on each click from the model passed in, so it always shows that row's
     * current benefit and rebate data.
     */
    private void showMoreDialog(GameWelfareVo model) {
        BottomSheetDialog _dialog = new BottomSheetDialog(mContext, R.style.common_dialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_game_detail_welfare_more, null);
        _dialog.setContentView(dialogView);

        NestedScrollView scrollView = _dialog.findViewById(R.id.nestedScrollView);

        TextView contentText = _dialog.findViewById(R.id.tv_content);
        LinearLayout rebateLayout = _dialog.findViewById(R.id.ll_rebate);
        TextView applyText = _dialog.findViewById(R.id.tv_apply);
        TextView rebateContentText = _dialog.findViewById(R.id.tv_rebate_content);
        TextView typeText = _dialog.findViewById(R.id.tv_type);
        ImageView tipsIcon = _dialog.findViewById(R.id.iv_tips);
        // A null benefit text is replaced by an empty string before Html.fromHtml, so the sheet
        // shows blank content.
        contentText.setText(Html.fromHtml(model.getBenefit_content() == null ? "" : model.getBenefit_content()));
        // The rebate section shows only when a rebate object exists and at least one of its two
        // texts is non-empty. Flash-sale content comes first, wrapped in header and footer
        // paragraphs, and is followed by the regular rebate content; with only rebate_content set,
        // rebateInfo is just that text.
        if (model.getRebateVo() != null&& (!TextUtils.isEmpty(model.getRebateVo().getRebate_content())||!TextUtils.isEmpty(model.getRebateVo().getRebate_flash_content()))) {
            rebateLayout.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            //限时活动
            if (!TextUtils.isEmpty(model.getRebateVo().getRebate_flash_content())) {
                stringBuilder.append("<p>■☆【限时活动】☆■（此活动不与其他活动叠加参与）</p>");
                stringBuilder.append(model.getRebateVo().getRebate_flash_content());
                stringBuilder.append("<p>——↑↑↑以上为限时活动全部内容↑↑↑——</p>");
                stringBuilder.append("<p>——————————————————————————</p>");
            }
            //返利
            if (!TextUtils.isEmpty(model.getRebateVo().getRebate_content())) {
                stringBuilder.append(model.getRebateVo().getRebate_content());
            }

            String rebateInfo = stringBuilder.toString();
            if (!TextUtils.isEmpty(rebateInfo)) {
                rebateContentText.setText(Html.fromHtml(rebateInfo));
            }

            // A positive max rate means manual rebate: the apply link reads 申请返利 > and routes to
            // customer service. Zero or below means automatic rebate: the link text is blank and a
            // click opens the rebate explanation dialog.
            if (model.getRebateVo().getMax_rate() > 0) {
                applyText.setText("申请返利 >");
                typeText.setText("手动返利");

                applyText.setOnClickListener(this::onKefuClick);
            } else {
                applyText.setText("");
                typeText.setText("自动返利");
                applyText.setOnClickListener(this::onRebateClick);
            }
            tipsIcon.setOnClickListener(this::onRebateTipClick);
        } else {
            rebateLayout.setVisibility(View.GONE);
        }

        // Posted to run after layout, because getHeight returns 0 before the text view has been
        // measured.
        contentText.post(() -> limitScrollHeight(contentText, scrollView));

        View close = _dialog.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> dismissDialog(_dialog, v));

        _dialog.show();
    }

    /**
     * 限制 其部分高度
     */
    private void limitScrollHeight(TextView contentText, NestedScrollView scrollView) {
        // When the content is at least 300dp tall, the scroll view is fixed at exactly 300dp so
        // longer text scrolls inside it; shorter text leaves its height as the layout set it. At
        // density 2 the cap is 600px, so text 750px tall gets a 600px scroll area.
        int textHeight = contentText.getHeight();
        int maxHeight = DisplayUtils.dip2px(mContext, 300);
        if (textHeight >= maxHeight) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = maxHeight;
            scrollView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Dismisses only a dialog that exists and is still showing, so a second tap on close has no
     * effect.
     */
    private static void dismissDialog(BottomSheetDialog _dialog, View v) {
        if (null != _dialog && _dialog.isShowing()) {
            _dialog.dismiss();
        }
    }

    private static void dismissPopup(BottomDialog _dialog, View v) {
        if (null != _dialog && _dialog.isShowing()) {
            _dialog.dismiss();
        }
    }


    /**
     * 福利说明
     */
    private void showWelfareTipsDialog(String tips) {
        // A centered dialog whose text depends on the exchange value. 1 says role data is shared
        // between Android and iOS devices, and 2 says it is not. Any other value, null included,
        // leaves tv_content with whatever the layout defines.
        BottomDialog _dialog = new BottomDialog(mContext,
                LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_game_detail_welfare_tips, null),
                -1, -2, Gravity.CENTER);
        TextView tvContent = _dialog.findViewById(R.id.tv_content);
        if ("1".equals(tips)) {
            tvContent.setText("安卓端和苹果端角色数据互通。你使用安卓设备或苹果设备玩的角色是相同的。");
        } else if ("2".equals(tips)) {
            tvContent.setText("安卓端和苹果端角色数据不互通。例如，你使用安卓设备只能获取安卓角色数据，无法获取苹果角色数据。");
        }
        View view_close = _dialog.findViewById(R.id.tv_confirm);
        view_close.setOnClickListener(v -> dismissPopupNow(_dialog, v));
        _dialog.show();
    }

    /**
     * Dismisses without checking whether the dialog is still showing, unlike dismissPopup.
     */
    private static void dismissPopupNow(BottomDialog _dialog, View v) {
        _dialog.dismiss();
    }

}
