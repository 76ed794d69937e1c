/*
 * Binds one home-page section that has a styled heading, a large cover of the section's first
 * game, and a grid of at most three menu entries. The host adapter creates a ViewHolder and calls
 * onBindViewHolder with a HotGameWithMenuItem, whose DateBean supplies all of the content. Taps on
 * the cover or the game-info block open the first game's detail page through the host fragment,
 * and taps in the grid are handled by HotGameMenuListHolder. The ViewHolder keeps the pending
 * cover load so that the next bind can cancel it before starting its own.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.zszsy.gamegh.R;

import gb.HotGameWithMenuItem;

import com.bumptech.glide.request.target.SimpleTarget;

import util.DisplayUtils;

import transform.RoundedCornersTransform;

public class HotGameWithMenuListHolder extends BaseItemHolder<HotGameWithMenuItem, HotGameWithMenuListHolder.ViewHolder> {

    public HotGameWithMenuListHolder(Context context) {
        super(context);
    }

    /**
     * Does nothing while no host fragment is set; otherwise opens the detail page for the tapped
     * game's id and type.
     */
    private void onGameClick(MainHomePageDataVo.ImageDataBean data, View view) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    /**
     * Always targets the first game in the section, and does nothing when that list is empty or
     * its first element is null.
     */
    private void onGameInfoClick(MainHomePageDataVo.DateBean data, View view) {
        if (_mFragment != null && !data.getData().isEmpty() && data.getData().get(0) != null) {
            MainHomePageDataVo.ImageDataBean imageDataBean = data.getData().get(0);
            _mFragment.goGameDetail(imageDataBean.getGameid(), imageDataBean.getGame_type());
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotGameWithMenuItem item) {
        MainHomePageDataVo.DateBean data = item.getDateBean();
        
        // Set title
        if (TextUtils.isEmpty(data.getTitle()) && TextUtils.isEmpty(data.getSub_title())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(data.getTitle())) {
                title += data.getTitle();
            }
            if (!TextUtils.isEmpty(data.getSub_title())) {
                title += data.getSub_title();
            }
            SpannableString styledTitle = new SpannableString(title);
            if (!TextUtils.isEmpty(data.getTitle())) {
                try {
                    styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor(data.getTitle_color())), 0, data.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // ignore
                }
            }
            if (!TextUtils.isEmpty(data.getSub_title())) {
                try {
                    styledTitle.setSpan(new ForegroundColorSpan(Color.parseColor(data.getSub_title_color())), title.length() - data.getSub_title().length(), title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    // ignore
                }
            }
            holder.title.setText(styledTitle);
        }

        // A recycled view still holds the previous section's name, bitmap and click listener, so
        // these are reset first; without this, a section with no games would show stale content.
        holder.gameName.setText("");
        holder.bigImage.setImageDrawable(null);
        holder.bigImage.setOnClickListener(null);
        // Clearing the earlier Glide target cancels a slow load that could otherwise land after
        // this bind and overwrite the new cover.
        if (holder.coverTarget != null) {
            Glide.with(mContext).clear(holder.coverTarget);
            holder.coverTarget = null;
        }
        // Only the first game of the section is shown; any later games are not displayed here.
        if (data.getData().size() > 0) {
            MainHomePageDataVo.ImageDataBean firstGame = data.getData().get(0);
            if (firstGame != null) {
                holder.gameName.setText(firstGame.getGamename());
                holder.coverTarget = Glide.with(mContext).asBitmap()
                        .load(firstGame.getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new RoundedCornersTransform(mContext, 5))
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource != null && holder.bigImage.getLayoutParams() != null) {
                                    holder.bigImage.setImageBitmap(resource);
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                    // The cover spans the screen width minus 60dp, and its height
                                    // keeps the bitmap's aspect ratio. For example, a width of
                                    // 1000px and an 800×400 bitmap give 1000 × 400 / 800 = 500px;
                                    // the integer division truncates.
                                    int width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60.0F);
                                    int height = width * resource.getHeight() / resource.getWidth();
                                    lp.width = width;
                                    lp.height = height;
                                    holder.bigImage.setLayoutParams(lp);
                                }
                            }
                        });
                holder.bigImage.setOnClickListener(v -> onGameClick(firstGame, v));
            }
        }

        // Set game info click listener
        holder.findViewById(R.id.ll_game_info).setOnClickListener(v -> onGameInfoClick(data, v));

        // Setup RecyclerView
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A fresh adapter is created on every bind, mapping AdditoionalDataBean items to
        // HotGameMenuListHolder, and the same fragment is stored under both fragment tags.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(MainHomePageDataVo.AdditoionalDataBean.class, new HotGameMenuListHolder(mContext))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);
        holder.recyclerView.setAdapter(adapter);
        // The grid shows at most three entries, which is one row of the three-column layout; a
        // list of five shows only its first three.
        if(data.getAdditional_data().size() > 3){
            adapter.setDatas(data.getAdditional_data().subList(0, 3));
        }else{
            adapter.setDatas(data.getAdditional_data());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_hot_game_with_menu;
    }

    public class ViewHolder extends AbsHolder {
        private TextView title;
        private RecyclerView recyclerView;
        private TextView gameName;
        private ImageView bigImage;
        /**
         * Holds the in-flight cover request, so that the next bind can clear it.
         */
        private SimpleTarget<Bitmap> coverTarget;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            gameName = (TextView) findViewById(R.id.tv_gamename);
            bigImage = (ImageView) findViewById(R.id.big_image);
        }
    }
}
