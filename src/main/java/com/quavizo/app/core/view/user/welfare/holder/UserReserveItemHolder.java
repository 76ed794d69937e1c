/*
 * Binds one reserved game as a row, used inside UserReserveHeadItemHolder's nested list.
 * onBindViewHolder loads the icon and shows the online text, or a red fallback when it is missing.
 * It also shows the formatted reservation count, a genre line joined with another game name, and a
 * reservation button with fixed style and text. Tapping the button asks MyUserReserveFragment to
 * toggle the reservation after a login check. Tapping the row opens game detail through
 * _mFragment. At creation the ViewHolder clears the root's margins and sets vertical padding.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.user.welfare.MyUserReserveFragment;
import com.quavizo.app.utils.DateUtils;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class UserReserveItemHolder extends BaseItemHolder<GameInfoVo, UserReserveItemHolder.ViewHolder> {

    private BaseFragment fragment;

    public UserReserveItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
        // The sub-fragment comes from the item view's tag_sub_fragment tag and is null when that
        // tag is absent. Click handling uses _mFragment instead.
        fragment = (BaseFragment) itemView.getTag(R.id.tag_sub_fragment);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameInfoVo data) {

        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.iconIv);
        holder.nameTv.setText(data.getGamename());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(mContext, R.color.color_fff2e5));
        drawable.setCornerRadius(5 * DisplayUtils.getDensity(mContext));
        String onlineText = data.getOnline_text();

        // Null or empty online_text shows the fallback text in #FF4747; otherwise the text from
        // the data shows in color_ff7500. Both branches set text and colour so a recycled row
        // never keeps the other style.
        if (TextUtils.isEmpty(onlineText)) {
            holder.dateTv.setText("敬请期待");
            holder.dateTv.setTextColor(Color.parseColor("#FF4747"));
        } else {
            holder.dateTv.setText(onlineText);
            holder.dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff7500));
        }

        // The raw count goes through DateUtils.formatCount before the fixed suffix is appended.
        holder.countTv.setText(DateUtils.formatCount(data.getAppointment_count()) + "人已预约");

        String genre_str = data.getGenre_str();

        // Genre and other game name are joined with "•", so "RPG" and "X" give "RPG•X". With no
        // genre only the other name shows, and with no other name the genre, possibly empty, shows
        // unchanged.
        if (!TextUtils.isEmpty(data.getOtherGameName())) {
            if (!TextUtils.isEmpty(genre_str)) {
                genre_str = genre_str + "•" + data.getOtherGameName();
            } else {
                genre_str = data.getOtherGameName();
            }
        }
        holder.middleInfoTv.setText(genre_str);
        // The large image is hidden on every bind in this list.
        holder.bigImageIv.setVisibility(View.GONE);

        float density = DisplayUtils.getDensity(mContext);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));
        gradientDrawable.setStroke((int) (1 * density), ContextCompat.getColor(mContext, R.color.color_cccccc));

        // Style and text are fixed here, not taken from the data. Changing the reservation is left
        // to the fragment through onFocusClick.
        holder.focusTv.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
        holder.focusTv.setTextColor(Color.parseColor("#4e76FF"));
        holder.focusTv.setText("已预约");

        holder.focusTv.setOnClickListener(view -> onFocusClick(data, view));

        holder.rootLayout.setOnClickListener(view -> onRootClick(data, view));
    }

    /**
     * The tap acts only when the host is a MyUserReserveFragment and checkLogin passes; for any
     * other host it does nothing. toggleReserve receives both the game id and the bean.
     */
    private void onFocusClick(GameInfoVo data, View view) {
        if (_mFragment != null) {
            if (_mFragment instanceof MyUserReserveFragment) {
                if (_mFragment.checkLogin()) {
                    ((MyUserReserveFragment) _mFragment).toggleReserve(data.getGameid(), data);
                }
            }
        }
    }

    /**
     * Game detail is opened with the row's game id and game type.
     */
    private void onRootClick(GameInfoVo data, View view) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_game_appointment_tab;
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout rootLayout;
        private ImageView iconIv;
        private TextView nameTv;
        private TextView suffixTv;
        public TextView middleInfoTv;
        private TextView dateTv;
        private TextView countTv;
        private TextView focusTv;

        private ImageView bigImageIv;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = findViewById(R.id.ll_rootView);
            iconIv = findViewById(R.id.gameIconIV);
            nameTv = findViewById(R.id.tv_game_name);
            middleInfoTv = findViewById(R.id.tv_info_middle);
            suffixTv = itemView.findViewById(R.id.tv_game_suffix);
            dateTv = findViewById(R.id.tv_game_appointment_date);
            countTv = findViewById(R.id.tv_game_appointment_count);
            focusTv = findViewById(R.id.tv_game_focus_on);

            bigImageIv = findViewById(R.id.big_image);

            // The cast assumes the root's layout params are LinearLayout.LayoutParams, which holds
            // when its parent is a LinearLayout; otherwise it throws ClassCastException. Margins
            // are cleared so rows sit flush inside the header's nested list.
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
            llp.setMargins(0, 0, 0, 0);
            rootLayout.setLayoutParams(llp);

            // dip2px converts 10dp to pixels, about 30px at density 3, for the top and bottom
            // padding, while left and right padding are zero.
            rootLayout.setPadding(0, DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10));

        }
    }
}
