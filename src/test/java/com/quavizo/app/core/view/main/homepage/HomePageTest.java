/*
 * Starts the real MainActivity under Robolectric against a TestServer seeded by data(), and checks
 * how the home tab turns the server's home_pages sections into adapter rows and view holders. Each
 * test creates its server first. startHome then builds the activity, waits for the home list to
 * fill and lays out the window at 1080x1920, so the RecyclerView has bound holders for
 * findViewHolderForAdapterPosition to return. Before each test the user is logged out, and after
 * each test the controller is closed and the server stopped. The version block's vercode controls
 * the update card: the test with 11200 gets one, while those with 11100 have no card row in their
 * counts.
 */
package com.quavizo.app.core.view.main.homepage;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.TestServer;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.MainActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.main.homepage.holder.GameListMultiRowHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListSimpleHolder;
import com.quavizo.app.core.view.main.homepage.holder.GameListTodaySimpleHolderV2;
import com.quavizo.app.core.view.main.homepage.holder.MainGameNormalItemHolder;
import com.quavizo.app.core.view.main.homepage.holder.UpdateItemHolder;
import com.quavizo.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import gb.GameListMultiRowItem;
import gb.GameListSimpleItem;
import gb.GameListTodaySimpleV2Item;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private static final String GAME = "{\"gameid\":%d,\"game_type\":1,\"gamename\":\"%s\",\"gameicon\":\"\","
            + "\"genre_str\":\"策略\",\"discount\":4.5,\"play_count\":100,\"labels\":[\"热门\"]}";
    /**
     * Games 101 and 102, shared by the three known section types in SECTIONS.
     */
    private static final String GAMES = "[" + String.format(GAME, 101, "星海远征") + "," + String.format(GAME, 102, "剑影江湖") + "]";
    private static final String SECTIONS = "[{\"render_type\":\"game_list_simple\",\"title\":\"热门游戏\",\"data\":" + GAMES + "},"
            + "{\"render_type\":\"today_debut\",\"title\":\"今日\",\"sub_title\":\"首发\",\"data\":" + GAMES + "},"
            + "{\"render_type\":\"game_list_multi_row\",\"title\":\"新游推荐\",\"data\":" + GAMES + "}]";

    /**
     * stop() calls server.stop() unconditionally, so every test must assign it.
     */
    private TestServer server;
    /**
     * Null until a test starts the activity; stop() closes it only when set.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void signedOut() {
        // The user model is shared across tests, so each test starts signed out.
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.close();
        }
        server.stop();
    }

    private static String data(String homePages, int vercode) {
        // The files entry serves /app.apk, the appdir path named in the version block.
        return "{\"users\":[],\"tokens\":[],\"files\":{\"/app.apk\":\"update\"},\"version\":{\"vercode\":" + vercode
                + ",\"version_name\":\"1.1.2\",\"isforce\":0,\"appdir\":\"http://127.0.0.1/app.apk\","
                + "\"updateContent\":\"修复了一些问题\",\"package_size\":\"35.6\"},\"home_pages\":" + homePages + "}";
    }

    /** Starts the program and waits for the home tab to show its page. */
    private NewMainPageCollectionFragment startHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NewMainPageCollectionFragment home = (NewMainPageCollectionFragment) controller.get()
                .getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        // The adapter fills after the page request returns, so the test waits before laying out.
        waitFor(() -> adapter(home).getItemCount() > 0);
        layout(home);
        return home;
    }

    private static BaseRecyclerAdapter adapter(NewMainPageCollectionFragment home) {
        return (BaseRecyclerAdapter) list(home).getAdapter();
    }

    private static RecyclerView list(NewMainPageCollectionFragment home) {
        return home.findViewById(R.id.recycler_view);
    }

    private static void layout(NewMainPageCollectionFragment home) {
        View root = home.requireActivity().getWindow().getDecorView();
        // An exact measure and layout of the decor view makes the RecyclerView bind its visible
        // holders; without it the holder lookups return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void homeTabShowsTheServersSectionsInOrderEachDrawnByItsHolder() {
        server = new TestServer(data("{\"1\":" + SECTIONS + "}", 11100));
        NewMainPageCollectionFragment home = startHome();

        List<?> items = adapter(home).getItems();
        // Three sections plus a trailing NoMoreDataVo row make four items.
        assertEquals(4, items.size());
        assertTrue(items.get(0) instanceof GameListSimpleItem);
        assertTrue(items.get(1) instanceof GameListTodaySimpleV2Item);
        assertTrue(items.get(2) instanceof GameListMultiRowItem);
        assertTrue(items.get(3) instanceof NoMoreDataVo);
        RecyclerView list = list(home);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof GameListSimpleHolder.ViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof GameListTodaySimpleHolderV2.ViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof GameListMultiRowHolder.ViewHolder);
        View firstSection = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("热门游戏", ((TextView) firstSection.findViewById(R.id.tv_title)).getText().toString());

        // Each section holds its own nested recycler of games.
        RecyclerView games = firstSection.findViewById(R.id.recycler_view);
        MainGameNormalItemHolder.ViewHolder firstGame =
                (MainGameNormalItemHolder.ViewHolder) games.findViewHolderForAdapterPosition(0);
        firstGame.rootLayout.performClick();
        // Clicking the first game starts an activity; its intent is replayed into a
        // FragmentHolderActivity to read the game id it carries.
        Intent opened = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        try (ActivityController<FragmentHolderActivity> detail =
                     Robolectric.buildActivity(FragmentHolderActivity.class, opened).setup()) {
            GameDetailInfoFragment page = (GameDetailInfoFragment) detail.get().getSupportFragmentManager()
                    .findFragmentById(R.id.content);
            assertEquals(101, page.getGameId());
        }
    }

    @Test
    public void aRecreatedMainScreenShowsOneHomePage() {
        server = new TestServer(data("{\"1\":" + SECTIONS + "}", 11100));
        startHome();
        // Recreating the activity restores its fragments, and the check makes sure the home page
        // is not added a second time.
        controller.recreate();

        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof NewMainPageCollectionFragment).count());
    }

    @Test
    public void anEmptyPageShowsTheEmptyRow() {
        server = new TestServer(data("{\"1\":[]}", 11100));
        NewMainPageCollectionFragment home = startHome();

        // An empty section list yields just one EmptyDataVo row, with no NoMoreDataVo after it.
        assertEquals(1, adapter(home).getItemCount());
        assertTrue(adapter(home).getItems().get(0) instanceof EmptyDataVo);
        assertTrue(list(home).findViewHolderForAdapterPosition(0) instanceof EmptyItemHolder.ViewHolder);
    }

    @Test
    public void sectionsWithoutRowsStillDraw() {
        // Five sections: some with empty data, and one (game_list_tab) with no data key at all.
        server = new TestServer(data("{\"1\":[{\"render_type\":\"banner_rich\",\"title\":\"精选\",\"data\":[]},"
                + "{\"render_type\":\"game_list_tab\",\"title\":\"分类\"},"
                + "{\"render_type\":\"signle_game_list\",\"title\":\"单机\",\"data\":[]},"
                + "{\"render_type\":\"hot_game_with_menu\",\"title\":\"热门\",\"data\":[],\"additional_data\":[]},"
                + "{\"render_type\":\"lunbo_game_list\",\"title\":\"轮播\",\"data\":[{\"gameid\":101,\"gamename\":\"星海远征\"}]}]}", 11100));
        NewMainPageCollectionFragment home = startHome();

        // Six rows for the five sections, and each section row still gets a holder.
        assertEquals(6, adapter(home).getItemCount());
        for (int i = 0; i < 5; i++) {
            assertTrue(list(home).findViewHolderForAdapterPosition(i) != null);
        }
        // Position 3 is the hot_game_with_menu section with no games, so clicking its game area
        // starts nothing.
        list(home).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_game_info).performClick();
        assertEquals(null, Shadows.shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aPageOfUnknownSectionsShowsTheEmptyRow() {
        // A section with an unknown render_type is dropped even though it has games, leaving the
        // page empty.
        server = new TestServer(data("{\"1\":[{\"render_type\":\"no_such_type\",\"data\":" + GAMES + "}]}", 11100));
        NewMainPageCollectionFragment home = startHome();

        assertEquals(1, adapter(home).getItemCount());
        assertTrue(adapter(home).getItems().get(0) instanceof EmptyDataVo);
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() {
        // home_pages has no key "1", so the load fails and a toast with the message 页面不存在 appears.
        server = new TestServer(data("{}", 11100));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("页面不存在", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void theVersionCardShowsForANewerVersionAndStaysClosedOnceClosed() {
        server = new TestServer(data("{\"1\":" + SECTIONS + "}", 11200));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Before the activity starts, the shadow connectivity service reports an active, connected
        // Wi-Fi network.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        NewMainPageCollectionFragment home = startHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);   // the update has downloaded
        // Runs three seconds of main-looper time before checking for the card.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The version card is inserted as the third row, index 2, between the sections.
        assertTrue(adapter(home).getItems().get(2) instanceof VersionVo.DataBean);
        layout(home);
        UpdateItemHolder.ViewHolder card = (UpdateItemHolder.ViewHolder) list(home).findViewHolderForAdapterPosition(2);
        card.itemView.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the card takes it out of the list.
        assertFalse(adapter(home).getItems().get(2) instanceof VersionVo.DataBean);

        controller.close();
        // Clears the dialog from the first run, so it cannot be mistaken for one from the new
        // activity.
        ShadowDialog.reset();
        NewMainPageCollectionFragment again = startHome();
        long end = System.currentTimeMillis() + 2000;   // the update downloads again; no card follows
        // Idles the main looper for two seconds of real time, giving a card every chance to appear
        // before the check.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The closed state outlives the activity, so no row in the new home list is a version
        // card.
        for (Object item : adapter(again).getItems()) {
            assertFalse(item instanceof VersionVo.DataBean);
        }
    }
}
