/*
 * Shows a game ranking screen with three tabs (hot, new, discount), a top banner image and a
 * pull-to-refresh list. initView reads the starting type from the arguments set by newInstance,
 * wires the views, then clicks the matching tab. Each tab click, and each pull-to-refresh, stores
 * the type in rankType and calls loadRanking. loadRanking asks GameViewModel for that ranking,
 * then sizes and sets the banner and refills the adapter with numbered rows. The shared hasLoaded
 * flag keeps the blocking dialog off the first load only.
 */
package com.quavizo.app.core.view.game;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.game.holder.GameRankingItemHolder;
import com.quavizo.app.core.view.main.holder.GameNoMoreItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.game.GameViewModel;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;
import com.quavizo.app.widget.LoadingDialog;

import com.zszsy.gamegh.R;

import java.util.HashMap;
import java.util.Map;

import constants.StateEventKeys;

import callback.ResultCallback;

import util.DisplayUtils;
import utils.ToastUtils;

public class GameRankingActivityFragment extends BaseFragment<GameViewModel> implements View.OnClickListener{

    private TextView hotTab;
    private TextView newTab;
    private TextView discountTab;
    private ImageView topBgImage;
    private RecyclerView rankingRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    private BaseRecyclerAdapter adapter;
    /**
     * Set by the first onBefore and never reset, so it covers the whole fragment and not each tab:
     * only the first request after the view is built skips the loading dialog.
     */
    private boolean hasLoaded = false;

    /**
     * Holds "hot", "new" or "discount" once a tab is chosen; the refresh listener and
     * getStateEventTag both read it.
     */
    private String rankType;

    /**
     * Called by the pull-to-refresh listener, so a refresh always repeats the tab that was last
     * selected.
     */
    private void reloadCurrentType() {
        loadRanking(rankType);
    }

    /**
     * Hides the pull-to-refresh spinner only if it is showing, so this is harmless when the load
     * came from a tab click.
     */
    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Puts the type under the "type" key, which initView reads back, falling back to "hot" when
     * the key is missing.
     */
    public static GameRankingActivityFragment newInstance(String type) {
        GameRankingActivityFragment fragment = new GameRankingActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends the type as the only request parameter; if mViewModel is null nothing is requested and
     * no callback runs.
     */
    public void loadRanking(String type){
        if (mViewModel != null){
            Map<String,String> map = new HashMap<>();
            map.put("type",type);
            mViewModel.getRanking(map, new ResultCallback<MainGameRankDataVo>() {

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    stopRefreshing();
                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    // 首次加载不弹出加载框
                    if (!hasLoaded){
                        hasLoaded = true;
                    }else{
                        loadingDialog.show();
                    }
                }

                @Override
                public void onSuccess(MainGameRankDataVo data) {

                    if (data!= null){
                        if (data.isStateOK()){
                            if (data.data != null){
                               if (data.data.cover != null){
                                   //显示Banner
                                   topBgImage.setVisibility(View.VISIBLE);
                                   // Saves this response's cover so the click listener opens the
                                   // banner that matches the image shown.
                                   final BannerVo finalBannerVo = data.data.cover;
                                   //glide 加载Banner显示
                                   Glide.with(_mActivity)
                                           .asBitmap().load(data.data.cover.getPic()).placeholder(R.mipmap.img_placeholder_v_2)
                                           .into(new SimpleTarget<Bitmap>() {
                                               @Override
                                               public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                                                   // Skips sizing when the image has no layout params
                                                   // yet. Otherwise the image is stretched to screen
                                                   // width and keeps its aspect ratio.
                                                   if (bitmap != null && topBgImage.getLayoutParams() != null){
                                                       topBgImage
                                                               .setImageBitmap(bitmap);
                                                       ViewGroup.LayoutParams layoutParams =  topBgImage.getLayoutParams();
                                                       int screenWidth = DisplayUtils.getScreenWidth(_mActivity);
                                                       // Integer math, so the result is rounded down; e.g.
                                                       // a 750x300 bitmap on a 1080-pixel-wide screen gives
                                                       // 1080*300/750 = 432.
                                                       int height = (screenWidth * bitmap.getHeight()) / bitmap.getWidth();
                                                       layoutParams.width = screenWidth;
                                                       layoutParams.height = height;
                                                           topBgImage.setLayoutParams(layoutParams);
                                                   }
                                               }
                                           });
                                   topBgImage.setOnClickListener(v -> {
                                       //Banner 点击跳转
                                       jumpToBanner(finalBannerVo,v);
                                   });
                               }else{
                                   //展示默认图片
                                   Glide.with(_mActivity)
                                           .asBitmap().load(R.mipmap.ic_game_ranking_1).placeholder(R.mipmap.img_placeholder_v_2)
                                           .into(new SimpleTarget<Bitmap>() {
                                               // Same sizing as the cover branch, applied to the
                                               // built-in default image.
                                               @Override
                                               public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                                                   if (bitmap != null && topBgImage.getLayoutParams() != null){
                                                       topBgImage
                                                               .setImageBitmap(bitmap);
                                                       ViewGroup.LayoutParams layoutParams =  topBgImage.getLayoutParams();
                                                       int screenWidth = DisplayUtils.getScreenWidth(_mActivity);
                                                       int height = (screenWidth * bitmap.getHeight()) / bitmap.getWidth();
                                                       layoutParams.width = screenWidth;
                                                       layoutParams.height = height;
                                                       topBgImage.setLayoutParams(layoutParams);
                                                   }
                                               }
                                           });
                                   // Clears the listener a previous cover may have set, so the
                                   // default image can't open an old banner.
                                   topBgImage.setOnClickListener(null);
                               }
                                // Clearing first makes a tab switch replace the rows instead of
                                // adding to them; a null or empty list leaves the list with no
                                // rows.
                                adapter.clear();
                                if (data.data.list != null && !data.data.list.isEmpty()){
                                    // Numbers ranks from 1 in server order, e.g. three games
                                    // become 1, 2, 3; GameRankingItemHolder can then show the
                                    // rank.
                                    int i = 1;
                                    for (GameInfoVo vo : data.data.list){
                                        vo.setIndexPosition(i);
                                        i++;
                                    }
                                    adapter.addItems(data.data.list);
                                }
                                adapter.notifyDataSetChanged();
                                // Goes back to the top so a new tab's ranking starts at rank 1.
                                rankingRecyclerView.smoothScrollToPosition(0);
                            }
                        }else{
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }
            });
        }
    }

