/*
 * Extends the normal game list row with a media area. After the base row is bound, one of three
 * states is picked from the model's video_pic and video_url. When both are set, a new rounded
 * video player is built inside videoContainer. When only the picture is set, a cover bitmap is
 * loaded with Glide and sized to the row width, and clicking it opens game detail; when neither
 * applies, the whole rl_video area is hidden. A cover request left over from the previous bind is
 * cleared first, and both the player and the cover take their width as screen width minus 60dp.
 */
package com.quavizo.app.core.view.game.holder;

import cn.jzvd.Jzvd;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quavizo.app.App;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameNormalItemHolder;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;
import com.zszsy.gamegh.R;

import com.orhanobut.logger.Logger;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DisplayUtils;

import transform.RoundedCornersTransform;

public class HtmlGameItemHolder extends GameNormalItemHolder {

    public HtmlGameItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal_html;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final GameNormalItemHolder.ViewHolder holder, @NonNull GameInfoVo model) {
        // The base row binding runs first, and the media area is set up on top of it.
        super.onBindViewHolder(holder, model);
        // Cancels the cover request started by an earlier bind of this recycled holder, so a late
        // bitmap cannot land in the row now shown.
        Glide.with(mContext).clear(((ViewHolder) holder).coverTarget);
        if (!TextUtils.isEmpty(model.getVideo_pic()) && !TextUtils.isEmpty(model.getVideo_url())) {
            // show the video player instead of the cover image
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.videoContainer.setVisibility(View.VISIBLE);
            viewHolder.coverImage.setVisibility(View.GONE);

            viewHolder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);

            // The old player is removed before the new one is added, so the container holds
            // exactly one player per bind.
            viewHolder.videoContainer.removeAllViews();
            View view = createVideoView(mContext, model.getVideo_pic(), model.getVideo_url());
            viewHolder.videoContainer.addView(view);

        } else if (!TextUtils.isEmpty(model.getVideo_pic()) && TextUtils.isEmpty(model.getVideo_url())) {
            //cover page
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.coverImage.setVisibility(View.VISIBLE);
            viewHolder.videoContainer.setVisibility(View.GONE);

            viewHolder.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);

            // The target is kept on the holder so the next bind can clear it.
            viewHolder.coverTarget = Glide.with(mContext).asBitmap().load(model.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornersTransform(mContext, DisplayUtils.dip2px(mContext, 5)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Returns early when coverImage has no layout params, since those
                            // params are cast and changed below.
                            if (resource == null || viewHolder.coverImage.getLayoutParams() == null) {
                                return;
                            }

                            viewHolder.coverImage.setImageBitmap(resource);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.coverImage.getLayoutParams();

                            // The height keeps the bitmap's aspect ratio: at 1080px screen width
                            // and density 3 the width is 900, and a 600x400 bitmap gives
                            // 400*900/600 = 600. The multiplication happens before the integer
                            // division.
                            int designWidth = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 60);
                            int designHeight = resource.getHeight() * designWidth / resource.getWidth();

                            layoutParams.width = designWidth;
                            layoutParams.height = designHeight;

                            viewHolder.coverImage.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // On clear, the placeholder is shown so the image view does not keep a
                            // bitmap that Glide has released.
                            viewHolder.coverImage.setImageDrawable(placeholder);
                        }
                    });
            // Only the cover-only state sets a click listener on coverImage.
            viewHolder.coverImage.setOnClickListener((v) -> onCoverClick(model, v));
        } else {
            // hide the video area
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.videoContainer.setVisibility(View.GONE);
            viewHolder.coverImage.setVisibility(View.GONE);
            viewHolder.findViewById(R.id.rl_video).setVisibility(View.GONE);
        }
    }

    /**
     * Builds a 16:9 player as wide as the row: at 1080px screen width and density 3 the width is
     * 900 and the height is 900/1.777… = 506.25, truncated to 506.
     */
    private View createVideoView(Context context, String cover, String videoUrl) {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int videoWidth = (screenWidth - DisplayUtils.dip2px(context, 60));
        int videoHeight = (int) (videoWidth / (16f / 9f));

        JzvdStdVolumeAfterFullscreen jzvdStd = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams playerParms = new FrameLayout.LayoutParams(videoWidth, videoHeight);
        playerParms.setMargins(0, 0, 0, 0);
        playerParms.gravity = Gravity.CENTER_VERTICAL;
        jzvdStd.setLayoutParams(playerParms);

        // Clipping to the outline rounds the corners by 5dp, and the outline uses the view's
        // current size each time it is queried.
        jzvdStd.setClipToOutline(true);
        jzvdStd.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtils.dip2px(context, 5));
            }
        });
        // An empty URL returns a bare player with no poster and no source; onBindViewHolder only
        // calls this with a non-empty URL.
        if (TextUtils.isEmpty(videoUrl)) {
            return jzvdStd;
        }

        Glide.with(context).asBitmap().load(cover)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornersTransform(context, DisplayUtils.dip2px(context, 5)))
                .into(jzvdStd.posterImageView);

        Logger.d("视频链接：" + videoUrl);
        // The player is set up with the URL from the App proxy rather than the raw URL, in normal
        // screen mode, with JZExoPlayer as the media engine.
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger.d("视频链接(proxyUrl)：" + proxyUrl);
        jzvdStd.setUp(proxyUrl, "", Jzvd.SCREEN_NORMAL, JZExoPlayer.class);

        return jzvdStd;
    }

    /**
     * Opens game detail by id and type only when a host fragment is set.
     */
    private void onCoverClick(GameInfoVo model, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(model.getGameid(), model.getGame_type());
        }
    }

    /**
     * Adds the video container, the cover image and the current cover load target to the base
     * row's views.
     */
    public class ViewHolder extends GameNormalItemHolder.ViewHolder {
        private FrameLayout videoContainer;
        private ImageView coverImage;
        private SimpleTarget<Bitmap> coverTarget;

        public ViewHolder(View itemView) {
            super(itemView);

            videoContainer = (FrameLayout) itemView.findViewById(R.id.fl_game_video);
            coverImage = (ImageView) itemView.findViewById(R.id.big_image);
        }
    }

}
