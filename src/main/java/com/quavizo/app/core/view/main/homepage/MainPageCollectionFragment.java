/*
 * Shows a server-driven collection page as one vertical list of mixed sections. The page id comes
 * from the fragment arguments. The first load, pull-to-refresh and a state refresh all call
 * initData, which asks the view model for the whole page. initData clears the list and maps each
 * returned entry to an item class by its render_type string, using the same classes that
 * createAdapter registers with their holders. A "no more data" footer follows when at least one
 * entry is recognised, and an empty-data placeholder appears otherwise. Loading more is off, so
 * each fetch replaces the full list.
 */
package com.quavizo.app.core.view.main.homepage;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.core.view.main.homepage.holder.BannerRichHolder;
import com.quavizo.app.core.view.main.homepage.holder.BannerSectionHolder;
import com.quavizo.app.core.view.main.homepage.holder.CommonListWithMediaItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListMultiRowHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListSimpleHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListTabHolder;
import com.quavizo.app.core.view.main.homepage.holder.HotGameWithMenuListHolder;
import com.quavizo.app.core.view.main.homepage.holder.LunboGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainGameContainerHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainIconMenuListHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainPhotoCarouselHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSignleGameHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSlideGameListItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.MenuInGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.NarrowPicNavigationHolder;
import com.quavizo.app.core.view.main.homepage.holder.ScrollGameMenuHolder;
import com.quavizo.app.core.view.main.homepage.holder.ScrollIconMenuHolder;
import com.quavizo.app.core.view.main.homepage.holder.SignleGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.SingleRowSlideGameListItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.SlideListWithMediaItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.NewNoDataItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.main.BtGameViewModel;
import com.zszsy.gamegh.R;

import gb.BannerRichItem;
import gb.BannerSectionItem;
import gb.CommonListWithMediaItem;
import gb.GameListMultiRowItem;
import gb.GameListSimpleItem;
import gb.GameListTabItem;
import gb.HotGameWithMenuItem;
import gb.HomeMenuGameItem;
import gb.HomeMenuIconItem;
import gb.HomeSectionItem;
import gb.IconMenuData;
import gb.LunboGameItem;
import gb.MainGameContainerItem;
import gb.MainPhotoCarouselItem;
import gb.MainSignleGameItem;
import gb.MainSlideGameListItem;
import gb.MenuInGameListItem;
import gb.NarrowPicNavigationItem;
import gb.SingleRowSlideGameListItem;
import gb.SlideListWithMediaItem;

import callback.ResultCallback;

import utils.ToastUtils;

/**
 * The type parameter makes mViewModel a BtGameViewModel, whose getMainHomePageData supplies the
 * page content.
 */
public class MainPageCollectionFragment extends BaseListFragment<BtGameViewModel> {

    /**
     * Set once in initView from the "page_id" argument, then passed unchanged to every fetch.
     */
    private String pageId;

