/*
 * Binds one home-page section row: a title made from an optional title and subtitle, each in its
 * own color, then an optional description, then a vertical list of game entries. ViewHolder looks
 * up the row's child views once. onBindViewHolder reads everything from the item's DateBean and
 * fills those views on each bind. It ends by passing the section's data list to a newly built
 * adapter whose entries are drawn by MainGameNormalItemHolder.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.zszsy.gamegh.R;

import gb.GameListSimpleItem2;

public class GameListSimpleHolderV2
        extends BaseItemHolder<GameListSimpleItem2, GameListSimpleHolderV2.ViewHolder> {

    public GameListSimpleHolderV2(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_game_list_simple;
    }


    /**
     * Caches the three child views once per inflated row, so later binds skip the findViewById
     * lookups.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameListSimpleItem2 item) {

        MainHomePageDataVo.DateBean labelData = item.getDateBean();


        // The title line is hidden only when both parts are empty; if either is present, it is
        // shown and built from whichever parts exist, title first.
        if (TextUtils.isEmpty(labelData.getTitle()) && TextUtils.isEmpty(labelData.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(labelData.getTitle())) {
                title = title + labelData.getTitle();
            }
            if (!TextUtils.isEmpty(labelData.getSub_title())) {
                title = title + labelData.getSub_title();
            }

            // Each part is colored by its position in the joined text: title "Hot" and subtitle "
            // picks" give "Hot picks", so the title span covers 0 to 3 and the subtitle span
            // covers 3 to 9.
            SpannableString spannableString = new SpannableString(title);

            if (!TextUtils.isEmpty(labelData.getTitle())) {
                if (!TextUtils.isEmpty(labelData.getTitle_color())) {
                    // Color.parseColor throws on a color string it rejects; the exception is
                    // caught here and that part keeps the TextView's default color, while the
                    // other part keeps its own.
                    try {
                        int titleColor = Color.parseColor(labelData.getTitle_color());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(titleColor);
                        spannableString.setSpan(foregroundColorSpan, 0, labelData.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }
                }

            }

            if (!TextUtils.isEmpty(labelData.getSub_title())) {
                if (!TextUtils.isEmpty(labelData.getSub_title_color())) {
                    try {
                        int titleColor = Color.parseColor(labelData.getSub_title_color());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(titleColor);
                        // The subtitle is the tail of the joined text, so its start is counted
                        // back from the end; this also holds when the title is empty and the span
                        // starts at 0.
                        spannableString.setSpan(foregroundColorSpan, title.length() - labelData.getSub_title().length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                    }
                }
            }

            holder.titleView.setText(spannableString);
        }

        if (!TextUtils.isEmpty(labelData.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(labelData.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // A fresh layout manager and adapter are made on every bind, so a recycled row never keeps
        // the list of the section it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter.Builder<>()
                .register(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(mContext, "game_list_simple_v2"))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);
        holder.recyclerView.setAdapter(baseRecyclerAdapter);

        baseRecyclerAdapter.addItems(labelData.getData());
    }

}
