/*
 * Shows one home-page collection, picked by a page id, as a vertical list of sections inside a
 * scroll view with pull-to-refresh. loadData asks the view model for the page's sections, wraps
 * each section in an item class chosen by its render_type, and rebuilds the adapter, ending with a
 * no-more-data row or an empty row. A version card can sit at adapter index 2. loadData places it
 * on refresh, onEvent inserts it when version data arrives by event, and hideVersionItem removes
 * it and stores its vercode in shared preferences, so neither path shows that vercode again.
 * loadData uses the adapter without a null check, so bindView must run before any load.
 */
package com.quavizo.app.core.view.main.homepage;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.core.view.main.homepage.holder.BannerRichHolder;
import com.quavizo.app.core.view.main.homepage.holder.BannerSectionHolder;
import com.quavizo.app.core.view.main.homepage.holder.CommonListWithMediaItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListMultiRowHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListSimpleHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListSimpleHolderV2;
import com.quavizo.app.core.view.main.homepage.holder.GameListTabHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListTodayRecommendSimpleHolderV2;
import com.quavizo.app.core.view.main.homepage.holder.GameListTodaySimpleHolderV2;
import com.quavizo.app.core.view.main.homepage.holder.HotGameWithMenuListHolder;
import com.quavizo.app.core.view.main.homepage.holder.LunboGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainGameContainerHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainIconMenuListHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainPhotoCarouselHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSignleGameHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSlideGameListItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.MainSlideGameListItemHolderV2;
import com.quavizo.app.core.view.main.homepage.holder.MenuInGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.NarrowPicNavigationHolder;
import com.quavizo.app.core.view.main.homepage.holder.NewGameHeavyItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.ScrollGameMenuHolder;
import com.quavizo.app.core.view.main.homepage.holder.ScrollIconMenuHolder;
import com.quavizo.app.core.view.main.homepage.holder.SignleGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.SingleRowSlideGameListItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.SlideListWithMediaItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.UpdateItemHolder;
import com.quavizo.app.core.view.main.new0809.holder.NewNoDataItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.core.vm.main.BtGameViewModel;
import com.zszsy.gamegh.R;

import gb.BannerRichItem;
import gb.BannerSectionItem;
import gb.CommonListWithMediaItem;
import gb.GameListMultiRowItem;
import gb.GameListSimpleItem;
import gb.GameListSimpleItem2;
import gb.GameListTabItem;
import gb.GameListTodaySimpleV2Item;
import gb.GameListTodayRecommendSimpleV2Item;
import gb.HotGameWithMenuItem;
import gb.LunboGameItem;
import gb.MainGameContainerItem;
import gb.IconMenuData;
import gb.MainPhotoCarouselItem;
import gb.MainSignleGameItem;
import gb.MainSlideGameListItem;
import gb.MainHomeSection;
import gb.MenuInGameListItem;
import gb.NarrowPicNavigationItem;
import gb.NewGameHeavyItem;
import gb.HomeMenuGameItem;
import gb.HomeMenuIconItem;
import gb.HomeSectionItem;
import gb.SingleRowSlideGameListItem;
import gb.SlideListWithMediaItem;

import kd.SpHelper;

import callback.ResultCallback;

import utils.ToastUtils;

import event.EventMessage;

/**
 * 首页的一个游戏集合tab，首页有多个游戏集合
 *
 */
public class NewMainPageCollectionFragment extends BaseFragment<BtGameViewModel> {

    /**
     * Found in bindView, along with scrollView and recyclerView. The scroll listener set there
     * ties refresh to the scroll position.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView scrollView;
    private RecyclerView recyclerView;

    /**
     * Holds the rows in display order. Index 2 is the fixed slot for the version card, and every
     * version method reads or writes only that index.
     */
    private BaseRecyclerAdapter adapter;

    /**
     * Read from the "page_id" argument in initView and sent unchanged with every request. It stays
     * null if no arguments were set.
     */
    private String pageId;

    /**
     * Set only by onEvent. loadData reads it on each rebuild, so a bean that arrives before the
     * list is long enough can still be placed by a later refresh.
     */
    private VersionVo.DataBean versionBean;

