/*
 * Binds a home-page block whose header joins the block's title and subtitle into one line, each
 * part optionally tinted with its own colour. An optional description appears below the header.
 * The block's games go into a nested vertical RecyclerView drawn by MainGameNormalItemHolder. The
 * layout manager and adapter are rebuilt on each bind, so rebinding replaces the previous rows.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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

import gb.GameListTodaySimpleV2Item;

public class GameListTodaySimpleHolderV2 extends BaseItemHolder<GameListTodaySimpleV2Item, GameListTodaySimpleHolderV2.ViewHolder> {

    public GameListTodaySimpleHolderV2(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameListTodaySimpleV2Item item) {
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();
        //标题
        if(TextUtils.isEmpty(dateBean.getTitle())&& TextUtils.isEmpty(dateBean.getSub_title())){
            holder.titleView.setVisibility(View.GONE);
        }else {
            holder.titleView.setVisibility(View.VISIBLE);
            // Either part may be empty. The header hides only when both are empty.
            String title="";
            if(!TextUtils.isEmpty(dateBean.getTitle())){
                title+=dateBean.getTitle();
            }
            if(!TextUtils.isEmpty(dateBean.getSub_title())){
                title+=dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(title);
            //主标题颜色
            if(!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())){
                try {
                    // The title sits at the start of the joined text, so its span runs from 0 to
                    // the title's length. parseColor throws IllegalArgumentException on an unknown
                    // colour, and the catch then leaves that part in the view's default colour.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                }
            }
            //副标题颜色
            if(!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())){
                try {
                    // The subtitle is always the tail of the joined text. For title "AB" and
                    // subtitle "CDE", the text is "ABCDE" and this span covers 2 to 5.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), title.length()-dateBean.getSub_title().length(),title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){
                }
            }
            holder.titleView.setText(spannableString);
        }
        // The description is hidden whenever it is empty, so a rebound view never keeps earlier
        // text.
        if(!TextUtils.isEmpty(dateBean.getDescription())){
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        }
        else{
            holder.descriptionView.setVisibility(View.GONE);
        }
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(mContext,"game_list_simple_v2"))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);
        holder.recyclerView.setAdapter(adapter);
        adapter.addItems(dateBean.getData());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_game_list_simple;
    }

    public class ViewHolder extends AbsHolder {
        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            //初始化view
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
