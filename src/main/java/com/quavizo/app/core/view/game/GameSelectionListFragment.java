/*
 * Shows a curated list of new games under a header cover image, filled by a single request made
 * when the view is set up. initView inflates the header, keeps its image view in coverImage and
 * then calls loadSelectionList, whose callback shows or hides that image and appends the game
 * rows. If the list is missing or empty, one placeholder row is added instead. Tapping the cover
 * builds a jump target from the cover's page type and parameter and hands it to JumpHelper.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameSelectionItemVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.game.holder.SelectionGameItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

public class GameSelectionListFragment extends BaseListFragment<GameViewModel> {

    /**
     * Image view inside the list header. It is found in initView, which must run before
     * loadSelectionList, because the load callback reads and resizes it.
     */
    private ImageView coverImage;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Maps each row type to its holder: GameInfoVo rows use the selection game holder and
        // EmptyDataVo rows use the empty-state holder. The adapter also stores this fragment under
        // R.id.tag_fragment.
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new SelectionGameItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean shouldShowStatusBar() {
        return true;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("严选新游");
        setContentBackgroundColor(Color.parseColor("#F2F2F2"));

        // Paging and pull-to-refresh are off, so the list comes from the single loadSelectionList
        // call below.
        enableLoadMore(false);
        enablePullRefresh(false);

        // Inflated with no parent, so any layout params declared on the header's root element in
        // XML are not applied.
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_selection_head, null);

        coverImage = headerView.findViewById(R.id.iv_advertising);

        addHeaderView(headerView);

        // Runs after the header is added, so the cover and the rows appear below the title bar in
        // that order.
        loadSelectionList();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    private void loadSelectionList() {
        if (mViewModel != null) {
            mViewModel.gameSelectionList(new ResultCallback<GameSelectionItemVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();

                    // onAfter runs once the request ends, so the loading state is cleared even
                    // when onSuccess returns early or the server reports failure.
                    showSuccess();
                }

                @Override
                public void onSuccess(GameSelectionItemVo data) {
                    // A null response leaves the header and the list as they are.
                    if (data == null) {
                        return;
                    }
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            BannerVo coverVo = data.getData().getCover();
                            if (coverVo != null) {
                                // An empty picture URL hides the header image. A missing cover
                                // hides it too (see the else branch below).
                                if (TextUtils.isEmpty(coverVo.getPic())) {
                                    coverImage.setVisibility(View.GONE);
                                } else {
                                    coverImage.setVisibility(View.VISIBLE);
                                    // Loads the picture as a raw bitmap into a custom target, so
                                    // the view can be sized to the image's aspect ratio before the
                                    // bitmap is shown. The placeholder is displayed while the load
                                    // is pending.
                                    Glide.with(_mActivity)
                                            .asBitmap()
                                            .load(coverVo.getPic())
                                            .placeholder(R.mipmap.img_placeholder_v_2)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    if (resource == null) {
                                                        return;
                                                    }
                                                    // Without layout params the bitmap is neither set
                                                    // nor resized.
                                                    if (coverImage.getLayoutParams() == null) {
                                                        return;
                                                    }
                                                    coverImage.setImageBitmap(resource);
                                                    //图片宽高
                                                    ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                                                    int screenWidth = DisplayUtils.getScreenWidth(_mActivity);
                                                    // Fits the width to the screen and keeps the ratio.
                                                    // For example, a 1080 px screen and a 750×300 bitmap
                                                    // give 1080*300/750 = 432 px. Multiplying before
                                                    // dividing keeps integer precision.
                                                    int height = screenWidth * resource.getHeight() / resource.getWidth();
                                                    layoutParams.width = screenWidth;
                                                    layoutParams.height = height;
                                                    coverImage.setLayoutParams(layoutParams);
                                                }
                                            });

                                    // The click handler is attached only when a picture URL
                                    // exists.
                                    coverImage.setOnClickListener(v -> bindCoverClick(coverVo,v));
                                }
                            } else {
                                coverImage.setVisibility(View.GONE);
                            }

                            // A null or empty list adds exactly one placeholder row in place of
                            // game rows.
                            if (data.getData().getList() == null || data.getData().getList().isEmpty()) {
                                addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                GameSelectionListFragment.this.appendData(data.getData().getList());
                            }
                        }
                    } else {
                        // A response that is not OK shows its message and adds no rows.
                        ToastUtils.show(data.getMsg());
                    }
                }
            });
        }
    }

    private void bindCoverClick(BannerVo bannerVo,View v) {
        // The jump is built from the cover's page_type and param.
        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(bannerVo.getPage_type(), bannerVo.getParam());
        new JumpHelper(_mActivity).jump(jumpInfoBean);
    }
}