    /**
     * showVersion is true only from refresh and false from lazyLoad, so the first load never adds
     * the version card itself and leaves that to onEvent. Nothing is requested while mViewModel is
     * null.
     */
    private void loadData(boolean showVersion) {
        if (mViewModel != null) {
            // The rows are rebuilt inside this callback from the response for pageId.
            mViewModel.getMainHomePageData(pageId, new ResultCallback<MainHomePageDataVo>() {
                @Override
                public void onSuccess(MainHomePageDataVo data) {
                    // Stops the spinner before the response is checked, so it also stops when the
                    // response is null or its state is not OK.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A null response changes no rows. Only the spinner reset above and
                    // showSuccess in onAfter take effect.
                    if (data != null) {
                        // A response whose state is not OK skips the clear below, so the previous
                        // rows stay on screen and only the message is toasted.
                        if (data.isStateOK()) {
                            // Drops every old row, including any version card, before the rebuild.
                            // The single notifyDataSetChanged at the end then redraws the whole
                            // list.
                            adapter.clear();
                            if (data.getData() != null && data.getData().size() > 0) {
                                // One preferences handle per response, reused by the
                                // dismissed-flag check on each pass of the loop.
                                SpHelper spHelper = new SpHelper(_mActivity, "SP_VERSION");
                                boolean hasContent = false;
                                for (int i = 0; i < data.getData().size(); i++) {
                                    // The version card is added before the next section once the
                                    // list holds 2 items, and only while its vercode has not been
                                    // marked as dismissed, so it lands at adapter index 2. If the
                                    // list reaches 2 items only after the last section, it is never added.
                                    // hideVersionItem and removeVersionItemView look only at index
                                    // 2.
                                    if (versionBean != null ) {
                                        // The key is the fixed prefix plus the vercode, the same
                                        // key hideVersionItem writes and onEvent reads. A new
                                        // vercode has no stored flag, so it counts as not
                                        // dismissed.
                                        boolean dismissed = spHelper.getBoolean("HOME_SHOW_VERSION_" + versionBean.getVercode(), false);
                                        // Example with sections A, B, C. At i=0 the size is 0 and
                                        // A makes it 1. At i=1 B makes it 2. At i=2 the size is 2,
                                        // so the card is added (3), then C (4), then the footer
                                        // (5). Adding the card lifts the size past 2 at once, so
                                        // it is added at most once per response.
                                        if(showVersion && adapter.getItems().size() == 2 && !dismissed) {
                                            adapter.addItem(versionBean);
                                        }
                                    }
                                    MainHomePageDataVo.DateBean dateBean = data.getData().get(i);
                                    // Each known render_type wraps the whole DateBean in its own
                                    // item class through setData. A type with no case falls to
                                    // default and adds no row.
                                    switch (dateBean.getRender_type()) {
                                        case "hot_game_with_menu": {
                                            HotGameWithMenuItem item = new HotGameWithMenuItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //轮播图
                                        case "banner_section": {
                                            // banner_section and banner_rich use separate item
                                            // classes, and bindView registers a different holder
                                            // for each.
                                            BannerSectionItem bannerSectionItem = new BannerSectionItem();
                                            bannerSectionItem.setData(dateBean);
                                            adapter.addItem(bannerSectionItem);
                                            break;
                                        }

                                        //轮播图
                                        case "banner_rich": {
                                            BannerRichItem bannerRichItem = new BannerRichItem();
                                            bannerRichItem.setData(dateBean);
                                            adapter.addItem(bannerRichItem);
                                            break;
                                        }

                                        //bt今日上架推荐v2
                                        case "current_recommend": {
                                            GameListTodayRecommendSimpleV2Item item = new GameListTodayRecommendSimpleV2Item();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //功能入口 图标
                                        case "icon_menu": {
                                            // icon_menu wraps the section as IconMenuData, which
                                            // bindView maps to MainIconMenuListHolder.
                                            IconMenuData iconMenuData = new IconMenuData();
                                            iconMenuData.setData(dateBean);
                                            adapter.addItem(iconMenuData);
                                            break;
                                        }

                                        //窄图导航游戏列表
                                        case "narrow_pic_navigation": {
                                            NarrowPicNavigationItem narrowPicNavigationItem = new NarrowPicNavigationItem();
                                            narrowPicNavigationItem.setData(dateBean);
                                            // Skipped when the section has no entries. Each skip
                                            // moves every later item up one slot.
                                            if (dateBean.getData() != null && dateBean.getData().size() > 0) {
                                                adapter.addItem(narrowPicNavigationItem);
                                            }
                                            break;
                                        }

                                        //首页游戏单元格容器
                                        case "game_container": {
                                            MainGameContainerItem mainGameContainerItem = new MainGameContainerItem();
                                            mainGameContainerItem.setData(dateBean);
                                            adapter.addItem(mainGameContainerItem);
                                            break;
                                        }

                                        //游戏列表标签选项卡
                                        case "game_list_tab": {
                                            GameListTabItem gameListTabItem = new GameListTabItem();
                                            gameListTabItem.setData(dateBean);
                                            adapter.addItem(gameListTabItem);
                                            break;
                                        }

                                        //信息右滑单行
                                        case "single_row_slide_game_list": {
                                            SingleRowSlideGameListItem item = new SingleRowSlideGameListItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //单行自适应样式的游戏列表
                                        case "lunbo_game_list": {
                                            LunboGameItem item = new LunboGameItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        case "scroll_game_menu": {
                                            // scroll_game_menu becomes HomeMenuGameItem, which
                                            // bindView maps to ScrollGameMenuHolder.
                                            HomeMenuGameItem item = new HomeMenuGameItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        case "game_list_simple": {
                                            // game_list_simple and game_list_simple_v2 use
                                            // different item classes and holders, so the two types
                                            // render differently.
                                            GameListSimpleItem item = new GameListSimpleItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //功能入口列表
                                        case "menu_in_gamelist": {
                                            MenuInGameListItem item = new MenuInGameListItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //横滑样式（带媒体）的游戏列表
                                        case "slide_list_with_media": {
                                            SlideListWithMediaItem item = new SlideListWithMediaItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //单列表样式（带媒体）的游戏列表
                                        case "common_list_with_media": {
                                            CommonListWithMediaItem item = new CommonListWithMediaItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //bt游戏推荐
                                        case "game_list_simple_v2": {
                                            GameListSimpleItem2 item = new GameListSimpleItem2();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //带滑动小图标的游戏列表
                                        case "slide_game_list": {
                                            MainSlideGameListItem item = new MainSlideGameListItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        case "slide_game_list_v2": {
                                            // slide_game_list_v2 becomes MainHomeSection, which
                                            // bindView maps to MainSlideGameListItemHolderV2.
                                            MainHomeSection item = new MainHomeSection();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //新游大首页
                                        case "new_game_heavy": {
                                            NewGameHeavyItem item = new NewGameHeavyItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }

                                        //bt今日上架
                                        case "today_debut": {
                                            GameListTodaySimpleV2Item item = new GameListTodaySimpleV2Item();
                                            item.setData(dateBean);
                                            // As with narrow_pic_navigation, a today_debut section
                                            // with a null or empty list adds no row and shifts
                                            // later rows up.
                                            if (dateBean.getData() != null && dateBean.getData().size() > 0) {
                                                adapter.addItem(item);
                                            }
                                            break;
                                        }
                                        case "game_list_multi_row": {
                                            GameListMultiRowItem item = new GameListMultiRowItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }
                                        case "signle_game": {
                                            MainSignleGameItem item = new MainSignleGameItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }
                                        case "signle_game_list": {
                                            // signle_game_list becomes HomeSectionItem, which
                                            // bindView maps to SignleGameListHolder. The type
                                            // strings must match the server spelling exactly.
                                            HomeSectionItem item = new HomeSectionItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }
                                        case "photo_carousel": {
                                            MainPhotoCarouselItem item = new MainPhotoCarouselItem();
                                            item.setData(dateBean);
                                            // A photo_carousel with a null or empty list is
                                            // skipped in the same way.
                                            if (dateBean.getData() != null && dateBean.getData().size() > 0) {
                                                adapter.addItem(item);
                                            }

                                            break;
                                        }
                                        case "scroll_icon_menu": {
                                            // scroll_icon_menu becomes HomeMenuIconItem, drawn by
                                            // ScrollIconMenuHolder, which bindView builds with the
                                            // argument 5.
                                            HomeMenuIconItem item = new HomeMenuIconItem();
                                            item.setData(dateBean);
                                            adapter.addItem(item);
                                            break;
                                        }
                                        default:
                                            break;
                                    }

                                    // True once a section has added a row, so only a response
                                    // with content ends the list with the no-more-data footer.
                                    if (!adapter.getItems().isEmpty()) {
                                        hasContent = true;
                                    }
                                }
                                // Example: if every section has an unknown render_type or an empty
                                // list, the adapter stays empty, hasContent stays false, and the
                                // empty-data row is shown instead of the footer.
                                if (hasContent) {
                                    adapter.addItem(new NoMoreDataVo());
                                } else {
                                    adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                }
                            } else {
                                // A response that is OK but has a null or empty section list gets
                                // the same empty-data row.
                                adapter.addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Shows the server message and keeps the existing rows untouched.
                            ToastUtils.show(data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Called from onAfter, not onSuccess, so the base fragment is switched to its
                    // content state whatever onSuccess did with the response.
                    showSuccess();
                }
            });
        }
    }

    /**
     * The pull-to-refresh handler. It passes true, so a refresh may place the version card at
     * index 2.
     */
    private void refresh() {
        loadData(true);
    }

    /**
     * Called from the scroll listener, because the list scrolls inside a NestedScrollView.
     * Example: at scrollY 0 a pull starts a refresh, but after scrolling down by even 1 pixel the
     * layout is disabled, so the pull gesture scrolls the content instead.
     */
    private void updateRefreshEnabled() {
        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * Runs after hideVersionItem has already taken the card out of the item list. It only tells
     * the RecyclerView that position 2 went away, so it must not be called on its own.
     */
    private void removeVersionItemView() {
        if(adapter != null) {
            adapter.notifyItemRemoved(2);
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * The page id goes into the fragment arguments under "page_id", and initView reads it from
     * there.
     */
    public static NewMainPageCollectionFragment newInstance(String pageId) {
        NewMainPageCollectionFragment mainPageCollectionFragment = new NewMainPageCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        mainPageCollectionFragment.setArguments(bundle);
        return mainPageCollectionFragment;
    }

    /**
     * The layout manager and the adapter must be set here before loadData runs, because onSuccess
     * calls adapter.clear() with no null check.
     */
    private void bindView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        // A LinearLayoutManager with no orientation argument lays the sections out as a vertical
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Every class that loadData adds, plus the version card, empty row and footer classes, has
        // a holder registered here. A new render_type needs both a case in loadData and a
        // registration here. Both tag ids point at this fragment, so the holders can reach it
        // through either one.
        adapter = new BaseRecyclerAdapter.Builder<>()
                .register(NarrowPicNavigationItem.class, new NarrowPicNavigationHolder(_mActivity))
                .register(MenuInGameListItem.class, new MenuInGameListHolder(_mActivity))
                .register(SingleRowSlideGameListItem.class, new SingleRowSlideGameListItemHolder(_mActivity))
                .register(SlideListWithMediaItem.class, new SlideListWithMediaItemHolder(_mActivity))
                .register(CommonListWithMediaItem.class, new CommonListWithMediaItemHolder(_mActivity))
                .register(MainGameContainerItem.class, new MainGameContainerHolder(_mActivity))
                .register(MainSignleGameItem.class, new MainSignleGameHolder(_mActivity))
                .register(HotGameWithMenuItem.class, new HotGameWithMenuListHolder(_mActivity))
                .register(MainSlideGameListItem.class, new MainSlideGameListItemHolder(_mActivity))
                .register(MainPhotoCarouselItem.class,new MainPhotoCarouselHolder(_mActivity))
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
                .register(MainHomeSection.class, new MainSlideGameListItemHolderV2(_mActivity))
                .register(NewGameHeavyItem.class, new NewGameHeavyItemHolder(_mActivity))
                .register(GameListSimpleItem2.class, new GameListSimpleHolderV2(_mActivity))
                .register(GameListTodaySimpleV2Item.class, new GameListTodaySimpleHolderV2(_mActivity))
                .register(GameListTodayRecommendSimpleV2Item.class, new GameListTodayRecommendSimpleHolderV2(_mActivity))
                .register(VersionVo.DataBean.class, new UpdateItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new NewNoDataItemHolder(_mActivity))
                .build()
                .putTag(R.id.tag_fragment, this)
                .putTag(R.id.tag_sub_fragment, this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        //设置多个颜色变化
        swipeRefreshLayout.setColorSchemeResources(
                R.color.color_3478f6,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull calls refresh, which reloads with showVersion true.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // Each scroll change rechecks the position, so refresh is enabled only while the scroll
        // view is at the top.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> updateRefreshEnabled());
    }

    /**
     * Acts only when there are at least 3 rows and index 2 holds a version card. Otherwise it does
     * nothing, so a second call finds another row at index 2 and returns.
     */
    public void hideVersionItem(){
        if(adapter != null && adapter.getItems() != null && adapter.getItems().size() >= 3 && adapter.getItems().get(2) instanceof VersionVo.DataBean) {
            VersionVo.DataBean versionItem = (VersionVo.DataBean)adapter.getItems().get(2);
            // The row is removed from the model list first. The removal notice is posted to the
            // RecyclerView's queue and runs after this method returns.
            adapter.getItems().remove(2);
            recyclerView.post(this::removeVersionItemView);
            // Stores the dismissed flag under the same key loadData and onEvent check. Neither
            // path will add this vercode again, but a card with a different vercode can still
            // appear.
            SpHelper spHelper = new SpHelper("SP_VERSION");
            spHelper.putBoolean("HOME_SHOW_VERSION_" + versionItem.getVercode(), true);
        }
    }

    /**
     * Jumps straight to the top, then asks for a smooth scroll to the same point.
     */
    public void scrollToTop(){
        scrollView.scrollTo(0,0);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void initView(Bundle state) {
        // pageId is read before the base class sets up the view, so it is already in place when
        // the first request uses it. Without arguments it stays null.
        if (getArguments() != null) {
            pageId = getArguments().getString("page_id");
        }
        super.initView(state);
        // Binding runs after super.initView, once the base class has set up the layout that
        // findViewById searches.
        bindView();
    }

    @Override
    public int getContentResId() {
        // Returns a view id, not a layout, for the base fragment to use as its content area.
        return R.id.ll_content_layout;
    }

    @Override
    protected String getUmengPageName() {
        // The page label the base class reports for this screen.
        return "首页-homepage";
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load passes false, so no version card is added here. The card comes from
        // onEvent once version data arrives.
        loadData(false);

    }

    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
        // Only message code 60000 that carries a VersionVo.DataBean is handled. Any other code or
        // payload leaves the list and versionBean unchanged.
        if(message.getCode() == 60000) {
            //拿到后台的版本信息
            if(message.getData() != null && message.getData() instanceof VersionVo.DataBean) {
                // Stored even when insertion below is skipped, so a later refresh can still place
                // the card once the list is long enough.
                versionBean = (VersionVo.DataBean)message.getData();
                // Inserts only when the list has at least 3 items and slot 2 is not already a
                // version card. Like loadData, this path skips a vercode marked as dismissed. Any
                // exception from insertItem is ignored.
                if(adapter != null && adapter.getItems() != null && adapter.getItems().size() >= 3 && !(adapter.getItems().get(2) instanceof VersionVo.DataBean)
                        && !new SpHelper("SP_VERSION").getBoolean("HOME_SHOW_VERSION_" + versionBean.getVercode(), false)) {
                    try{
                        // Unlike loadData, this path does not depend on showVersion. It pushes the
                        // row now at index 2 down to index 3.
                        adapter.insertItem(2, versionBean);
                    }catch (Exception e){}
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        // The layout inflated for this fragment. It must contain the recycler_view,
        // nestedScrollView and swipe_refresh_layout ids that bindView looks up.
        return R.layout.fragment_main_page_collection_new;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to the base class. Hiding or showing the fragment does not reload the
        // list.
        super.onHiddenChanged(hidden);
    }
}