    /**
     * Maps each item class to the holder that draws it. Every item type that initData adds, plus
     * the two placeholder types, must be registered here, or the adapter has no holder for it. The
     * same fragment is stored under both tag keys, so holders that read either tag receive this
     * fragment.
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.Builder<>()
                .register(NarrowPicNavigationItem.class, new NarrowPicNavigationHolder(_mActivity))
                .register(MenuInGameListItem.class, new MenuInGameListHolder(_mActivity))
                .register(SingleRowSlideGameListItem.class, new SingleRowSlideGameListItemHolder(_mActivity))
                .register(SlideListWithMediaItem.class, new SlideListWithMediaItemHolder(_mActivity))
                .register(CommonListWithMediaItem.class, new CommonListWithMediaItemHolder(_mActivity))
                .register(MainGameContainerItem.class, new MainGameContainerHolder(_mActivity))
                .register(MainSignleGameItem.class, new MainSignleGameHolder(_mActivity))
                .register(HotGameWithMenuItem.class, new HotGameWithMenuListHolder(_mActivity))
                .register(MainSlideGameListItem.class, new MainSlideGameListItemHolder(_mActivity))
                .register(MainPhotoCarouselItem.class, new MainPhotoCarouselHolder(_mActivity))
                .register(IconMenuData.class, new MainIconMenuListHolder(_mActivity))
                .register(LunboGameItem.class, new LunboGameListHolder(_mActivity))
                .register(HomeMenuIconItem.class, new ScrollIconMenuHolder(_mActivity,5))
                .register(HomeMenuGameItem.class, new ScrollGameMenuHolder(_mActivity))
                .register(GameListTabItem.class, new GameListTabHolder(_mActivity))
                .register(HomeSectionItem.class, new SignleGameListHolder(_mActivity))
                .register(GameListSimpleItem.class, new GameListSimpleHolder(_mActivity))
                .register(GameListMultiRowItem.class, new GameListMultiRowHolder(_mActivity))
                .register(BannerRichItem.class, new BannerRichHolder(_mActivity))
                .register(BannerSectionItem.class, new BannerSectionHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new NewNoDataItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this)
                .putTag(R.id.tag_sub_fragment, this);
    }

    /**
     * A plain vertical LinearLayoutManager stacks the sections top to bottom in the order initData
     * adds them.
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle state) {
        // Without arguments pageId stays null, and that null is what getMainHomePageData receives.
        if (getArguments() != null){
            // The argument is read before super.initView runs, so pageId is already set by the
            // time the base class sets up the view.
            pageId = getArguments().getString("page_id");
        }
        super.initView(state);
        setContentBackgroundColor(Color.parseColor("#FFFFFF"));
        // Pull-to-refresh is the only way to reload. With load-more off, the single response is
        // the whole page, which is why the list ends with a footer.
        enablePullRefresh(true);
        enableLoadMore(false);
    }

    @Override
    protected void lazyLoad() {
        // The first fetch happens here and not in initView, so no request is made until the base
        // class triggers lazyLoad.
        super.lazyLoad();
        initData();
    }

    @Override
    public Object getStateEventKey() {
        // Returns no key for state events.
        return null;
    }

    @Override
    protected String getUmengPageName() {
        // Returns a fixed page label for the analytics page name.
        return "首页-合集";
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the full request for the same pageId. The list is replaced only when
        // the new response succeeds.
        super.onRefresh();
        initData();
    }

    @Override
    protected void onStateRefresh() {
        // Retrying from a state screen, such as an error or empty screen, also repeats the full
        // request.
        super.onStateRefresh();
        initData();
    }

    /**
     * Fetches the page for pageId and rebuilds the list in the callback. If mViewModel is null, no
     * request is made and the list is left unchanged.
     */
    private void initData() {
        if (mViewModel != null) {
            mViewModel.getMainHomePageData(pageId, new ResultCallback<MainHomePageDataVo>() {
                @Override
                public void onSuccess(MainHomePageDataVo data) {
                    // A null response changes nothing in the list. Only the onAfter steps run.
                    if (data != null) {
                        if (data.isStateOK()) {
                            // The list is cleared only after an OK response, so a rejected or null
                            // response keeps the content already shown.
                            clearData();

                            // A null or empty entry list skips the loop and goes straight to the
                            // empty placeholder in the else branch.
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Tracks whether any entry matched a known render_type. The result
                                // picks between the footer and the empty placeholder.
                                boolean hasContent = false;
                                for (int i = 0; i < data.getData().size(); i++) {
                                    MainHomePageDataVo.DateBean dateBean = data.getData().get(i);
                                    // The strings are matched exactly and are case-sensitive,
                                    // including "signle_game_list" and "signle_game" as spelled. A
                                    // type the server adds later falls to default until a case and
                                    // a registered holder are added for it.
                                    switch (dateBean.getRender_type()) {
                                        // Each case wraps the raw entry in the item class whose
                                        // holder was registered in createAdapter, and adds it in
                                        // server order.
                                        case "icon_menu":
                                            IconMenuData item = new IconMenuData();
                                            item.setData(dateBean);
                                            addItem(item);
                                            break;
                                        case "banner_rich":
                                            BannerRichItem bannerRichItem = new BannerRichItem();
                                            bannerRichItem.setData(dateBean);
                                            addItem(bannerRichItem);
                                            break;
                                        case "banner_section":
                                            BannerSectionItem bannerSectionItem = new BannerSectionItem();
                                            bannerSectionItem.setData(dateBean);
                                            addItem(bannerSectionItem);
                                            break;
                                        case "photo_carousel":
                                            MainPhotoCarouselItem photoCarouselItem = new MainPhotoCarouselItem();
                                            photoCarouselItem.setData(dateBean);
                                            addItem(photoCarouselItem);
                                            break;
                                        case "narrow_pic_navigation":
                                            NarrowPicNavigationItem navigationItem = new NarrowPicNavigationItem();
                                            navigationItem.setData(dateBean);
                                            // This is the only case that can drop its item: a
                                            // navigation entry with null inner data is not added.
                                            // The break still reaches hasContent = true, so a
                                            // response whose only entry is such a navigation entry
                                            // ends with just the NoMoreDataVo footer and no empty
                                            // placeholder.
                                            if (dateBean.getData() != null) {
                                                addItem(navigationItem);
                                            }
                                            break;
                                        case "lunbo_game_list":
                                            LunboGameItem lunboGameItem = new LunboGameItem();
                                            lunboGameItem.setData(dateBean);
                                            addItem(lunboGameItem);
                                            break;
                                        case "scroll_game_menu":
                                            HomeMenuGameItem gameItem = new HomeMenuGameItem();
                                            gameItem.setData(dateBean);
                                            addItem(gameItem);
                                            break;
                                        case "scroll_icon_menu":
                                            HomeMenuIconItem iconItem = new HomeMenuIconItem();
                                            iconItem.setData(dateBean);
                                            addItem(iconItem);
                                            break;
                                        case "game_list_multi_row":
                                            GameListMultiRowItem multiRowItem = new GameListMultiRowItem();
                                            multiRowItem.setData(dateBean);
                                            addItem(multiRowItem);
                                            break;
                                        case "game_list_tab":
                                            GameListTabItem gameListTabItem = new GameListTabItem();
                                            gameListTabItem.setData(dateBean);
                                            addItem(gameListTabItem);
                                            break;
                                        case "common_list_with_media":
                                            CommonListWithMediaItem commonListWithMediaItem = new CommonListWithMediaItem();
                                            commonListWithMediaItem.setData(dateBean);
                                            addItem(commonListWithMediaItem);
                                            break;
                                        case "slide_list_with_media":
                                            SlideListWithMediaItem slideListWithMediaItem = new SlideListWithMediaItem();
                                            slideListWithMediaItem.setData(dateBean);
                                            addItem(slideListWithMediaItem);
                                            break;
                                        case "signle_game_list":
                                            HomeSectionItem sectionItem = new HomeSectionItem();
                                            sectionItem.setData(dateBean);
                                            addItem(sectionItem);
                                            break;
                                        case "game_container":
                                            MainGameContainerItem gameContainerItem = new MainGameContainerItem();
                                            gameContainerItem.setData(dateBean);
                                            addItem(gameContainerItem);
                                            break;
                                        case "slide_game_list":
                                            MainSlideGameListItem slideListItem = new MainSlideGameListItem();
                                            slideListItem.setData(dateBean);
                                            addItem(slideListItem);
                                            break;
                                        case "signle_game":
                                            MainSignleGameItem singleGameItem = new MainSignleGameItem();
                                            singleGameItem.setData(dateBean);
                                            addItem(singleGameItem);
                                            break;
                                        case "hot_game_with_menu":
                                            HotGameWithMenuItem hotGameMenuItem = new HotGameWithMenuItem();
                                            hotGameMenuItem.setData(dateBean);
                                            addItem(hotGameMenuItem);
                                            break;
                                        case "single_row_slide_game_list":
                                            SingleRowSlideGameListItem singleRowSlideGameListItem = new SingleRowSlideGameListItem();
                                            singleRowSlideGameListItem.setData(dateBean);
                                            addItem(singleRowSlideGameListItem);
                                            break;
                                        case "menu_in_gamelist":
                                            MenuInGameListItem menuInGameListItem = new MenuInGameListItem();
                                            menuInGameListItem.setData(dateBean);
                                            addItem(menuInGameListItem);
                                            break;
                                        case "game_list_simple":
                                            GameListSimpleItem simpleItem = new GameListSimpleItem();
                                            simpleItem.setData(dateBean);
                                            addItem(simpleItem);
                                            break;
                                        default:
                                            // continue goes to the next entry and skips the
                                            // hasContent assignment below the switch, so an
                                            // unknown type adds nothing and does not count as
                                            // content.
                                            continue;
                                    }
                                    // only an entry with a recognised type counts as content
                                    hasContent = true;
                                }

                                // For example, entries [icon_menu, unknown] give the icon item
                                // plus the footer, while [unknown, unknown] give only the empty
                                // placeholder.
                                if (hasContent) {
                                    addItem(new NoMoreDataVo());
                                } else {
                                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                }
                            } else {
                                // Reached when the OK response has a null or empty entry list, and
                                // uses the same empty image as the no-match case above.
                                addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                            }
                            // The adapter is notified once, after clearing and adding everything,
                            // not once per item.
                            notifyAdapterChanged();
                        } else {
                            // A non-OK response shows the server message as a toast and leaves the
                            // previous items in place, since clearData was not called.
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    // The steps here do not check the response, so state and loading end the same
                    // way whether onSuccess rebuilt the list, showed a toast or received null.
                    super.onAfter();
                    showSuccess();
                    finishLoading();
                }
            });
        }
    }
}
