/*
 * Binds a home-page section that lists a model's games in a nested vertical RecyclerView, with a
 * title and an optional "more" link. Every bind builds a new adapter that draws each game with
 * GameNormalItemHolder and carries the host fragment as a tag. The "more" link is shown only when
 * the model asks for it, and a tap on it is sent to the model's custom route or, failing that, to
 * the host fragment.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.widget.TitleTextView;
import com.zszsy.gamegh.R;

public class GameMainPageTodayItemHolder extends BaseItemHolder<GameMainPageTodayVo, GameMainPageTodayItemHolder.ViewHolder> {

    /**
     * Replaced on every bind, so with several bound holders this field only refers to the adapter
     * of the latest one.
     */
    BaseRecyclerAdapter adapter;

    public GameMainPageTodayItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameMainPageTodayVo mainPageTodayVo) {
        holder.titleTextView.setText(mainPageTodayVo.getMainTitle());
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The fragment is put on the adapter under R.id.tag_fragment, where the nested game rows
        // can read it when they are bound.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new GameNormalItemHolder(mContext, true))
                .build()
                .putTag(R.id.tag_fragment, _mFragment);
        holder.recyclerView.setAdapter(adapter);
        // The adapter is newly built, so the clear only matters if the adapter builder returns
        // shared items. The list is then filled with the model's games in order.
        adapter.clear();
        adapter.addItems(mainPageTodayVo.getGameInfoVoList());

        if (mainPageTodayVo.isShowMore()) {
            holder.moreTextView.setVisibility(View.VISIBLE);

            // The listener is set again on every bind so that it captures the current model. When
            // the link is hidden, the old listener stays but cannot be tapped.
            holder.moreTextView.setOnClickListener(view -> onMoreClick(mainPageTodayVo, view));

        } else {
            holder.moreTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 更多点击
     *
     * @param mainPageTodayVo
     * @param view
     */
    private void onMoreClick(GameMainPageTodayVo mainPageTodayVo, View view) {

        // A custom route on the model takes priority. Otherwise only a BaseListFragment
        // host opens the genre list, and any other host does nothing.
        GameMainPageTodayVo.CustomRouteListener customRouteListener = mainPageTodayVo.mCustomRouteListener;
        if (null != customRouteListener) {
            customRouteListener.onRoute();
        } else {
            if (null != _mFragment) {
                if (_mFragment instanceof BaseListFragment) {
                    ((BaseListFragment) _mFragment).goToGenreGameList(mainPageTodayVo.getGame_type(), mainPageTodayVo.getGenre_id());
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_bt_today_new;
    }

    public class ViewHolder extends AbsHolder {
        private TitleTextView titleTextView;
        private RecyclerView recyclerView;
        private TextView moreTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = findViewById(R.id.title_text_view);
            recyclerView = findViewById(R.id.recycler_view);
            moreTextView = findViewById(R.id.tv_more);
        }
    }
}