    private void jumpToBanner(BannerVo bannerVo,View v) {
        // 跳转
        AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(bannerVo.getPage_type(), bannerVo.getParam());
        new JumpHelper(_mActivity).jump(jumpInfoBean);
    }

    @Override
    public Object getStateEventKey() {
        // The key is the same for every tab; getStateEventTag below is what tells the types apart.
        return StateEventKeys.GAME_RANKING;
    }

    @Override
    protected String getStateEventTag() {
        // String.valueOf gives "null" instead of throwing if no type has been set yet.
        return String.valueOf(rankType);
    }

    /**
     * 内容布局xml文件 ID
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_ranking;
    }

    /**
     * 当前Fragment绑定的视图布局
     */
    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            // Missing key falls back to "hot"; the chosen value picks the starting tab at the end
            // of this method.
            rankType = getArguments().getString("type","hot");
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> pop());

        hotTab = (TextView) findViewById(R.id.tv_type_1);
        newTab = (TextView) findViewById(R.id.tv_type_2);
        discountTab = (TextView) findViewById(R.id.tv_type_3);
        topBgImage = (ImageView) findViewById(R.id.iv_top_bg);
        rankingRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the title bar below the status bar by that bar's height.
        lp.setMargins(0, DisplayUtils.getStatusBarHeight(_mActivity), 0, 0);
        findViewById(R.id.rl_title_bar).setLayoutParams(lp);
        // Not cancelable by back press or outside touch, so it stays up until onAfter dismisses
        // it.
        loadingDialog = new LoadingDialog.Builder(_mActivity)
                .setMessage("加载中")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        refreshLayout.setColorSchemeResources(R.color.color_3478f6,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(() -> reloadCurrentType());


        RecyclerViewNoBugLinearLayoutManager recyclerViewNoBugLinearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        rankingRecyclerView.setLayoutManager(recyclerViewNoBugLinearLayoutManager);

        // Each item class gets its own holder, so the adapter picks the row layout from the object
        // type; the fragment is attached as a tag for those holders.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(GameInfoVo.class, new GameRankingItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this);

        rankingRecyclerView.setAdapter(adapter);
        // Only ranked game rows open the detail page, using the game id and game type; rows of
        // other types ignore clicks.
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof GameInfoVo) {
              GameInfoVo vo = (GameInfoVo) data;
              startFragment(GameDetailInfoFragment.newInstance(vo.getGameid(),vo.getGame_type()));
            }
        });

        hotTab.setOnClickListener(this);
        newTab.setOnClickListener(this);
        discountTab.setOnClickListener(this);

        // performClick goes through onClick, so this one call styles the starting tab and sends
        // the first request; an unknown type falls back to hot.
        if (rankType.equals("hot")){
            hotTab.performClick();
        }else if (rankType.equals("new")){
            newTab.performClick();
        }else if (rankType.equals("discount")){
            discountTab.performClick();
        }else{
            //默认
            hotTab.performClick();
        }

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // In each case rankType is set before loadRanking, so later refreshes repeat this tab. The
        // chosen tab gets the rounded white background and blue text; the others lose their
        // background and turn white.
        switch (v.getId()){
            case R.id.tv_type_1:
                rankType = "hot";
                hotTab.setBackgroundResource(R.drawable.ts_shape_round_ffffff_40);
                newTab.setBackground(null);
                discountTab.setBackground(null);
                hotTab.setTextColor(Color.parseColor("#0089F8"));
                newTab.setTextColor(Color.parseColor("#FFFFFF"));
                discountTab.setTextColor(Color.parseColor("#FFFFFF"));
                loadRanking(rankType);
                break;
            case R.id.tv_type_2:
                rankType = "new";
                hotTab.setBackground(null);
                newTab.setBackgroundResource(R.drawable.ts_shape_round_ffffff_40);
                discountTab.setBackground(null);
                hotTab.setTextColor(Color.parseColor("#FFFFFF"));
                newTab.setTextColor(Color.parseColor("#0089F8"));
                discountTab.setTextColor(Color.parseColor("#FFFFFF"));
                loadRanking(rankType);
                break;
            case R.id.tv_type_3:
                rankType = "discount";
                hotTab.setBackground(null);
                newTab.setBackground(null);
                discountTab.setBackgroundResource(R.drawable.ts_shape_round_ffffff_40);
                hotTab.setTextColor(Color.parseColor("#FFFFFF"));
                newTab.setTextColor(Color.parseColor("#FFFFFF"));
                discountTab.setTextColor(Color.parseColor("#0089F8"));
                loadRanking(rankType);
                break;
            default:
                break;
        }
    }
}
