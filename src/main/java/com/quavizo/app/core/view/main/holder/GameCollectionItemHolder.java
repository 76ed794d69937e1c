/*
 * Shows one game collection: a title, a "more" link, and a grid of up to six games with three per
 * row. Each bind puts a new GridLayoutManager and a new anonymous adapter on the inner
 * RecyclerView, and that adapter keeps a reference to the bound CollectionListBean. Each grid cell
 * shows the icon and name. It also shows a suffix line, which is a red bold label (free, GM or
 * discount) with the genre, or the plain genre. Last comes one tag picked from a list built from
 * the game's flags and labels. Clicks go through the inherited _mFragment: the "more" link opens a
 * page through JumpHelper from page_type and param, and a game cell calls goGameDetail.
 */
package com.quavizo.app.core.view.main.holder;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.game.GameHallJxHomeVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import config.AppFlags;
import tools.RandomUtils;
import util.DisplayUtils;
import imageloader.ImageLoader2;

/**
 * Binds a CollectionListBean to the row inflated from item_game_collection_list and fills the
 * nested grid from the bean's game_list.
 */
public class GameCollectionItemHolder extends BaseItemHolder<GameHallJxHomeVo.CollectionListBean, GameCollectionItemHolder.ViewHolder> {

    public GameCollectionItemHolder(Context context) {
        super(context);
    }

