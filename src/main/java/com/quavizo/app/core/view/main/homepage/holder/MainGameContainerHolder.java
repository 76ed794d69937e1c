/*
 * Binds one home-page section built around a "container": a styled heading, a cover image, and up
 * to three game rows, with a "more" link shown when the list is longer. The host adapter calls
 * onBindViewHolder with a MainGameContainerItem. Each bind builds a new list adapter, cancels any
 * cover load still pending from the previous bind, and then lays out the view in one of two ways:
 * with rows, or with decorative background images when there is no list. Taps on the cover and on
 * "more" both open the game collection page for the container's id.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.view.main.new0809.NewMainPageGameCollectionFragment;
import com.zszsy.gamegh.R;

import gb.MainGameContainerItem;

import com.bumptech.glide.request.target.SimpleTarget;

import util.DisplayUtils;

import transform.RoundedCornersTransform;

public class MainGameContainerHolder extends BaseItemHolder<MainGameContainerItem, MainGameContainerHolder.ViewHolder> {

    public MainGameContainerHolder(Context context) {
        super(context);
    }

    /**
     * Opens the collection page for this container's id; nothing happens while no host fragment is
     * set.
     */
    private void onContainerClick(MainHomePageDataVo.ContainerDataBean data, View view) {
        if (_mFragment != null) {
            _mFragment.startFragment(NewMainPageGameCollectionFragment.newInstance(true, data.getId()));
        }
    }

    /**
     * Opens the same page as a tap on the cover, for the same container.
     */
    private void onMoreClick(MainHomePageDataVo.ContainerDataBean data, View view) {
        if (_mFragment != null) {
            _mFragment.startFragment(NewMainPageGameCollectionFragment.newInstance(true, data.getId()));
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainGameContainerItem item) {
        MainHomePageDataVo.DateBean data = item.getDateBean();
        // Set title with style if needed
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

        // Setup RecyclerView
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows use MainGameNormalItemHolder, and the fragment is stored under both tags on this
        // new adapter.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                .register(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(mContext))
                .build()
                .putTag(R.id.tag_fragment, _mFragment)
                .putTag(R.id.tag_sub_fragment, _mFragment);
        holder.recyclerView.setAdapter(adapter);

        MainHomePageDataVo.ContainerDataBean container = data.getContainer();
        // Any earlier cover load for this view is cancelled before the new section is bound.
        Glide.with(mContext).clear(holder.coverTarget);
        holder.coverTarget = null;
        // Everything below depends on a container; with none, the title and an empty list
        // adapter are bound and the cover, links and backgrounds are cleared.
        if (container != null) {
            // Load image
            holder.coverTarget = Glide.with(mContext).asBitmap()
                    .load(container.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, 5))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Width is the screen width minus 60dp, and height follows the
                            // bitmap's ratio. For example, 1000px wide and a 600×300 bitmap give a
                            // height of 500px.
                            if (resource != null && holder.bigImage.getLayoutParams() != null) {
                                holder.bigImage.setImageBitmap(resource);
                                ViewGroup.LayoutParams lp = holder.bigImage.getLayoutParams();
                                int width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60.0F);
                                int height = width * resource.getHeight() / resource.getWidth();
                                lp.width = width;
                                lp.height = height;
                                holder.bigImage.setLayoutParams(lp);
                            }
                        }

                        // Runs when Glide clears this target, for example through the clear at the
                        // start of the next bind, and puts the placeholder back so the view does
                        // not keep a bitmap Glide may reuse.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            holder.bigImage.setImageDrawable(placeholder);
                        }
                    });

            holder.bigImage.setOnClickListener(v -> onContainerClick(container, v));

            // The cast requires big_image to sit directly in a ConstraintLayout; its top margin is
            // changed below, depending on whether rows are shown.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.bigImage.getLayoutParams();
            // Setup data list
            if (container.getList() != null && container.getList().size() > 0) {
                holder.recyclerView.setVisibility(View.VISIBLE);
                if (container.getList().size() > 3) {
                    adapter.setDatas(container.getList().subList(0, 3));
                    holder.more.setVisibility(View.VISIBLE);
                } else {
                    adapter.setDatas(container.getList());
                    holder.more.setVisibility(View.GONE);
                }
                holder.imageBg.setVisibility(View.GONE);
                holder.imageBgSecondary.setVisibility(View.GONE);
                lp.setMargins(0, DisplayUtils.dip2px(mContext, 5.0F), 0, 0);
            } else {
                // With no rows, the two background images fill the space instead, and the cover
                // moves down to a 10dp top margin.
                holder.imageBg.setVisibility(View.VISIBLE);
                holder.imageBgSecondary.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                holder.more.setVisibility(View.GONE);
                lp.setMargins(0, DisplayUtils.dip2px(mContext, 10.0F), 0, 0);
            }
            // The margin change takes effect only after the params are set back on the view.
            holder.bigImage.setLayoutParams(lp);

            // Set more button click listener
            holder.more.setOnClickListener(v -> onMoreClick(container, v));
        } else {
            // Removes the previous section's cover, link and backgrounds, so that a recycled view
            // shows none of them.
            holder.bigImage.setImageDrawable(null);
            holder.bigImage.setOnClickListener(null);
            holder.more.setOnClickListener(null);
            holder.more.setVisibility(View.GONE);
            holder.imageBg.setVisibility(View.GONE);
            holder.imageBgSecondary.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_game_container;
    }

    public class ViewHolder extends AbsHolder {
        private TextView title;
        private RecyclerView recyclerView;
        private ImageView imageBg;
        private ImageView imageBgSecondary;
        private ImageView bigImage;
        private TextView more;
        /**
         * Holds the in-flight cover request, or null, so that the next bind can cancel it.
         */
        private SimpleTarget<Bitmap> coverTarget;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            imageBg = (ImageView) findViewById(R.id.iv_image_bg);
            imageBgSecondary = (ImageView) findViewById(R.id.iv_image_bg1);
            bigImage = (ImageView) findViewById(R.id.big_image);
            more = (TextView) findViewById(R.id.tv_more);
        }
    }
}
