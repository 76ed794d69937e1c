/*
 * Binds a home-page section with a title in two colours, an optional description and a vertical
 * list of items. The title and description logic is the same as in the multi-row holder. The list
 * uses a BaseRecyclerAdapter that renders MainHomePageDataVo.ImageDataBean items with
 * MainGameNormalItemHolder. Each bind sets a new layout manager and adapter and then fills them
 * with the section's data list.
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

import gb.GameListSimpleItem;

/**
 * mContext and _mFragment, used below without being declared here, come from BaseItemHolder.
 */
public class GameListSimpleHolder extends BaseItemHolder<GameListSimpleItem, GameListSimpleHolder.ViewHolder> {
    public GameListSimpleHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_game_list_simple;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameListSimpleItem data) {
        MainHomePageDataVo.DateBean item = data.getDateBean();
        // The title is hidden only when both parts are empty. Otherwise the title and subtitle are
        // joined with no separator.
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
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(item.getTitle_color())), 0, item.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(item.getSub_title()) && !TextUtils.isEmpty(item.getSub_title_color())) {
                try {
                    // The span is measured back from the end, so it covers the subtitle alone. For
                    // example, "New" plus "Games" gives the span 3..8. A colour that can't be
                    // parsed leaves the default colour.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(item.getSub_title_color())), title.length() - item.getSub_title().length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(spannableString);
        }

        if (!TextUtils.isEmpty(item.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(item.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // A LinearLayoutManager built with only a context lays items out vertically.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // ImageDataBean is the only registered item class, so the data list is expected to hold
        // that type. Both tag ids are set to the same _mFragment.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(mContext, true))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);
        holder.recyclerView.setAdapter(adapter);
        // Items are added after the adapter is attached. Because the adapter is new on each bind,
        // no rows from a previously bound section remain.
        adapter.addItems(item.getData());
    }

    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private TextView descriptionView;

        private RecyclerView recyclerView;

        public ViewHolder(View rootView) {
            super(rootView);
            titleView = rootView.findViewById(R.id.tv_title);
            descriptionView = rootView.findViewById(R.id.tv_description);
            recyclerView = rootView.findViewById(R.id.recycler_view);
        }
    }
}
