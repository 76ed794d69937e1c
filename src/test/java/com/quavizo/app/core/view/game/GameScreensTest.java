/*
 * Drives the game screens under Robolectric against a local test server seeded with JSON, then
 * checks adapter rows, clicks and the data the server stored. Each test builds the server from a
 * JSON fragment, opens a page with jump or open, waits for its list to load, and checks what the
 * page shows and which page a click opens. The ids helper turns adapter rows into game ids or
 * class names, so row order can be compared as a plain list. Order matters in several tests:
 * signIn comes before the page is opened, layout comes before views inside rows are clicked, and
 * waitFor sits between an action and any check that depends on a server reply.
 */
package com.quavizo.app.core.view.game;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.TestServer;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.appointment.GameAppointmentVo;
import com.quavizo.app.core.view.login.LoginFragment;
import com.quavizo.app.core.view.user.CertificationFragment;
import com.zszsy.gamegh.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.EventMessage;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest extends ScreenTest {

    /**
     * Gift data for game 101: two cards, the second marked commentGift, each with its own pool of
     * codes. The tests show the comment gift listed first, and show that taking the other card
     * hands out its first code, AAA.
     */
    private static final String GIFTS = "'gifts':{'101':[{'id':'11','cardid':'11','cardname':'新手礼包','cardcontent':'钻石x100',"
            + "'codes':['AAA','BBB']},{'id':'12','cardid':'12','cardname':'好评礼包','cardcontent':'金币','commentGift':true,"
            + "'codes':['CCC']}]}";

    /** The rows: a game's id, or the kind of any other row. */
    private static List<Object> ids(BaseRecyclerAdapter<?> list) {
        List<Object> ids = new ArrayList<>();
        for (Object item : list.getItems()) {
            // A GameInfoVo becomes its game id, boxed, so Arrays.asList(101, 102) compares equal.
            // Any other row becomes its simple class name, for example "EmptyDataVo" for the
            // placeholder of an empty list.
            ids.add(item instanceof GameInfoVo ? (Object) ((GameInfoVo) item).getGameid() : item.getClass().getSimpleName());
        }
        return ids;
    }

    @Test
    public void h5GamesShowTheChosenTabSwitchTabsAndOpenTheCoversPage() {
        // The h5 data has one cover of page_type new_game, two selection games and an empty new
        // list.
        server = server("'game_pages':{'h5':{'cover':[{'pic':'','page_type':'new_game'}],'selection_list':[101,102],"
                + "'new_list':[]}}");
        // tab_id 1 opens the page on the selection tab, which is why 101 and 102 are the first
        // rows seen.
        GameHtmlListFragment page = jump("h5_game_list", "{'tab_id':1}");
        BaseRecyclerAdapter<?> list = loaded(page, R.id.recycler_view);
        assertEquals(Arrays.asList(101, 102), ids(list));

        layout(page);
        // The new tab's list is empty, so the adapter holds one EmptyDataVo placeholder rather
        // than no rows.
        click(page, R.id.ll_new);
        assertEquals(Arrays.asList("EmptyDataVo"), ids(list));
        // Switching back reloads the selection rows into the same adapter instance.
        click(page, R.id.ll_tag);
        assertEquals(Arrays.asList(101, 102), ids(list));

        // The cover's page_type new_game opens GameNewestActivityFragment, the page the next tests
        // reach with the jump key "new_game".
        click(page, R.id.iv_advertising);
        assertTrue(opened() instanceof GameNewestActivityFragment);
    }

    @Test
    public void theSelectionListShowsItsGamesAndItsCoverOpensItsPage() {
        // Here cover is a single object rather than a list, and its page_type game_ranking leads
        // to the ranking page.
        server = server("'game_pages':{'selection':{'cover':{'pic':'http://127.0.0.1:1/c.png','page_type':'game_ranking'},"
                + "'list':[102,101]}}");
        GameSelectionListFragment page = jump("game_selection", null);
        BaseRecyclerAdapter<?> list = loaded(page, R.id.recycler_view);
        // The rows keep the server's order, 102 before 101, rather than being sorted by id.
        assertEquals(Arrays.asList(102, 101), ids(list));

        layout(page);
        View cover = page.requireView().findViewById(R.id.iv_advertising);
        assertEquals(View.VISIBLE, cover.getVisibility());
        cover.performClick();
        assertTrue(opened() instanceof NewGameRankingActivityFragment);
    }

    @Test
    public void newestGamesAreRankedTheirTabsReloadAndARowOpensTheGame() {
        server = server("'rankings':[{'type':'new','label':'新游','games':[102,101]},"
                + "{'type':'reserve','label':'预约','games':[103]}]");
        GameNewestActivityFragment page = jump("new_game", null);
        // The page title comes from the first ranking's label.
        assertEquals("新游", text(page, R.id.tv_title));
        BaseRecyclerAdapter<?> list = loaded(page, R.id.recyclerView);
        assertEquals(Arrays.asList(102, 101), ids(list));
        // The index position counts from 1: the second row, at list index 1, carries 2.
        assertEquals(2, ((GameInfoVo) list.getItems().get(1)).getIndexPosition());

        row(page, list, 0).performClick();
        // The first row is game 102, the first id in the server's order, so its click opens 102's
        // detail page.
        assertEquals(102, ((GameDetailInfoFragment) opened()).getGameId());

        RecyclerView.Adapter<?> tabs = adapter(page, R.id.recycler_view_tab);
        View reserveTab = row(page, tabs, 1);
        assertEquals("预约", text(reserveTab, R.id.tv_tab));
        reserveTab.performClick();
        // A tab switch reloads the shared adapter asynchronously. Waiting for a GameAppointmentVo
        // row, not just any row, keeps the old GameInfoVo rows from satisfying the wait.
        waitFor(() -> list.getItemCount() > 0 && list.getItems().get(0) instanceof GameAppointmentVo);
        assertEquals(1, list.getItemCount());

        // a reservation elsewhere (event 20060) reloads the reserve tab
        server.data().getAsJsonArray("rankings").get(1).getAsJsonObject().getAsJsonArray("games").add(101);
        EventBus.getDefault().post(new EventMessage<>(20060));
        // Two rows mean the reserve list was fetched again and now holds 103 and 101.
        waitFor(() -> list.getItemCount() == 2);
    }

    @Test
    public void theRankingPagesShowOneRankingEachAndTheTabsSwitchThePage() {
        server = server("'rankings':[{'type':'hot','label':'热门榜','games':[101,102]},"
                + "{'type':'new','label':'新游榜','games':[]}]");
        NewGameRankingActivityFragment page = jump("game_ranking", null);
        ViewPager pager = page.requireView().findViewById(R.id.viewpager);
        // The pager may have no adapter until the rankings arrive, so the test waits for one
        // before reading its pages.
        waitFor(() -> pager.getAdapter() != null);
        layout(page);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(2, pages.getCount());
        // Each pager page is a separate fragment with its own recycler. Both adapters are taken
        // before their data lands, and the wait that follows covers both.
        BaseRecyclerAdapter<?> hot = adapter(pages.getItem(0), R.id.recycler_view);
        BaseRecyclerAdapter<?> fresh = adapter(pages.getItem(1), R.id.recycler_view);
        waitFor(() -> hot.getItemCount() > 0 && fresh.getItemCount() > 0);
        assertEquals(Arrays.asList(101, 102), ids(hot));
        // On the ranking pages the first row's index position is 1.
        assertEquals(1, ((GameInfoVo) hot.getItems().get(0)).getIndexPosition());
        // The empty "new" ranking still yields one EmptyDataVo row, which is why the wait above on
        // a count over zero can pass for it.
        assertEquals(Arrays.asList("EmptyDataVo"), ids(fresh));

        // The ranking tabs come in server order, so index 1 is the "new" ranking.
        View newTab = row(page, adapter(page, R.id.recycler_view_tab), 1);
        assertEquals("新游榜", text(newTab, R.id.tv_tab));
        newTab.performClick();
        // Tapping the second tab moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aFilteredGameListPagesTwelveOfTheMatchingGamesMostPlayedFirst() {
        // With an empty fragment the server falls back to its base data, which already holds games
        // 101, 102 and 103.
        server = server("");
        JsonArray games = server.data().getAsJsonArray("games");
        // Adds eleven genre-7 games, 200 to 210, with play_count 0 to 10. Together with the base
        // data this makes thirteen matches, one more than a page of twelve.
        for (int i = 0; i < 11; i++) {
            games.add(JsonParser.parseString("{\"gameid\":" + (200 + i) + ",\"gamename\":\"游戏" + i + "\",\"play_count\":"
                    + i + ",\"genre_ids\":[7]}"));
        }
        GameListFragment page = open(GameListFragment.newInstance("genre", "策略", "7"));
        BaseRecyclerAdapter<?> list = loaded(page, R.id.recycler_view);
        assertEquals(12, list.getItemCount());
        // Rows are sorted by play_count, highest first. Base games 101 and 102 come first, then
        // 210 (count 10), down to 201 on the twelfth row.
        assertEquals(Arrays.asList(101, 102, 210), ids(list).subList(0, 3));

        page.onLoadMore();
        waitFor(() -> list.getItemCount() == 13);
        // Game 200 has play_count 0, so it is the thirteenth match and lands alone on the second
        // page.
        assertEquals(200, ids(list).get(12));
        // Base game 103 never appears, so it does not match the genre-7 filter.
        assertFalse(ids(list).contains(103));
        page.onLoadMore();   // an empty page adds nothing
        settle();
        assertEquals(13, list.getItemCount());
    }

    /** The gift {@code index} of the gift page's block. */
    private static View gift(GameGiftActivityFragment page, RecyclerView.Adapter<?> list, int index) {
        // All of a game's gifts sit in one adapter row, position 0, as children of its
        // ll_gift_list layout; index picks a child from that layout.
        return ((LinearLayout) row(page, list, 0).findViewById(R.id.ll_gift_list)).getChildAt(index);
    }

    @Test
    public void aGiftIsTakenOnceAndItsCodeShown() {
        server = server(GIFTS);
        // Signing in first lets the take request go through instead of opening login.
        signIn();
        GameGiftActivityFragment page = jump("game_gift", "{'gameid':101,'game_name':'星海远征'}");
        RecyclerView.Adapter<?> list = loaded(page, R.id.recyclerView);
        // The comment gift is listed first even though the server lists it second, and its name
        // gets the 【点评礼包】 prefix.
        assertEquals("【点评礼包】好评礼包", text(gift(page, list, 0), R.id.tv_gift_name));
        assertEquals("新手礼包", text(gift(page, list, 1), R.id.tv_gift_name));

        gift(page, list, 1).findViewById(R.id.tv_gift_action).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Taking the ordinary gift shows the code it was given in an alert dialog.
        assertEquals("礼包码：AAA", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The server records the code taken under the signed-in uid 1001, and the button turns
        // into a copy action.
        assertTrue(server.data().getAsJsonObject("gifts").toString().contains("\"taken\":{\"1001\":\"AAA\"}"));
        assertEquals("复制", text(gift(page, list, 1), R.id.tv_gift_action));
    }

    @Test
    public void takingAGiftNeedsSignInAndTheReviewGiftAReviewByACertifiedUser() {
        server = server(GIFTS);
        // Still signed out at this point.
        GameGiftActivityFragment page = jump("game_gift", "{'gameid':101,'game_name':'星海远征'}");
        RecyclerView.Adapter<?> list = loaded(page, R.id.recyclerView);
        gift(page, list, 1).findViewById(R.id.tv_gift_action).performClick();
        // Without sign-in, taking a gift opens the login page instead.
        assertTrue(opened() instanceof LoginFragment);

        signIn();
        GameGiftActivityFragment signedIn = jump("game_gift", "{'gameid':101,'game_name':'星海远征'}");
        RecyclerView.Adapter<?> again = adapter(signedIn, R.id.recyclerView);
        // Waiting for userGiftStatus as well as the rows means the click below is handled with the
        // user's status already loaded.
        waitFor(() -> again.getItemCount() > 0 && signedIn.userGiftStatus != null);
        gift(signedIn, again, 0).findViewById(R.id.tv_gift_action).performClick();
        // For this user the comment gift leads to the certification page with a toast, and the
        // server records no taken code.
        assertTrue(opened() instanceof CertificationFragment);
        assertEquals("请先实名后发帖", toast());
        assertFalse(server.data().getAsJsonObject("gifts").toString().contains("\"taken\":{\""));
    }

    @Test
    public void serverTimesAreInOrderWithTheNextOneFlaggedAndAGameWithoutAnyShowsANote() {
        // Begin times are epoch seconds around now: s1 two days ago, s2 one day ahead, s3 two days
        // ahead, listed out of order.
        long now = System.currentTimeMillis() / 1000;
        server = server("'game_servers':{'101':[{'serverid':'s3','servername':'三服','begintime':" + (now + 172800)
                + "},{'serverid':'s1','servername':'一服','begintime':" + (now - 172800)
                + "},{'serverid':'s2','servername':'二服','begintime':" + (now + 86400) + "}]}");
        OpenServiceTimeFragment page = jump("game_server", "{'gameid':101}");
        RecyclerView.Adapter<?> list = serverList(page);
        waitFor(() -> list.getItemCount() == 3);
        // The rows come back sorted by begin time. Only 二服, the earliest server still to open (row
        // 1), shows the newest flag; the one already open does not.
        String[] names = {"一服", "二服", "三服"};
        for (int i = 0; i < 3; i++) {
            View cell = row(page, list, i);
            assertEquals(names[i], text(cell, R.id.tv_server_name));
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.tv_server_newest).getVisibility());
        }

        // Game 102 has no servers, so the list holds a single note row with its time view hidden.
        OpenServiceTimeFragment none = jump("game_server", "{'gameid':102}");
        RecyclerView.Adapter<?> empty = serverList(none);
        waitFor(() -> empty.getItemCount() == 1);
        View note = row(none, empty, 0);
        assertEquals("请以游戏内实际开服为准", text(note, R.id.tv_server_name));
        assertEquals(View.GONE, note.findViewById(R.id.tv_server_time).getVisibility());
    }

    private static RecyclerView.Adapter<?> serverList(OpenServiceTimeFragment page) {
        ViewGroup swipe = page.requireView().findViewById(R.id.swipe_refresh_layout);
        // The RecyclerView is found by position, as the swipe layout's last child, rather than by
        // an id.
        return ((RecyclerView) swipe.getChildAt(swipe.getChildCount() - 1)).getAdapter();
    }

    @Test
    public void anAppliedGameNameReachesTheServerTrimmedAndThePageCloses() {
        server = server("");
        // The apply request carries the signed-in uid, so sign-in must come first.
        signIn();
        GameApplyFragment page = jump("apply_game", null);
        ((EditText) page.requireView().findViewById(R.id.et_input)).setText("  山海奇缘 ");
        click(page, R.id.tv_commit);
        // Submitting is asynchronous; the page finishing its activity marks that the server has
        // answered.
        waitFor(() -> page.requireActivity().isFinishing());
        JsonObject apply = server.data().getAsJsonArray("game_applies").get(0).getAsJsonObject();
        // The name is stored with its surrounding spaces stripped, along with uid 1001.
        assertEquals("山海奇缘", apply.get("gamename").getAsString());
        assertEquals("1001", apply.get("uid").getAsString());
        assertEquals("提交成功", toast());
    }

    @Test
    public void aBlankNameIsRefusedAndASignedOutUserIsSentToSignIn() {
        server = server("");
        GameApplyFragment page = jump("apply_game", null);
        EditText name = page.requireView().findViewById(R.id.et_input);
        // A name made only of spaces counts as blank.
        name.setText("   ");
        click(page, R.id.tv_commit);
        assertEquals("请输入游戏名称", toast());
        // No activity starts, so the blank check runs before the sign-in check.
        assertNull(nextActivity());

        name.setText("山海奇缘");
        click(page, R.id.tv_commit);
        assertTrue(opened() instanceof LoginFragment);
        // A valid name while signed out leads to login, and nothing reaches the server, so
        // game_applies is never created.
        assertFalse(server.data().has("game_applies"));
    }
}
