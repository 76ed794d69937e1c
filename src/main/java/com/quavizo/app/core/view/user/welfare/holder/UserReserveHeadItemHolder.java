/*
 * Binds a header row for the reservation list that embeds its own vertical RecyclerView of
 * reserved games. Each bind builds a fresh adapter that renders GameInfoVo rows with
 * UserReserveItemHolder. The adapter passes the outer _mFragment down under tag_fragment so the
 * inner rows can navigate and toggle reservations. The adapter is filled from the GameListVo's
 * list, and the bind also toggles a divider line and the head block.
 */
package com.quavizo.app.core.view.user.welfare.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.zszsy.gamegh.R;

public class UserReserveHeadItemHolder extends BaseItemHolder<GameListVo, UserReserveHeadItemHolder.ViewHolder> {

    private BaseFragment fragment;

    public UserReserveHeadItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
        // The sub-fragment is read from the item view's tag_sub_fragment tag and is null when no
        // such tag was set. onBindViewHolder passes _mFragment to the inner adapter, not this
        // field.
        fragment = (BaseFragment) itemView.getTag(R.id.tag_sub_fragment);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameListVo data) {

        // A new layout manager and adapter are created on every bind, so the nested list never
        // keeps items from a previously bound header, at the cost of a full rebuild each time.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new UserReserveItemHolder(mContext))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_fragment, _mFragment);

        holder.recyclerView.setAdapter(adapter);
        // Data is set only for a non-empty list. With null or empty data the fresh adapter stays
        // empty and the divider is hidden.
        if (data.getData() != null && data.getData().size() > 0) {
            adapter.setDatas(data.getData());
            adapter.notifyDataSetChanged();

            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }

        // isShowHead controls the head block on its own, so the head can show above an empty
        // nested list.
        if (data.isShowHead()) {
            holder.headLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_user_resetve_head_view;
    }

    public class ViewHolder extends AbsHolder {
        private RecyclerView recyclerView;
        private View lineView;
        private LinearLayout headLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recyclerView_head);
            lineView = itemView.findViewById(R.id.head_view_line);
            headLayout = itemView.findViewById(R.id.ll_head);
        }
    }
}