    /**
     * Builds an AppBaseJumpInfoBean from the collection's page_type and param and hands it to a
     * JumpHelper bound to the fragment's activity. Nothing happens when _mFragment is null, so a
     * holder with no fragment ignores taps on "more".
     */
    private void jumpToPage(GameHallJxHomeVo.CollectionListBean itemVo, View view) {
        if (_mFragment != null) {
            AppBaseJumpInfoBean info = new AppBaseJumpInfoBean(itemVo.getPage_type(), itemVo.getParam());
            JumpHelper helper = new JumpHelper(_mFragment.getActivity());
            helper.jump(info);
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameHallJxHomeVo.CollectionListBean collectionListBean) {
        holder.titleView.setText(collectionListBean.getTitle());
        // The "more" link shows only when page_type is non-empty and not the literal "no_jump". A
        // null or empty page_type hides it as well.
        if (!TextUtils.isEmpty(collectionListBean.getPage_type()) && !"no_jump".equals(collectionListBean.getPage_type())) {
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
        // The listener is set whether or not the link is visible. A GONE view gets no taps, so
        // only visible links lead to jumpToPage.
        holder.moreView.setOnClickListener(v -> jumpToPage(collectionListBean, v));
        // Three columns, so the six-item cap in getItemCount gives at most two full rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        holder.recyclerView.setLayoutManager(manager);
        // A new adapter is created on every bind. Its methods read collectionListBean straight
        // from the closure, so game_list must be non-null: getItemCount calls size() on it.
        // Changes to that list after binding are not seen until the next bind.
        holder.recyclerView.setAdapter(new RecyclerView.Adapter() {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each grid cell is inflated from item_game_collection_list_item with the
                // RecyclerView as parent but not attached, so RecyclerView adds it itself.
                return new GameItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_collection_list_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GameItemViewHolder gameItemViewHolder = (GameItemViewHolder) holder;
                GameInfoVo gameInfoVo = collectionListBean.getGame_list().get(position);

                ImageLoader2.loadImage(mContext, gameInfoVo.getGameicon(), gameItemViewHolder.iconView);
                String gameName = gameInfoVo.getGamename();
                gameItemViewHolder.nameView.setText(gameName);

                // Cells are recycled, and the label branches below without a genre set bold type
                // and the #FF1414 color on the whole view. These two resets bring back the normal
                // typeface and the layout's own colors captured in GameItemViewHolder. Without
                // them a recycled cell could show a plain genre in bold color.
                gameItemViewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                gameItemViewHolder.suffixView.setTextColor(gameItemViewHolder.suffixColors);
                // Only the values 1 and 2 from showDiscount are acted on below. Any other value
                // falls to the plain genre branch.
                int discountType = gameInfoVo.showDiscount();
                // Suffix priority: the free label first, then gdm == 1 (unless limitedMode),
                // then discountType 1 (getDiscount) or 2 (getFlash_discount). Otherwise the raw
                // genre string is shown.
                if (gameInfoVo.getLabels_list() != null && gameInfoVo.getLabels_list().getFree() == 1) {
                    // With a genre, the label is drawn as a span over just its own characters, so
                    // the genre part keeps the reset color and style.
                    if (!TextUtils.isEmpty(gameInfoVo.getGenre_str())) {
                        // Only the part of genre_str before its first "·" is kept. For genre_str
                        // "A·B" the text becomes "免费版•A". Note that the joining "•" is a different
                        // character from the "·" searched for.
                        if (gameInfoVo.getGenre_str().indexOf("·") != -1) {
                            String genreStr = gameInfoVo.getGenre_str().substring(0, gameInfoVo.getGenre_str().indexOf("·"));
                            SpannableString spannableString = new SpannableString("免费版" + "•" + genreStr);
                            // The span covers [0, 3), which is exactly the three characters of
                            // "免费版".
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            gameItemViewHolder.suffixView.setText(spannableString);
                            gameItemViewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            SpannableString spannableString = new SpannableString("免费版" + "•" + gameInfoVo.getGenre_str());
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            gameItemViewHolder.suffixView.setText(spannableString);
                            gameItemViewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else {
                        // With no genre the label stands alone, so color and bold go on the view
                        // as a whole rather than on a span. This is the case the resets at the
                        // start of the bind undo.
                        gameItemViewHolder.suffixView.setText("免费版");
                        gameItemViewHolder.suffixView.setTextColor(Color.parseColor("#FF1414"));
                        gameItemViewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else if (gameInfoVo.getGdm() == 1 && !AppFlags.limitedMode) {
                    if (!TextUtils.isEmpty(gameInfoVo.getGenre_str())) {
                        if (gameInfoVo.getGenre_str().indexOf("·") != -1) {
                            String genreStr = gameInfoVo.getGenre_str().substring(0, gameInfoVo.getGenre_str().indexOf("·"));
                            SpannableString spannableString = new SpannableString("GM版" + "•" + genreStr);
                            // "GM版" is also three characters, so the same [0, 3) range covers the
                            // whole label.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            gameItemViewHolder.suffixView.setText(spannableString);
                            gameItemViewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            SpannableString spannableString = new SpannableString("GM版" + "•" + gameInfoVo.getGenre_str());
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            gameItemViewHolder.suffixView.setText(spannableString);
                            gameItemViewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else {
                        gameItemViewHolder.suffixView.setText("GM版");
                        gameItemViewHolder.suffixView.setTextColor(Color.parseColor("#FF1414"));
                        gameItemViewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else if (discountType == 1 || discountType == 2) {
                    // Type 1 reads getDiscount and type 2 reads getFlash_discount. Apart from that
                    // the two branches build text the same way.
                    if (discountType == 1) {
                        if (!TextUtils.isEmpty(gameInfoVo.getGenre_str())) {
                            if (gameInfoVo.getGenre_str().indexOf("·") != -1) {
                                String genreStr = gameInfoVo.getGenre_str().substring(0, gameInfoVo.getGenre_str().indexOf("·"));
                                SpannableString spannableString = new SpannableString(gameInfoVo.getDiscount() + "折" + "•" + genreStr);
                                // The span length is computed from the rendered prefix, because
                                // the discount text has no fixed width. If getDiscount() renders
                                // as "3.5", the prefix "3.5折" has length 4 and the span covers [0,
                                // 4), leaving "•" and the genre plain.
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, (gameInfoVo.getDiscount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (gameInfoVo.getDiscount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                gameItemViewHolder.suffixView.setText(spannableString);
                                gameItemViewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                SpannableString spannableString = new SpannableString(gameInfoVo.getDiscount() + "折" + "•" + gameInfoVo.getGenre_str());
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, (gameInfoVo.getDiscount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (gameInfoVo.getDiscount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                gameItemViewHolder.suffixView.setText(spannableString);
                                gameItemViewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            gameItemViewHolder.suffixView.setText(gameInfoVo.getDiscount() + "折");
                            gameItemViewHolder.suffixView.setTextColor(Color.parseColor("#FF1414"));
                            gameItemViewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    } else if (discountType == 2) {
                        if (!TextUtils.isEmpty(gameInfoVo.getGenre_str())) {
                            if (gameInfoVo.getGenre_str().indexOf("·") != -1) {
                                String genreStr = gameInfoVo.getGenre_str().substring(0, gameInfoVo.getGenre_str().indexOf("·"));
                                SpannableString spannableString = new SpannableString(gameInfoVo.getFlash_discount() + "折" + "•" + genreStr);
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, (gameInfoVo.getFlash_discount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (gameInfoVo.getFlash_discount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                gameItemViewHolder.suffixView.setText(spannableString);
                                gameItemViewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                            } else {
                                SpannableString spannableString = new SpannableString(gameInfoVo.getFlash_discount() + "折" + "•" + gameInfoVo.getGenre_str());
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1414")), 0, (gameInfoVo.getFlash_discount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (gameInfoVo.getFlash_discount() + "折").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                gameItemViewHolder.suffixView.setText(spannableString);
                                gameItemViewHolder.suffixView.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        } else {
                            gameItemViewHolder.suffixView.setText(gameInfoVo.getFlash_discount() + "折");
                            gameItemViewHolder.suffixView.setTextColor(Color.parseColor("#FF1414"));
                            gameItemViewHolder.suffixView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }
                } else {
                    // Fallback: the whole genre_str is shown, without trimming at "·", in the
                    // colors and typeface reset above.
                    gameItemViewHolder.suffixView.setText(gameInfoVo.getGenre_str());
                }

                // Candidate tags are collected in a fixed order: the 648 tag, acceleration, the
                // "试玩有奖" sample tag, "省心玩", then the server labels. The order only decides the
                // result when exactly one tag ends up in the list.
                List<String> tagList = new ArrayList<>();
                //标签
                if (gameInfoVo.getLabels_list() != null && (gameInfoVo.getLabels_list().getLabel648() == 1 || gameInfoVo.getLabels_list().getLabel648() == 2)) {
                    if (gameInfoVo.getLabels_list().getLabel648() == 1) {
                        tagList.add("648减648");
                    } else if (gameInfoVo.getLabels_list().getLabel648() == 2) {
                        tagList.add("双重648");
                    }
                }
                // The acceleration tag requires all three conditions: limitedMode off,
                // AppGlobals.screenWidth not equal to 1, and a non-zero accelerate_status.
                if (!AppFlags.limitedMode && AppGlobals.screenWidth != 1 && gameInfoVo.getAccelerate_status() != 0) {
                    tagList.add("全局加速");
                }
                if (gameInfoVo.getLabels_list() != null && gameInfoVo.getLabels_list().getSample() == 1) {
                    tagList.add("试玩有奖");
                }
                if (gameInfoVo.getSwitch_2() == 1) {
                    tagList.add("省心玩");
                }
                // Server-supplied labels are appended as they are. A label equal to a built-in tag
                // is not removed, and it gets the built-in styling if picked.
                if (gameInfoVo.getLabels() != null && !gameInfoVo.getLabels().isEmpty()) {
                    for (int i = 0; i < gameInfoVo.getLabels().size(); i++) {
                        tagList.add(gameInfoVo.getLabels().get(i));
                    }
                }
                // Exactly one tag is shown per cell even when several qualify.
                if (tagList.size() > 0) {
                    gameItemViewHolder.tagView.setVisibility(View.VISIBLE);
                    if (tagList.size() > 1) {
                        // When more than one tag qualifies, the shown tag is the entry at the
                        // first index of the array returned by RandomUtils.randomIndices(0,
                        // tagList.size()). So the picked tag is decided anew on each bind, not
                        // stored with the game.
                        int[] indices = RandomUtils.randomIndices(0, tagList.size());
                        String tag = tagList.get(indices[0]);
                        // Each of the five built-in tags gets the #FE5214 color and a left icon
                        // with 2dp padding. The two 648 tags share ic_game_normal_tag_1.
                        if ("648减648".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_1);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("648减648");
                        } else if ("双重648".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_1);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("双重648");
                        } else if ("全局加速".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_2);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("全局加速");
                        } else if ("试玩有奖".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_3);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("试玩有奖");
                        } else if ("省心玩".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_4);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("省心玩");
                        } else {
                            // Any other tag text is shown in #666666, and the compound drawables
                            // are cleared. The clearing is needed because a recycled cell may
                            // still carry an icon from a built-in tag.
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#666666"));
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            gameItemViewHolder.tagView.setText(tag);
                        }
                    } else if (tagList.size() == 1) {
                        String tag = tagList.get(0);
                        if ("648减648".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_1);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("648减648");
                        } else if ("双重648".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_1);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("双重648");
                        } else if ("全局加速".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_2);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("全局加速");
                        } else if ("试玩有奖".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_3);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("试玩有奖");
                        } else if ("省心玩".equals(tag)) {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#FE5214"));
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_game_normal_tag_4);
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            gameItemViewHolder.tagView.setCompoundDrawablePadding(DisplayUtils.dip2px(mContext, 2f));
                            gameItemViewHolder.tagView.setText("省心玩");
                        } else {
                            gameItemViewHolder.tagView.setTextColor(Color.parseColor("#666666"));
                            gameItemViewHolder.tagView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            gameItemViewHolder.tagView.setText(tag);
                        }
                    }
                } else {
                    // INVISIBLE keeps the tag view's layout space, unlike GONE, so a cell's
                    // measured height does not depend on whether a tag is shown.
                    gameItemViewHolder.tagView.setVisibility(View.INVISIBLE);
                }

                // The listener is replaced on every bind so that it captures the game now shown in
                // this recycled cell.
                gameItemViewHolder.itemView.setOnClickListener(v -> onGameClick(gameInfoVo, v));
            }

            // Opens the game's detail page through the outer holder's fragment using gameid and
            // game_type. It does nothing when _mFragment is null.
            private void onGameClick(GameInfoVo gameInfoVo, View view) {
                if (GameCollectionItemHolder.this._mFragment != null) {
                    GameCollectionItemHolder.this._mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                }
            }

            @Override
            public int getItemCount() {
                // The list is capped at six items. A collection with 8 games shows only the first
                // 6, and one with 4 shows all 4.
                if (collectionListBean.getGame_list().size() > 6) {
                    return 6;
                }
                return collectionListBean.getGame_list().size();
            }

            // Cell views for one grid item, plus the suffix view's starting colors, which are kept
            // so each bind can reset them.
            class GameItemViewHolder extends RecyclerView.ViewHolder {

                private ImageView iconView;
                private TextView nameView;
                private TextView suffixView;
                private TextView tagView;
                private ColorStateList suffixColors;

                public GameItemViewHolder(@NonNull View itemView) {
                    super(itemView);
                    iconView = itemView.findViewById(R.id.iv_game_icon);
                    nameView = itemView.findViewById(R.id.tv_game_name);
                    suffixView = itemView.findViewById(R.id.tv_game_suffix);
                    // Read right after inflation, before any bind has changed the color, so it
                    // holds the layout's own color state list.
                    suffixColors = suffixView.getTextColors();
                    tagView = itemView.findViewById(R.id.tv_game_tag);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // Layout for the whole collection row. It must contain tv_title, tv_more and recycler_view
        // for ViewHolder.
        return R.layout.item_game_collection_list;
    }

    /**
     * Looks up the title, the "more" link and the inner grid once per row view so each bind can
     * reuse them.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private TextView moreView;
        private RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            moreView = view.findViewById(R.id.tv_more);
            recyclerView = view.findViewById(R.id.recycler_view);
        }
    }
}
