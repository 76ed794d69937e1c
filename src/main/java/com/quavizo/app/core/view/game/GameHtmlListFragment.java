/*
 * Shows H5 games under a header holding an optional banner image and two tabs, "selection" and
 * "new". initView requests the data once through loadHtmlList and caches the response in
 * htmlListData. refreshListData then fills the list from that cache for the current selectedTab.
 * Tab clicks only switch selectedTab and refill from the cache, without a new request. Load-more
 * and pull-to-refresh are turned off.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quavizo.app.core.data.model.game.GameHtmlItemVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.game.holder.HtmlGameItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.zszsy.gamegh.R;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

public class GameHtmlListFragment extends BaseListFragment<GameViewModel> {


    private GameHtmlItemVo htmlListData;

    /**
     * 1 shows the selection list and 2 the new list. Any other value makes refreshListData leave
     * the rows unchanged.
     */
    private int selectedTab = 1;

    private ImageView advertisingImage;


    public static GameHtmlListFragment newInstance(int tabId) {
        GameHtmlListFragment fragment = new GameHtmlListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            // With a bundle present but no "tab_id", this yields 0, which matches neither tab. It
            // is read before super.initView runs.
            selectedTab = getArguments().getInt("tab_id", 0);
        }
        super.initView(state);
        initActionBackBarAndTitle("H5游戏");
        setContentBackgroundColor(Color.parseColor("#F2F2F2"));

        enableLoadMore(false);
        enablePullRefresh(false);

        // The header is inflated without a parent, and both tab handlers keep a reference to it
        // for restyling.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_game_html_head, null);

        advertisingImage =  headView.findViewById(R.id.iv_advertising);
        headView.findViewById(R.id.ll_tag).setOnClickListener(v -> onSelectionTabClick(headView, v));
        headView.findViewById(R.id.ll_new).setOnClickListener(v -> onNewTabClick(headView, v));

        addHeaderView(headView);

        loadHtmlList();
    }

    /**
     * Highlights the selection tab, dims the new tab and refills the list from the cache.
     */
    private void onSelectionTabClick(View mHeadView, View v) {
        ((TextView) mHeadView.findViewById(R.id.tv_select)).setTextColor(Color.parseColor("#232323"));
        ((TextView) mHeadView.findViewById(R.id.tv_new)).setTextColor(Color.parseColor("#9B9B9B"));
        mHeadView.findViewById(R.id.view_1).setBackgroundResource(R.drawable.shape_1b9dfe_90_radius);
        mHeadView.findViewById(R.id.view_2).setBackgroundColor(Color.parseColor("#F2F2F2"));
        selectedTab = 1;
        refreshListData();
    }

    /**
     * The mirror of onSelectionTabClick: it highlights the new tab, dims the other and refills
     * from the cache.
     */
    private void onNewTabClick(View mHeadView, View v) {
        ((TextView) mHeadView.findViewById(R.id.tv_select)).setTextColor(Color.parseColor("#9B9B9B"));
        ((TextView) mHeadView.findViewById(R.id.tv_new)).setTextColor(Color.parseColor("#232323"));
        mHeadView.findViewById(R.id.view_1).setBackgroundColor(Color.parseColor("#F2F2F2"));
        mHeadView.findViewById(R.id.view_2).setBackgroundResource(R.drawable.shape_1b9dfe_90_radius);
        selectedTab = 2;
        refreshListData();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Game rows and the empty placeholder are the only item types refreshListData adds.
        return new BaseRecyclerAdapter.Builder<>()
                .register(GameInfoVo.class, new HtmlGameItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected boolean shouldShowStatusBar() {
        return true;
    }

    /**
     * 加载游戏列表
     */
    private void loadHtmlList() {
        if (mViewModel != null) {
            // A non-OK response only shows an error, and showSuccess still runs from onAfter.
            mViewModel.gameH5List(new ResultCallback<GameHtmlItemVo>() {
                @Override
                public void onSuccess(GameHtmlItemVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                GameHtmlListFragment.this.htmlListData = data;

                                // Only the first cover entry is used, and the banner is hidden
                                // when the list is null, empty or begins with null.
                                if (data.getData().getCover() != null && !data.getData().getCover().isEmpty() && data.getData().getCover().get(0) != null) {
                                    advertisingImage.setVisibility(View.VISIBLE);
                                    final BannerVo bannerVo = data.getData().getCover().get(0);
                                    Glide.with(_mActivity).asBitmap().load(bannerVo.getPic()).placeholder(R.mipmap.img_placeholder_v_2).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                            // The bitmap is applied only while the image still has
                                            // layout params to resize.
                                            if (bitmap != null && advertisingImage.getLayoutParams() != null) {
                                                advertisingImage.setImageBitmap(bitmap);
                                                ViewGroup.LayoutParams linearParams = advertisingImage.getLayoutParams();
                                                int screenWidth = DisplayUtils.getScreenWidth(_mActivity);
                                                // Scales to screen width while keeping the aspect
                                                // ratio, multiplying before dividing so integer
                                                // division loses less. For example, 750x300 on a
                                                // 1080-pixel screen gives 300*1080/750 = 432.
                                                int height = bitmap.getHeight() * screenWidth / bitmap.getWidth();
                                                linearParams.width = screenWidth;
                                                linearParams.height = height;
                                                advertisingImage.setLayoutParams(linearParams);
                                            }
                                        }
                                    });

                                    // The click opens the same first banner that was loaded above.
                                    advertisingImage.setOnClickListener(v -> onBannerClick(bannerVo, v));
                                } else {
                                    advertisingImage.setVisibility(View.GONE);
                                }

                                // Runs after htmlListData is set, so the current tab fills from
                                // the fresh data.
                                refreshListData();
                            }
                        } else {
                            ToastUtils.showError(data.getMsg());
                        }
                    }
                }

                private void onBannerClick(BannerVo bannerVo, View v) {
                    // Builds the jump target from the banner's page type and parameter.
                    AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(bannerVo.getPage_type(), bannerVo.getParam());
                    JumpHelper jumpHelper = new JumpHelper(_mActivity);
                    jumpHelper.jump(jumpInfoBean);
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }

    private void refreshListData() {
        // Does nothing until a response with data has been cached.
        if (htmlListData != null && htmlListData.getData() != null) {
            if (selectedTab == 2) {
                // Clears the list first, then adds the new games or a single empty placeholder
                // when that list is null or empty.
                clearData();
                if (htmlListData.getData().getNew_list() != null && !htmlListData.getData().getNew_list().isEmpty()) {
                    handleLoadedData(htmlListData.getData().getNew_list());
                } else {
                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
            } else if (selectedTab == 1) {
                // Same flow as the new tab, but using the selection list.
                clearData();
                if (htmlListData.getData().getSelection_list() != null && !htmlListData.getData().getSelection_list().isEmpty()) {
                    handleLoadedData(htmlListData.getData().getSelection_list());
                } else {
                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
            }
            notifyAdapterChanged();
        }
    }
}
