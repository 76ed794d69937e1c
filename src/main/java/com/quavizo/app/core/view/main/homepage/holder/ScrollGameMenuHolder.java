/*
 * Binds one home page section made of a title icon, a two-part colored title, a description, an
 * optional "more" link and a four-column grid showing at most four games. All of it is read from
 * the DateBean inside the HomeMenuGameItem. Every bind builds a fresh grid adapter that captures
 * that DateBean, so the grid always reflects the latest item bound. Tapping a game calls the
 * fragment's goGameDetail with the game id and type, when the fragment is set. Tapping the "more"
 * text forwards the first additional-data entry's page type and param to jumpToPage.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.zszsy.gamegh.R;

import gb.HomeMenuGameItem;

import util.DisplayUtils;

import imageloader.ImageLoader2;

/**
 * @ Description: 游戏图标横向加载模块，单行4个游戏图标
 */
public class ScrollGameMenuHolder extends BaseItemHolder<HomeMenuGameItem, ScrollGameMenuHolder.ViewHolder> {

    public ScrollGameMenuHolder(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_scroll_game_menu;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends AbsHolder {
        private ImageView titleImage;
        private TextView titleText;
        private TextView moreText;
        private ColorStateList moreTextDefaultColors;
        private TextView descriptionText;
        private RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleImage = itemView.findViewById(R.id.iv_title_image);
            titleText = itemView.findViewById(R.id.tv_title);
            moreText = itemView.findViewById(R.id.tv_more);
            // Captured once at creation so each bind can restore the layout's original color
            // before applying an optional custom one.
            moreTextDefaultColors = moreText.getTextColors();
            descriptionText = itemView.findViewById(R.id.tv_description);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeMenuGameItem item) {
        final MainHomePageDataVo.DateBean data = item.getDateBean();

        if (!TextUtils.isEmpty(data.getTitle_icon())){
            holder.titleImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext,data.getTitle_icon(),holder.titleImage);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so the title stays at the same
            // position with or without an icon.
            holder.titleImage.setVisibility(View.INVISIBLE);
        }

        // The title row hides only when both parts are empty; otherwise the two parts are joined
        // with no separator.
        if (TextUtils.isEmpty(data.getTitle()) && TextUtils.isEmpty(data.getSub_title())) {
            holder.titleText.setVisibility(View.GONE);
        }else {
            holder.titleText.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(data.getTitle())){
                title += data.getTitle();
            }
            if (!TextUtils.isEmpty(data.getSub_title())){
                title += data.getSub_title();
            }
            // For example, title "Hot" and sub_title " Picks" give "Hot Picks" (length 9). The
            // title span then covers 0..3 and the sub_title span covers 9 - 6 = 3..9, so each part
            // can carry its own color.
            SpannableString spannableString = new SpannableString(title);
            if (!TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getTitle_color())) {
                // A color string that Color.parseColor rejects throws IllegalArgumentException,
                // which is swallowed here, so that part keeps the default text color.
                try {
                    String color = data.getTitle_color();
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, data.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                }
            }
            if (!TextUtils.isEmpty(data.getSub_title()) && !TextUtils.isEmpty(data.getSub_title_color())) {
                try {
                    String color = data.getSub_title_color();
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), title.length() - data.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                }
            }
            holder.titleText.setText(spannableString);
        }

        if (!TextUtils.isEmpty(data.getDescription())){
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(data.getDescription());
        }else {
            holder.descriptionText.setVisibility(View.GONE);
        }

        if (data.getAdditional_data() != null && data.getAdditional_data().size() > 0){
            holder.moreText.setVisibility(View.VISIBLE);
            holder.moreText.setText(data.getAdditional_data().get(0).getTitle());
            // The holder is reused across items, so the default colors are reset first; otherwise
            // a custom color from an earlier item would carry over.
            holder.moreText.setTextColor(holder.moreTextDefaultColors);
            try {
                if (!TextUtils.isEmpty(data.getAdditional_data().get(0).getTitle_color())) {
                    holder.moreText.setTextColor(Color.parseColor(data.getAdditional_data().get(0).getTitle_color()));
                }
            }catch (Exception e){
            }
            // Only the first additional-data entry is used, both for the label and for the jump
            // target.
            holder.moreText.setOnClickListener(v -> jumpToAdditional(data, v));

        }else {
            holder.moreText.setVisibility(View.GONE);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        holder.recyclerView.setLayoutManager(layoutManager);
        // A new adapter is created on every bind; it reads data.getData() directly and casts each
        // element to GameInfoVo.
        holder.recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GameViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_game_collection_list_item_1, parent, false));
            }

            private void onGameClick(GameInfoVo item, View v) {
                if (ScrollGameMenuHolder.this._mFragment != null) {
                    ScrollGameMenuHolder.this._mFragment.goGameDetail(item.getGameid(), item.getGame_type());
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GameViewHolder viewHolder = (GameViewHolder) holder;
                // Position is always below getItemCount, which is capped at four, so only the
                // first four entries are ever read.
                final GameInfoVo item = (GameInfoVo) data.getData().get(position);
                ImageLoader2.loadIcon(mContext, item.getGameicon(), viewHolder.iconView);
                String gameName = item.getGamename();
                viewHolder.nameView.setText(gameName);
                // A first label takes precedence over any discount. showDiscount 1 uses
                // getDiscount and 2 uses getFlash_discount, and any other value hides the tag.
                if (item.getLabels() != null && item.getLabels().size() > 0) {
                    viewHolder.tagView.setVisibility(View.VISIBLE);
                    viewHolder.tagView.setText(item.getLabels().get(0));
                } else {
                    if (item.showDiscount() == 1 || item.showDiscount() == 2) {
                        if (item.showDiscount() == 1) {
                            // The tag shows only for values strictly between 0 and 10. For
                            // example, 5 becomes "5折", while 0 or 10 hides it.
                            if (item.getDiscount() <= 0 || item.getDiscount() >= 10) {
                                viewHolder.tagView.setVisibility(View.GONE);
                            } else {
                                viewHolder.tagView.setVisibility(View.VISIBLE);
                                viewHolder.tagView.setText(item.getDiscount() + "折");
                            }
                        } else {
                            if (item.getFlash_discount() <= 0 || item.getFlash_discount() >= 10) {
                                viewHolder.tagView.setVisibility(View.GONE);
                            } else {
                                viewHolder.tagView.setVisibility(View.VISIBLE);
                                viewHolder.tagView.setText(item.getFlash_discount() + "折");
                            }
                        }
                    } else {
                        viewHolder.tagView.setVisibility(View.GONE);
                    }
                }
                // The tag background is rebuilt on each bind, even when the tag is hidden.
                GradientDrawable background = new GradientDrawable();
                float radius = DisplayUtils.dip2px(mContext, 100f);
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left. The last pair is zero, so only the bottom-left corner stays square.
                background.setCornerRadii(new float[]{
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        0, 0});
                // A left-to-right gradient between two fixed colors, independent of the item data.
                background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                String start_color = "#4E76FF";
                String end_color = "#7119C4";
                int[] colors = {Color.parseColor(start_color), Color.parseColor(end_color)};
                background.setColors(colors);
                viewHolder.tagView.setBackground(background);
                viewHolder.itemView.setOnClickListener(v -> onGameClick(item, v));
            }

            @Override
            public int getItemCount() {
                // Caps the grid at one row of four. For example, seven games show four, and three
                // games show three.
                if (data.getData().size() > 4){
                    return 4;
                }else {
                    return data.getData().size();
                }
            }

            class GameViewHolder extends RecyclerView.ViewHolder {
                private ImageView iconView;
                private TextView tagView;
                private TextView nameView;

                public GameViewHolder(@NonNull View itemView) {
                    super(itemView);
                    iconView = itemView.findViewById(R.id.iv_game_icon);
                    tagView = itemView.findViewById(R.id.iv_game_tag);
                    nameView = itemView.findViewById(R.id.tv_game_name);
                }
            }
        });
    }

    /**
     * Reads the first additional-data entry again, so it relies on the list being non-empty, which
     * the bind checks before attaching this listener.
     */
    private void jumpToAdditional(MainHomePageDataVo.DateBean data, View view) {
        final MainHomePageDataVo.AdditoionalDataBean additionalData = data.getAdditional_data().get(0);
        jumpToPage(additionalData.getPage_type(), additionalData.getParam());
    }
}
