/*
 * Binds a home-page section row with a colored title and subtitle, an optional description, a
 * horizontal strip of tabs and a vertical list of the selected tab's games. Title and description
 * are filled the same way as in the simple list holder. Then a games adapter backed by
 * GameNormalItemHolder and an anonymous tab adapter are set up, and both read the DateBean's tab
 * list. The selected tab is stored as a flag on each tab object, not in the views. A tab click
 * rewrites the flags and refills the games list, and each bind finds the flagged tab again and
 * loads its games.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.zszsy.gamegh.R;

import gb.GameListTabItem;

public class GameListTabHolder
        extends BaseItemHolder<GameListTabItem, GameListTabHolder.ViewHolder> {
    public GameListTabHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_game_list_tab;
    }

    /**
     * Looks up the four child views once per inflated row: tabRecyclerView holds the tab strip and
     * recyclerView holds the games of the chosen tab.
     */
    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView tabRecyclerView;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            tabRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_tab);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameListTabItem item) {

        MainHomePageDataVo.DateBean labelData = item.getDateBean();


        // The title row is hidden only when title and subtitle are both empty; otherwise it joins
        // the parts present, title first, and colors each part by its offset in the joined text.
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

            SpannableString spannableString = new SpannableString(title);

            if (!TextUtils.isEmpty(labelData.getTitle())) {
                if (!TextUtils.isEmpty(labelData.getTitle_color())) {
                    // An unparsable title color is caught and ignored, so the title stays in the
                    // default color.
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
                        int subTitleColor = Color.parseColor(labelData.getSub_title_color());
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(subTitleColor);
                        // With title "New" and subtitle " games" the joined text has length 9, so
                        // the subtitle span runs from 9 - 6 = 3 to 9.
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

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The games adapter is created before the tab adapter so the tab click handler can capture
        // it and refill it through selectTab.
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new GameNormalItemHolder(mContext, true))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);
        holder.recyclerView.setAdapter(baseRecyclerAdapter);

        // The tab strip gets its own horizontal layout manager, because one layout manager cannot
        // be attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.tabRecyclerView.setLayoutManager(linearLayoutManager);

        holder.tabRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_main_game_list_tab_item, parent, false);
                return new TabViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TabViewHolder tabViewHolder = (TabViewHolder) holder;
                // Text, color, background and weight all follow the tab's label-select flag, so a
                // rebind after notifyDataSetChanged repaints the highlight from the data alone.
                tabViewHolder.tabView.setText(labelData.getData().get(position).getLabel());
                if (labelData.getData().get(position).isLabelSelect()) {
                    tabViewHolder.tabView.setTextColor(Color.parseColor("#4E76FF"));
                    tabViewHolder.tabView.setBackgroundResource(R.drawable.ts_shape_4e76ff_big_radius_with_line);
                    tabViewHolder.tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tabViewHolder.tabView.setTextColor(Color.parseColor("#666666"));
                    tabViewHolder.tabView.setBackgroundResource(R.drawable.ts_shape_666666_big_radius_with_line);
                    tabViewHolder.tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // The click handler picks the tab by the position captured when this tab was
                // bound.
                tabViewHolder.itemView.setOnClickListener(view -> selectTab(labelData, position, baseRecyclerAdapter, view));
            }

            @Override
            public int getItemCount() {
                // A null tab list counts as zero tabs, so the get calls in onBindViewHolder run
                // only when the list exists.
                return labelData.getData() == null ? 0 : labelData.getData().size();
            }

            class TabViewHolder extends RecyclerView.ViewHolder {
                private TextView tabView;

                public TabViewHolder(@NonNull View itemView) {
                    super(itemView);
                    tabView = (TextView) itemView.findViewById(R.id.tv_tab);
                }
            }

            // Marks only the chosen tab as selected and shows its games in the list below
            private void selectTab(MainHomePageDataVo.DateBean labelData, int tabPosition, BaseRecyclerAdapter baseRecyclerAdapter, View view) {
                // Every tab's flag is rewritten, so exactly one tab ends up selected even if the
                // data arrived with several flagged.
                for (int i = 0; i < labelData.getData().size(); i++) {
                    if (tabPosition == i) {
                        labelData.getData().get(i).setLabelSelect(true);
                    } else {
                        labelData.getData().get(i).setLabelSelect(false);
                    }
                }
                // The chosen tab's games are handed to the games adapter and both adapters are
                // told to redraw; the unqualified notifyDataSetChanged belongs to this tab adapter
                // and repaints the old and new tab.
                baseRecyclerAdapter.setDatas(labelData.getData().get(tabPosition).getItems());
                baseRecyclerAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });

        // On each bind the tab already flagged as selected, or else the first tab, is flagged as
        // selected and its games fill the list. With no tabs the list stays empty.
        if (labelData.getData() != null && labelData.getData().size() > 0) {
            // Example: flags false, true, false give selectedTab 1; all false leave it at 0, and
            // the write below then flags tab 0 so the strip highlights the tab whose games are
            // shown.
            int selectedTab = 0;
            for (int i = 0; i < labelData.getData().size(); i++) {
                if (labelData.getData().get(i).isLabelSelect()) {
                    selectedTab = i;
                    break;
                }
            }
            labelData.getData().get(selectedTab).setLabelSelect(true);
            baseRecyclerAdapter.addItems(labelData.getData().get(selectedTab).getItems());
        }
    }

}
