/*
 * Binds a forum post summary to a list item. The first picture, title and summary each show or
 * hide depending on whether the data has them, then the author avatar, nickname and like count are
 * filled in. The showLiked flag, fixed at construction, picks the liked or plain like styling;
 * when it is set, a tap on the like area asks the host CommunityUserLikeListFragment to unlike the
 * post. Tapping the card opens a post detail page chosen by the post's feature value. Both click
 * paths go through the host fragment that initView reads from the item view's tag.
 */
package com.quavizo.app.core.view.community.user.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AbsHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.forum.ForumListVo;
import com.quavizo.app.core.view.community.user.CommunityUserLikeListFragment;
import com.quavizo.app.core.view.game.forum.ForumDetailFragment;
import com.quavizo.app.core.view.game.forum.ForumLongDetailFragment;
import com.zszsy.gamegh.R;

import util.DisplayUtils;

import imageloader.ImageLoader2;

public class CommunityForumItemHolder extends BaseItemHolder<ForumListVo.DataBean, CommunityForumItemHolder.ViewHolder> {

    private float scale;
    /**
     * This is set once per holder, so every item it binds gets the same like styling and
     * behaviour.
     */
    private boolean showLiked;

    BaseFragment fragment;

    public CommunityForumItemHolder(Context context, boolean showLiked) {
        super(context);
        scale = DisplayUtils.getDensity(context);
        this.showLiked = showLiked;
    }

    @Override
    public CommunityForumItemHolder.ViewHolder createViewHolder(View itemView) {
        return new CommunityForumItemHolder.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityForumItemHolder.ViewHolder holder, @NonNull ForumListVo.DataBean data) {

        // Only the first picture is shown, and a null or empty list hides the image view.
        if (data.getPic() != null && data.getPic().size() > 0) {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext, data.getPic().get(0), holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        // Each optional field sets its visibility in both branches, because views are reused and
        // would otherwise keep the previous item's state.
        if (!TextUtils.isEmpty(data.getTitle())) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.getTitle());
        } else {
            holder.title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getSummary())) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(data.getSummary());
        } else {
            holder.content.setVisibility(View.GONE);
        }

        ImageLoader2.loadIcon(mContext, data.getIcon(), holder.avatar);
        holder.nickname.setText(data.getNickname());

        if (showLiked) {  //被赞过的论坛帖子
            holder.likeIcon.setImageResource(R.mipmap.ic_fragment_forum_detail_long_like_2);
            holder.likeCount.setTextColor(Color.parseColor("#5571FE"));
            holder.likeCount.setText(String.valueOf(data.getLike_count()));

            // The unlike request goes to the host fragment, which is cast to
            // CommunityUserLikeListFragment; the other branch attaches no listener to the like
            // area.
            holder.likeLayout.setOnClickListener(view -> {
                if (fragment != null) {
                    ((CommunityUserLikeListFragment) fragment).unlike(data);
                }
            });

        } else {  //未被赞的论坛帖子
            holder.likeIcon.setImageResource(R.mipmap.ic_fragment_forum_detail_long_like_1);
            holder.likeCount.setTextColor(Color.parseColor("#666666"));
            holder.likeCount.setText(String.valueOf(data.getLike_count()));
        }


        holder.bgLayout.setOnClickListener(view -> {
            if (fragment != null) {
                int tid = data.getTid();
                // Feature 1 opens ForumDetailFragment and feature 2 opens ForumLongDetailFragment,
                // both with tid as a string (for example, tid 305 becomes "305"). Any other
                // feature value makes the tap do nothing.
                if (data.getFeature() == 1) {
                    fragment.startFragment(ForumDetailFragment.newInstance(tid + ""));
                } else if (data.getFeature() == 2) {
                    fragment.startFragment(ForumLongDetailFragment.newInstance(tid + ""));
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // This is null when the item view has no fragment under tag_sub_fragment, and then both
        // the unlike tap and the open-post tap are ignored.
        fragment = (BaseFragment) view.getTag(R.id.tag_sub_fragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_community_forum;
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout bgLayout;

        private ShapeableImageView image;
        private TextView title;
        private TextView content;

        private ShapeableImageView avatar;
        private TextView nickname;

        private LinearLayout likeLayout;
        private ImageView likeIcon;
        private TextView likeCount;

        public ViewHolder(View itemView) {
            super(itemView);
            bgLayout = (LinearLayout) itemView.findViewById(R.id.ll_bg);

            image = (ShapeableImageView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content = (TextView) itemView.findViewById(R.id.tv_content);

            avatar = (ShapeableImageView) itemView.findViewById(R.id.iv_icon);
            nickname = (TextView) itemView.findViewById(R.id.tv_name);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.ll_like);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            likeCount = (TextView) itemView.findViewById(R.id.tv_like);
        }
    }
}
