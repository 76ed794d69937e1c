/*
 * Binds a home-page item whose first data entry drives a header, followed by a vertical list of
 * all entries. onBindViewHolder reads dateBean.getData() and chooses a header branch from whether
 * the first entry has a video picture and a video URL. With both, it shows an inline player built
 * fresh by createVideoView. With a picture only, it shows a cover image sized to the bitmap's
 * aspect ratio. With neither, the header is hidden. A tag on the cover ImageView ties each
 * asynchronous image load to the entry the row currently shows, and clicks route to game detail
 * through _mFragment.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import cn.jzvd.Jzvd;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavizo.app.App;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;
import com.zszsy.gamegh.R;

import gb.MainSignleGameItem;

import com.orhanobut.logger.Logger;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;

import transform.RoundedCornersTransform;

/**
 * @describe 首页单游戏
 */
public class MainSignleGameHolder extends BaseItemHolder<MainSignleGameItem, MainSignleGameHolder.ViewHolder> {

    public MainSignleGameHolder(Context context) {
        super(context);
    }

    /**
     * Builds a 16:9 player whose width is the screen width minus 60dp, clipped to 5dp rounded
     * corners. For example, a 1080px screen at density 3 gives 1080-180=900px wide and
     * (int)(900/1.777…)=506px high.
     */
    private View createVideoView(final Context context,String videoPic,String videoUrl) {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        //解决私游列表视频宽高都和间隔有关系
        int itemTotalMargin = DisplayUtils.dip2px(context, 60);
        int videoTotalWidth = screenWidth - itemTotalMargin;

        // 创建JzvdStd视频播放器
        JzvdStdVolumeAfterFullscreen jzvdStd = new JzvdStdVolumeAfterFullscreen(context);

        // 设置布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                videoTotalWidth, (int) (videoTotalWidth / (16f / 9f)));
        params.setMargins(0, 0, 0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        jzvdStd.setLayoutParams(params);

        // 设置圆角裁剪（5dp）
        jzvdStd.setClipToOutline(true);
        // The outline is computed at draw time from the view's real width and height, so the
        // rounded clip follows the laid-out size rather than the requested params.
        jzvdStd.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dip2px(context, 5));
            }
        });
        // With an empty URL the player is returned with no poster and no source; onBindViewHolder
        // only calls this after checking that both picture and URL are non-empty.
        if(TextUtils.isEmpty(videoUrl)){
            return jzvdStd;
        }
        // 加载封面图（使用Glide）
        Glide.with(context)
                .asBitmap()
                .load(videoPic)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornersTransform(context, DisplayUtils.dip2px(context, 5)))
                .into(jzvdStd.posterImageView);

        Logger.d("视频链接：" + videoUrl);
        // The player is set up with the address returned by App.getProxy(context).getProxyUrl, not
        // with videoUrl itself.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)：" + proxyUrl);

        // 设置视频源
        jzvdStd.setUp(proxyUrl,
                "", // 视频标题（可选）
                Jzvd.SCREEN_NORMAL, JZExoPlayer.class);

        return jzvdStd;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainSignleGameItem data) {
        // getData() must be non-null; only its first entry fills the header, and an empty list
        // takes the else branch below.
        MainHomePageDataVo.DateBean dateBean = data.getDateBean();
        if (dateBean.getData().size() > 0) {
            MainHomePageDataVo.ImageDataBean imageDataBean = dateBean.getData().get(0);
            if (imageDataBean != null) {
                holder.titleView.setText(imageDataBean.getTitle());
                // The tag records which entry this row now shows; the image callback compares it
                // by identity to drop a bitmap that arrives after the row was rebound to another
                // entry.
                holder.bigImageView.setTag(R.id.big_image, imageDataBean);
                // A URL without a picture falls through to the last branch and hides the header,
                // the same as having neither.
                if(!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && !TextUtils.isEmpty(imageDataBean.getVideo_url())){
                    holder.videoContainer.setVisibility(View.VISIBLE);
                    holder.bigImageView.setVisibility(View.GONE);
                    // The container is emptied just below before a new player is added, so
                    // rebinding replaces the player instead of stacking a second one.
                    holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);
                    //移除视频容器中的所有视图
                    holder.videoContainer.removeAllViews();

                    // 创建JzvdStd视频播放器
                    View jzvdStd = createVideoView(mContext, imageDataBean.getVideo_pic(), imageDataBean.getVideo_url());

                    // 添加到容器中
                    holder.videoContainer.addView(jzvdStd);

                }else if(!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && TextUtils.isEmpty(imageDataBean.getVideo_url())){
                    holder.bigImageView.setVisibility(View.VISIBLE);
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);
                    // Glide loads into a SimpleTarget rather than the ImageView so the view's
                    // height can be set from the decoded bitmap's size.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(imageDataBean.getVideo_pic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .transform(new RoundedCornersTransform(mContext, DisplayUtils.dip2px(mContext, 5)))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if(resource!=null && holder.bigImageView.getTag(R.id.big_image) == imageDataBean){
                                        if(holder.bigImageView.getLayoutParams()!=null){
                                            holder.bigImageView.setImageBitmap(resource);
                                            // The cast assumes the cover image sits in a
                                            // RelativeLayout.
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImageView.getLayoutParams();

                                            //解决私游列表视频宽高都和间隔有关系
                                            int itemTotalMargin = DisplayUtils.dip2px(mContext, 60);
                                            int videoTotalWidth = DisplayUtils.getScreenWidth(mContext) - itemTotalMargin;
                                            // Multiplying before dividing keeps integer precision;
                                            // for example, a 600x400 bitmap with a 900px target
                                            // width gives 400*900/600=600px high.
                                            int imageHeight = resource.getHeight()*videoTotalWidth/resource.getWidth();

                                            layoutParams.width = videoTotalWidth;
                                            layoutParams.height = imageHeight;
                                            holder.bigImageView.setLayoutParams(layoutParams);
                                        }
                                    }

                                }
                            });
                    // The click listener is set only in the picture-only branch.
                    holder.bigImageView.setOnClickListener(v -> onImageClick(imageDataBean, v));
                }else{
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.bigImageView.setVisibility(View.GONE);
                    holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
                }

                // A new layout manager and adapter are built on every bind. The list shows every
                // entry, the first one included, each bound by MainGameNormalItemHolder with
                // _mFragment under both fragment tags.
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter.Builder<>()
                        .register(MainHomePageDataVo.ImageDataBean.class, new MainGameNormalItemHolder(mContext))
                        .build()
                        .putTag(R.id.tag_fragment, _mFragment)
                        .putTag(R.id.tag_sub_fragment, _mFragment);
                holder.recyclerView.setAdapter(baseRecyclerAdapter);
                baseRecyclerAdapter.setDatas(dateBean.getData());
            }
        } else {
            // With no entries rl_video is hidden and the title and list are cleared.
            holder.bigImageView.setTag(R.id.big_image, null);
            holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
            holder.titleView.setText(null);
            holder.recyclerView.setAdapter(null);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_main_signle_game;
    }


    /**
     * Looks up the title, list, video container and cover image once per inflated row.
     */
    public class ViewHolder extends AbsHolder {

        private TextView titleView;
        private RecyclerView recyclerView;
        private FrameLayout videoContainer;
        private ImageView bigImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = findViewById(R.id.tv_title);
            recyclerView = findViewById(R.id.recycler_view);
            videoContainer = findViewById(R.id.fl_game_video);
            bigImageView = findViewById(R.id.big_image);
        }

    }

    /**
     * Does nothing when _mFragment is null; otherwise it opens detail with the entry's game id and
     * game type.
     */
    private void onImageClick(MainHomePageDataVo.ImageDataBean itemBean, View itemView) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(itemBean.getGameid(), itemBean.getGame_type());
        }
    }

    /**
     * Shows itemCount ImageViews; the one at selectedPosition gets selectedDrawable as background
     * and every other one gets unselectedDrawable.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        private int selectedPosition; // 当前选中的position
        private int itemCount; // item 数量
        private Drawable selectedDrawable;
        private Drawable unselectedDrawable;
        private int itemMargin;

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setBackground(position == selectedPosition ? selectedDrawable : unselectedDrawable);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(mContext);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(itemMargin, itemMargin, itemMargin, itemMargin); // 指定间距
            imageView.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }
    }
}
