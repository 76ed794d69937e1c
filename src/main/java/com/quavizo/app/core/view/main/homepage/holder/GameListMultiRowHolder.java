/*
 * Binds one home-page section: a title line in two colours, an optional description, a
 * horizontally scrolling row of game cards and a "more" link. Each bind builds the title from the
 * title and subtitle, gives each part its own colour span, then installs a new horizontal layout
 * manager and a new anonymous adapter over the section's data list. Each card shows an icon, a
 * name, a suffix line led by a badge chosen by priority (free, GM, discount or flash discount) and
 * followed by the genre, and one tag picked from a list built from labels and flags. Tapping a
 * card opens the game detail through the fragment, and the "more" link jumps to the page of the
 * section's first additional-data entry. Both view holders save their layout's default text
 * colours when they are created, so a recycled view can be put back to those colours before it is
 * styled again.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.zszsy.gamegh.R;

import gb.GameListMultiRowItem;

import java.util.ArrayList;
import java.util.List;

import config.AppFlags;
import tools.RandomUtils;
import util.DisplayUtils;

import imageloader.ImageLoader2;

/**
 * mContext, _mFragment and jumpToPage, used below without being declared here, come from
 * BaseItemHolder.
 */
public class GameListMultiRowHolder extends BaseItemHolder<GameListMultiRowItem, GameListMultiRowHolder.ViewHolder> {

