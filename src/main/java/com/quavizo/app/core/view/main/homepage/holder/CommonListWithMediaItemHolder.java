/*
 * Binds a home-page section with a two-color title, an optional media area chosen by the first
 * data entry, and a vertical list of all entries. The first entry's video_pic and video_url choose
 * between three outcomes: an inline video player built by createVideoPlayer, a rounded cover image
 * that opens game details, or no media area. The list underneath uses a BaseRecyclerAdapter that
 * binds each ImageDataBean with MainGameNormalItemHolder. The player container's children and the
 * cover request in coverTarget are reset on each bind, because ViewHolders are reused.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import cn.jzvd.Jzvd;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import gb.CommonListWithMediaItem;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;

import transform.RoundedCornersTransform;

import com.orhanobut.logger.Logger;

public class CommonListWithMediaItemHolder extends BaseItemHolder<CommonListWithMediaItem, CommonListWithMediaItemHolder.ViewHolder> {

    public CommonListWithMediaItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommonListWithMediaItem item) {
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        // Unlike the other banner holders, an empty title is set INVISIBLE rather than GONE, so
        // the title row keeps its space.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String title = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                title += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                title += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(title);
            // No empty-color check is made here. parseColor throws on a missing or unparseable
            // color, and the catch keeps the default color; this applies to the title and the
            // sub_title alike. Spans follow the joined text: "Top" + "10" gives 0..3 and 3..5.
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    ForegroundColorSpan titleSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    spannableString.setSpan(titleSpan, 0, dateBean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }

            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    ForegroundColorSpan subTitleSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    spannableString.setSpan(subTitleSpan, title.length() - dateBean.getSub_title().length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }catch (Exception e){

                }
            }

            holder.titleView.setText(spannableString);
        }

        //判断是否有视频数据
        //视频图片和视频地址均不为空，显示优先级1，视频和封面
        if (dateBean.getData().size() > 0){
            MainHomePageDataVo.ImageDataBean imageDataBean = dateBean.getData().get(0);
            if (!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && !TextUtils.isEmpty(imageDataBean.getVideo_url())) {
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.bigImage.setVisibility(View.GONE);
                holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);

                // Clearing first stops players from piling up when a recycled row is bound again.
                // A new player is built on every bind.
                holder.videoContainer.removeAllViews();
                View player = createVideoPlayer(mContext, imageDataBean.getVideo_pic(), imageDataBean.getVideo_url());
                holder.videoContainer.addView(player);
            } else if(!TextUtils.isEmpty(imageDataBean.getVideo_pic()) && TextUtils.isEmpty(imageDataBean.getVideo_url())){
                //视频图片不为空，地址为空，显示优先级2，封面大图，点击跳转
                holder.bigImage.setVisibility(View.VISIBLE);
                holder.videoContainer.setVisibility(View.GONE);
                holder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);

                // Cancels the cover request from the previous bind, so a late bitmap for another
                // item can't land in this reused ImageView.
                Glide.with(mContext).clear(holder.coverTarget);
                holder.coverTarget = Glide.with(mContext)
                        .asBitmap()
                        .load(imageDataBean.getVideo_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new RoundedCornersTransform(mContext, DisplayUtils.dip2px(mContext, 5f)))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                // These guards skip resizing when the bitmap or the layout params
                                // are missing.
                                if(resource == null ){
                                    return;
                                }
                                if (holder.bigImage.getLayoutParams() == null) {
                                    return;
                                }
                                holder.bigImage.setImageBitmap(resource);

                                //调整大图的高度
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bigImage.getLayoutParams();
                                // The bitmap's aspect ratio is kept at the screen width minus
                                // 60dp. At 900 wide, a 600x400 bitmap gives 900*400/600 = 600
                                // high.
                                int width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60f);
                                int height = width * resource.getHeight() / resource.getWidth();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                holder.bigImage.setLayoutParams(layoutParams);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Swaps in the placeholder when Glide clears the request, so the
                                // view stops showing a bitmap Glide may reuse.
                                holder.bigImage.setImageDrawable(placeholder);
                            }
                        });

                //点击大图跳转游戏详情
                holder.bigImage.setOnClickListener(view -> openGameDetail(imageDataBean, view));
            }else{
                // When neither media mode applies, both media views and rl_video are hidden.
                holder.videoContainer.setVisibility(View.GONE);
                holder.bigImage.setVisibility(View.GONE);
                holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
            }
            //展示下面的列表
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            // The list shows every entry, including the first one used for the media area. Each
            // ImageDataBean is bound by MainGameNormalItemHolder, and the same _mFragment is
            // stored under both tag keys.
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter.Builder<>()
                    .register(MainHomePageDataVo.ImageDataBean.class,
                            new MainGameNormalItemHolder(mContext))
                    .build()
                    .putTag(R.id.tag_fragment, this._mFragment)
                    .putTag(R.id.tag_sub_fragment, this._mFragment);
            holder.recyclerView.setAdapter(adapter);

            // The data is handed over after the adapter is attached to the RecyclerView.
            adapter.setDatas(dateBean.getData());
        }else{
            //不展示视频区域
            holder.findViewById(R.id.rl_video).setVisibility(View.GONE);
            // Removing the adapter clears any rows left from an earlier bind of this recycled
            // view.
            holder.recyclerView.setAdapter(null);
        }
    }

    public class ViewHolder extends AbsHolder {

        private TextView titleView;

        private RecyclerView recyclerView;

        private FrameLayout videoContainer;

        private ImageView bigImage;

        /**
         * Kept across binds so the next bind can clear this row's earlier cover request before
         * starting a new one.
         */
        private SimpleTarget<Bitmap> coverTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) findViewById(R.id.tv_title);

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            videoContainer = (FrameLayout) findViewById(R.id.fl_game_video);
            bigImage = (ImageView) findViewById(R.id.big_image);
        }
    }

    /**
     * A dot indicator: it draws count ImageViews, giving the one at selectedIndex selectedDrawable
     * and the rest normalDrawable. The dots are created with owner's context.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {

        private Drawable normalDrawable;
        private Drawable selectedDrawable;
        private int selectedIndex;
        private int count;

        private int dotMargin;

        CommonListWithMediaItemHolder owner;

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ImageView itemView = (ImageView) viewHolder.itemView;
            itemView.setBackground(selectedIndex == position ? selectedDrawable : normalDrawable);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView itemView = new ImageView(owner.mContext);
            // RecyclerView.LayoutParams is a MarginLayoutParams, so setMargins puts dotMargin on
            // every side of each dot.
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            itemView.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_slide_with_media_layout;
    }

    /**
     * 创建视频播放器
     */
    private View createVideoPlayer(Context context, String bannerUrl, String videoUrl) {

        //左右间距
        int playerWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 60f);

        JzvdStdVolumeAfterFullscreen player = new JzvdStdVolumeAfterFullscreen(context);
        // The height is width / 1.7777778, which gives a 16:9 frame: 900 wide gives 506 high.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(playerWidth, (int) (playerWidth * 1 / 1.7777778F));
        params.setMargins(0, 0, 0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        player.setLayoutParams(params);

        // Clipping to the outline below rounds the video's corners by 5dp. getOutline reads the
        // view's current size, so the rounding follows layout changes.
        player.setClipToOutline(true);

        player.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dip2px(context, 5f));
            }
        });

        // With no video URL, the bare player is returned with no poster and no source. The bind
        // path calls this method only with a non-empty URL.
        if (TextUtils.isEmpty(videoUrl)) {
            return player;
        }

        // The poster shows the cover, with the same 5dp rounding, before playback starts.
        Glide.with(context)
                .asBitmap()
                .load(bannerUrl)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornersTransform(context, DisplayUtils.dip2px(context, 5f)))
                .into(player.posterImageView);

        Logger.d("视频链接：" + videoUrl);
        // Playback uses the URL returned by App.getProxy(...).getProxyUrl instead of the raw one,
        // and both URLs are logged.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)：" + proxyUrl);
        // Sets the player up in normal (not fullscreen) screen mode with an empty title, using
        // JZExoPlayer as the media engine.
        player.setUp(proxyUrl, "", Jzvd.SCREEN_NORMAL, JZExoPlayer.class);
        return player;
    }

    /**
     * 进入游戏详情
     */
    private void openGameDetail(MainHomePageDataVo.ImageDataBean imageDataBean, View view) {
        // Without an attached fragment, the tap does nothing.
        if (_mFragment != null) {
            _mFragment.goGameDetail(imageDataBean.getGameid(), imageDataBean.getGame_type());
        }
    }


}
