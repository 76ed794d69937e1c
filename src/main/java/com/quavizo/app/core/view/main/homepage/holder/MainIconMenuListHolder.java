/*
 * Binds a home-page icon menu row. Each bind puts a new three-column GridLayoutManager and a new
 * BaseRecyclerAdapter on the row's nested RecyclerView, then loads the DateBean's data into it.
 * The adapter draws MainHomePageDataVo.ImageDataBean entries with NewIconMenuItemHolder and passes
 * this holder's _mFragment under both fragment tags.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.zszsy.gamegh.R;

import gb.IconMenuData;

public class MainIconMenuListHolder extends BaseItemHolder<IconMenuData, MainIconMenuListHolder.ViewHolder> {

    public MainIconMenuListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_icon_menu;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IconMenuData iconMenuData) {
        MainHomePageDataVo.DateBean dateBean = iconMenuData.getDateBean();

        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(MainHomePageDataVo.ImageDataBean.class, new NewIconMenuItemHolder(mContext))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);

        holder.recyclerView.setAdapter(adapter);
        // getDateBean() must return non-null here, and the data is handed over only after the
        // adapter is attached.
        adapter.setDatas(dateBean.getData());
    }

    public class ViewHolder extends AbsHolder {

        private RecyclerView recyclerView;

        public ViewHolder(View rootView) {
            super(rootView);
            recyclerView = findViewById(R.id.recycler_view);
        }
    }
}