    public GameListMultiRowHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_game_list_multi_row;
    }

    /**
     * Each bind sets the title, the description and the more link again, and it replaces any
     * earlier adapter. A recycled section therefore never shows the cards of an earlier section.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameListMultiRowItem data) {
        MainHomePageDataVo.DateBean item = data.getDateBean();
        // The title is hidden only when both the title and the subtitle are empty. Otherwise the
        // two are joined with no separator between them.
        if (TextUtils.isEmpty(item.getTitle()) && TextUtils.isEmpty(item.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(item.getTitle())) {
                title += item.getTitle();
            }
            if (!TextUtils.isEmpty(item.getSub_title())) {
                title += item.getSub_title();
            }
            SpannableString spannableString = new SpannableString(title);
            if (!TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getTitle_color())) {
                try {
                    // This span covers 0 to the title's length. For example, title "Hot" and
                    // subtitle "Games" give "HotGames", with the title span at 0..3. A colour
                    // string that Color.parseColor can't parse throws, and the catch leaves that
                    // part in the view's default colour.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(item.getTitle_color())), 0, item.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(item.getSub_title()) && !TextUtils.isEmpty(item.getSub_title_color())) {
                try {
                    // The subtitle span is measured back from the end, so it lands on the subtitle
                    // whether or not a title comes before it. For "HotGames" it runs from 8−5=3 to
                    // 8.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(item.getSub_title_color())), title.length() - item.getSub_title().length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(spannableString);
        }

        // An empty description is set to GONE, so it takes no space.
        if (!TextUtils.isEmpty(item.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(item.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }
        // This hides the link only when the card list is empty. When there are cards, each card
        // bind below decides the link's visibility again.
        if (item.getData().size() == 0) {
            holder.moreView.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        // The anonymous adapter reads item directly, so both its cards and its item count come
        // from this section's current data list.
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GameItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_collection_list_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder itemHolder, int position) {
                GameItemViewHolder viewHolder = (GameItemViewHolder) itemHolder;
                // The data list must hold GameInfoVo objects; any other type fails this cast.
                GameInfoVo gameInfoVo = (GameInfoVo) item.getData().get(position);

                ImageLoader2.loadImage(mContext, gameInfoVo.getGameicon(), viewHolder.iconView);
                String gameName = gameInfoVo.getGamename();
                viewHolder.nameView.setText(gameName);
                // Rows are recycled, so the bold typeface and colour from an earlier badge are reset
                // first.
                viewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewHolder.suffixView.setTextColor(viewHolder.suffixColors);
                // A value of 1 chooses the normal discount and 2 the flash discount. Both are only
                // reached when neither the free nor the GM badge applies.
                int showType = gameInfoVo.showDiscount();
                // Badges are tried in this order: free label, then GM (gdm 1 with limitedMode
                // off), then discount. A badge is joined to the genre with "•". A genre containing
                // "·" is cut to the part before the first "·", so "A·B" gives "免费版•A".
                if (gameInfoVo.getLabels_list() != null && gameInfoVo.getLabels_list().getFree() == 1) {
                    if (!TextUtils.isEmpty(gameInfoVo.getGenre_str())) {
                        if (gameInfoVo.getGenre_str().indexOf("·") != -1) {
                            SpannableString spannableString = new SpannableString("免费版" + "•" + gameInfoVo.getGenre_str().substring(0, gameInfoVo.getGenre_str().indexOf("·")));
                            // The range 0..3 covers exactly the three-character prefix "免费版", and
                            // "GM版" in the branch below. That prefix is coloured #FF1414 and made
                            // bold, while the genre keeps the view's default style.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.suffixView.setText(spannableString);
                            viewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            SpannableString spannableString = new SpannableString("免费版" + "•" + gameInfoVo.getGenre_str());
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.suffixView.setText(spannableString);
                            viewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                        }

                    } else {
                        // With no genre the whole text is the badge, so the colour and typeface
                        // are set on the view instead of through a span. The resets at the top of
                        // this bind undo them for the next game shown in this row.
                        viewHolder.suffixView.setText("免费版");
                        viewHolder.suffixView.setTextColor(Color.parseColor("#FF1414"));
                        viewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else if (gameInfoVo.getGdm() == 1 && !AppFlags.limitedMode) {
                    if (!TextUtils.isEmpty(gameInfoVo.getGenre_str())) {
                        if (gameInfoVo.getGenre_str().indexOf("·") != -1) {
                            SpannableString spannableString = new SpannableString("GM" + "版" + "•" + gameInfoVo.getGenre_str().substring(0, gameInfoVo.getGenre_str().indexOf("·")));
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.suffixView.setText(spannableString);
                            viewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            SpannableString spannableString = new SpannableString("GM版" + "•" + gameInfoVo.getGenre_str());
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.suffixView.setText(spannableString);
                            viewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else {
                        viewHolder.suffixView.setText("GM版");
                        viewHolder.suffixView.setTextColor(Color.parseColor("#FF1414"));
                        viewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else if (showType == 1 || showType == 2) {
                    // The discount badge appears only for values strictly between 0 and 10. Other
                    // values fall through to the plain genre.
                    if (showType == 1 && gameInfoVo.getDiscount() > 0 && gameInfoVo.getDiscount() < 10) {
                        if (!TextUtils.isEmpty(gameInfoVo.getGenre_str())) {
                            if (gameInfoVo.getGenre_str().indexOf("·") != -1) {
                                SpannableString spannableString = new SpannableString(gameInfoVo.getDiscount() + "折" + "•" + gameInfoVo.getGenre_str().substring(0, gameInfoVo.getGenre_str().indexOf("·")));
                                // The span length comes from the rendered prefix, so it fits a
                                // discount of any width. For example, a discount printed as "5"
                                // gives "5折" and a span of 0..2.
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, (gameInfoVo.getDiscount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (gameInfoVo.getDiscount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                viewHolder.suffixView.setText(spannableString);
                                viewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                SpannableString spannableString = new SpannableString(gameInfoVo.getDiscount() + "折" + "•" + gameInfoVo.getGenre_str());
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, (gameInfoVo.getDiscount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (gameInfoVo.getDiscount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                viewHolder.suffixView.setText(spannableString);
                                viewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            viewHolder.suffixView.setText(gameInfoVo.getDiscount() + "折");
                            viewHolder.suffixView.setTextColor(Color.parseColor("#FF1414"));
                            viewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    } else if (showType == 2 && gameInfoVo.getFlash_discount() > 0 && gameInfoVo.getFlash_discount() < 10) {
                        // Mirrors the discount branch above but uses getFlash_discount() for the
                        // prefix and its span.
                        if (!TextUtils.isEmpty(gameInfoVo.getGenre_str())) {
                            if (gameInfoVo.getGenre_str().indexOf("·") != -1) {
                                SpannableString spannableString = new SpannableString(gameInfoVo.getFlash_discount() + "折" + "•" + gameInfoVo.getGenre_str().substring(0, gameInfoVo.getGenre_str().indexOf("·")));
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, (gameInfoVo.getFlash_discount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (gameInfoVo.getFlash_discount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                viewHolder.suffixView.setText(spannableString);
                                viewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                SpannableString spannableString = new SpannableString(gameInfoVo.getFlash_discount() + "折" + "•" + gameInfoVo.getGenre_str());
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, (gameInfoVo.getFlash_discount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (gameInfoVo.getFlash_discount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                viewHolder.suffixView.setText(spannableString);
                                viewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            viewHolder.suffixView.setText(gameInfoVo.getFlash_discount() + "折");
                            viewHolder.suffixView.setTextColor(Color.parseColor("#FF1414"));
                            viewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    } else {
                        // A showType of 1 or 2 whose matching discount is outside the 0 to 10
                        // range shows the genre only.
                        viewHolder.suffixView.setText(gameInfoVo.getGenre_str());
                    }
                } else {
                    viewHolder.suffixView.setText(gameInfoVo.getGenre_str());
                }

                // Candidate tags are collected in this order: the 648 label, acceleration, sample,
                // switch_2, then any labels sent with the game.
                List<String> tags = new ArrayList<>();
                // Label648 values 1 and 2 add different texts; any other value adds no tag.
                if (gameInfoVo.getLabels_list() != null && (gameInfoVo.getLabels_list().getLabel648() == 1 || gameInfoVo.getLabels_list().getLabel648() == 2)) {
                    if (gameInfoVo.getLabels_list().getLabel648() == 1) {
                        tags.add("648减648");
                    } else if (gameInfoVo.getLabels_list().getLabel648() == 2) {
                        tags.add("双重648");
                    }
                }

                // The acceleration tag is added only when limitedMode is off and
                // AppGlobals.screenWidth isn't 1.
                if (!AppFlags.limitedMode && AppGlobals.screenWidth != 1) {
                    if (gameInfoVo.getAccelerate_status() != 0) {
                        tags.add("全局加速");
                    }
                }
                if (gameInfoVo.getLabels_list() != null) {
                    if (gameInfoVo.getLabels_list() != null && gameInfoVo.getLabels_list().getSample() == 1) {
                        tags.add("试玩有奖");
                    }
                }
                if (gameInfoVo.getSwitch_2() == 1) {
                    tags.add("省心玩");
                }
                // These labels are added unchanged; unless they match a built-in text, bindTag
                // gives them the grey style with no icon.
                if (gameInfoVo.getLabels() != null && !gameInfoVo.getLabels().isEmpty()) {
                    for (int i = 0; i < gameInfoVo.getLabels().size(); i++) {
                        tags.add(gameInfoVo.getLabels().get(i));
                    }
                }
                if (tags.size() > 0) {
                    viewHolder.tagView.setVisibility(View.VISIBLE);
                    if (tags.size() > 1) {
                        // Show one randomly picked tag
                        int[] randomIndexes = RandomUtils.randomIndices(0, tags.size());
                        // Only the first index of the returned array is used, so one tag is shown
                        // per bind. The tag can change each time the card is bound again.
                        String text = tags.get(randomIndexes[0]);
                        bindTag(viewHolder, text);
                    } else if (tags.size() == 1) {
                        bindTag(viewHolder, tags.get(0));
                    }

                } else {
                    // INVISIBLE, unlike GONE, keeps the tag's space in the layout.
                    viewHolder.tagView.setVisibility(View.INVISIBLE);
                }
                // A new listener is set on each bind, so it always holds the game now shown at
                // this position.
                viewHolder.itemView.setOnClickListener(view -> {
                    openGameDetail(gameInfoVo, view);
                });

                // The link's text, colour and click target come from the first additional-data
                // entry. Its colour is first reset to the default saved in ViewHolder, so a colour
                // from an earlier section doesn't carry over.
                if (item.getAdditional_data() != null && item.getAdditional_data().size() > 0) {
                    holder.moreView.setVisibility(View.VISIBLE);
                    holder.moreView.setText(item.getAdditional_data().get(0).getTitle());
                    holder.moreView.setTextColor(holder.moreViewDefaultColors);
                    // A malformed title colour is ignored, and the link keeps its default colour.
                    try {
                        if (!TextUtils.isEmpty(item.getAdditional_data().get(0).getTitle_color())) {
                            holder.moreView.setTextColor(Color.parseColor(item.getAdditional_data().get(0).getTitle_color()));
                        }
                    } catch (Exception ignored) {
                    }
                    holder.moreView.setOnClickListener(view -> {
                        openAdditionalPage(item, view);
                    });
                } else {
                    // Without additional data the link is hidden, even when the row has cards.
                    holder.moreView.setVisibility(View.GONE);
                }
            }

            // Does nothing when _mFragment is null. Otherwise it passes the game's id and type to
            // goGameDetail.
            private void openGameDetail(GameInfoVo gameInfoVo, View view) {
                if (_mFragment != null) {
                    _mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                }
            }

            // Reads the first additional-data entry, so it needs a non-empty list; the caller only
            // sets this listener after checking the size.
            private void openAdditionalPage(MainHomePageDataVo.DateBean item, View view) {
                jumpToPage(item.getAdditional_data().get(0).getPage_type(), item.getAdditional_data().get(0).getParam());
            }

            // The five built-in tag texts get #FE5214 and their own icon; any other text gets
            // #666666 and no icon. Every branch sets the colour, the left drawable and the text,
            // so nothing from a recycled card's earlier tag is left over.
            private void bindTag(GameItemViewHolder viewHolder, String tagText) {
                if ("648减648".equals(tagText)) {
                    viewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_1);
                    viewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    // DisplayUtils.dip2px converts 2dp to pixels for the gap between the icon and
                    // the text.
                    viewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));
                    viewHolder.tagView.setText("648减648");
                } else if ("双重648".equals(tagText)) {
                    viewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_1);
                    viewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    viewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));
                    viewHolder.tagView.setText("双重648");
                } else if ("全局加速".equals(tagText)) {
                    viewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_2);
                    viewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    viewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));
                    viewHolder.tagView.setText("全局加速");
                } else if ("试玩有奖".equals(tagText)) {
                    viewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_3);
                    viewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    viewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));
                    viewHolder.tagView.setText("试玩有奖");
                } else if ("省心玩".equals(tagText)) {
                    viewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_4);
                    viewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    viewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2));
                    viewHolder.tagView.setText("省心玩");
                } else {
                    viewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    viewHolder.tagView.setTextColor(Color.parseColor("#666666"));
                    viewHolder.tagView.setText(tagText);
                }
            }

            @Override
            public int getItemCount() {
                // item.getData() must be non-null. An empty list yields an empty row, and then the
                // "more" link stays hidden.
                return item.getData().size();
            }

            // Looks up the card's views once, when the row layout is inflated.
            class GameItemViewHolder extends RecyclerView.ViewHolder {

                private ImageView iconView;
                private TextView nameView;
                private TextView suffixView;
                private TextView tagView;
                /**
                 * The suffix view's colours from the layout, restored at the start of every bind.
                 */
                private ColorStateList suffixColors;

                public GameItemViewHolder(@NonNull View itemView) {
                    super(itemView);
                    iconView = itemView.findViewById(R.id.iv_game_icon);
                    nameView = itemView.findViewById(R.id.tv_game_name);
                    suffixView = itemView.findViewById(R.id.tv_game_suffix);
                    tagView = itemView.findViewById(R.id.tv_game_tag);
                    // Read before any bind changes the colour, so it holds the layout's own value.
                    suffixColors = suffixView.getTextColors();
                }
            }
        };
        holder.recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the section's views, found once in the inflated section layout.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private TextView descriptionView;
        private TextView moreView;
        /**
         * The more link's layout colours, restored before a colour from the data is applied.
         */
        private ColorStateList moreViewDefaultColors;

        private RecyclerView recyclerView;

        public ViewHolder(View rootView) {
            super(rootView);
            titleView = rootView.findViewById(R.id.tv_title);
            descriptionView = rootView.findViewById(R.id.tv_description);
            moreView = rootView.findViewById(R.id.tv_more);
            // Read right after inflation, before any bind has changed the colour.
            moreViewDefaultColors = moreView.getTextColors();
            recyclerView = rootView.findViewById(R.id.recycler_view);
        }
    }
}
