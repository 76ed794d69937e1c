/*
 * Drives the coupon list and its detail screen, and the played, favourite and reserved tabs of the
 * games screen, against one served data set. serveWelfare seeds one user, four games (101 and 102
 * with status 1, 103 and 104 with status 0), three coupons (one of type 1 with usage records, two
 * of type 2, one marked used), play times, favourites and reservations. Every time is offset from
 * NOW, so the 30-day play window holds whenever the tests run. openMyGames serves, signs in, opens
 * the games screen and clicks the tab whose view id it is given.
 */
package com.quavizo.app.core.view.user.welfare;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.quavizo.app.ScreenTest;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelfareTest extends ScreenTest {

    /**
     * Epoch seconds at class load. "充值抵扣" at NOW-60 is newer than "首次抵扣" at NOW-900. Game 102
     * (NOW-60) was played after 101 (NOW-3600), and 103 lies 40 days back, outside 30 days.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    private void serveWelfare() {
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','mobile':'138'}],"
                + "'tokens':[],'games':[" + game(101, "星海远征", 1) + "," + game(102, "剑影江湖", 1) + ","
                + game(103, "封神旧梦", 0) + "," + game(104, "未来之城", 0) + "],"
                + "'user_assets':{'coupons':[{'id':1,'uid':1001,'type':1,'title':'尊享平台卡','balance':'20.00','condition':'',"
                + "'expiry':'2099-01-01到期','records':[{'title':'首次抵扣','des':'星海远征','amount':'3','add_time':"
                + (NOW - 900) + "},{'title':'充值抵扣','des':'剑影江湖','amount':'5','add_time':" + (NOW - 60) + "}]},"
                + "{'id':2,'uid':1001,'type':2,'title':'5元代金券','balance':'5.00','condition':'满50元可用',"
                + "'expiry':'2099-01-01到期','gameinfo':{'gameid':101,'gamename':'星海远征','game_type':1}},"
                + "{'id':3,'uid':1001,'type':2,'title':'已用券','balance':'8.00','condition':'满80元可用','expiry':'',"
                + "'used':true}]},"
                + "'game_track':{'1001':[{'gameid':101,'time':" + (NOW - 3600) + "},{'gameid':102,'time':" + (NOW - 60)
                + "},{'gameid':103,'time':" + (NOW - 40 * 86400) + "}]},"
                + "'favorites':{'1001':[101,103]},'reserves':{'1001':[104]}}");
    }

    /**
     * game_status 0 is the value the favourite test expects to be treated as offline ("封神旧梦" is
     * 103).
     */
    private static String game(int id, String name, int status) {
        return "{'gameid':" + id + ",'game_type':1,'gamename':'" + name + "','game_status':" + status + "}";
    }

    private GameWelfareTabFragment openMyGames(int tab) {
        serveWelfare();
        signIn("demo", "123456");
        // The tab is a view id such as R.id.tv_play, clicked after the screen opens.
        GameWelfareTabFragment games = open(GameWelfareTabFragment.newInstance(0));
        games.findViewById(tab).performClick();
        return games;
    }

    @Test
    public void myCouponsShowTheCountsAndEachTabsCouponsAndACardsUsage() {
        serveWelfare();
        signIn("demo", "123456");
        NewMyCouponsListFragment coupons = open(new NewMyCouponsListFragment());
        waitForText(coupons, "尊享平台卡");
        // One type-1 card and one unused game coupon give counts of "1" and "1". The cash-card tab
        // shows the card's balance "20".
        assertEquals("1", ((TextView) coupons.findViewById(R.id.tv_cash_card_tips)).getText().toString());
        assertEquals("1", ((TextView) coupons.findViewById(R.id.tv_game_coupon_tips)).getText().toString());
        waitForText(coupons, "20");

        coupons.findViewById(R.id.cl_game_coupon).performClick();
        // A game coupon's title is joined to its game's name with "-".
        waitForText(coupons, "5元代金券-星海远征");
        waitForText(coupons, "满50元可用");
        assertFalse(texts(coupons).contains("尊享平台卡"));
        // The mall tab is expected to list the used coupon and not the game coupon.
        coupons.findViewById(R.id.cl_mall_coupon).performClick();
        waitForText(coupons, "已用券");
        assertFalse(texts(coupons).contains("5元代金券-星海远征"));

        coupons.findViewById(R.id.cl_cash_card).performClick();
        waitForText(coupons, "尊享平台卡");
        // "明细" on the card row opens its detail screen, which lists the card's usage records.
        tap(coupons, "明细");
        MyCouponsDetailFragment detail = (MyCouponsDetailFragment) opened();
        waitForText(detail, "首次抵扣");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("尊享平台卡") && shown.contains("20"));
        assertTrue(shown.indexOf("充值抵扣") < shown.indexOf("首次抵扣"));   // newest first
    }

    @Test
    public void signedOutMyCouponsCloses() {
        serveWelfare();
        NewMyCouponsListFragment coupons = open(new NewMyCouponsListFragment());
        // Signed out, the coupon screen finishes its activity rather than loading.
        waitFor(() -> coupons.requireActivity().isFinishing());
    }

    @Test
    public void playedGamesAreThoseOfTheLast30DaysLastPlayedFirst() {
        GameWelfareTabFragment games = openMyGames(R.id.tv_play);
        waitForText(games, "星海远征");
        List<String> shown = texts(games);
        // Last played comes first, and game 103 at 40 days is dropped.
        assertTrue(shown.indexOf("剑影江湖") < shown.indexOf("星海远征"));
        assertFalse(shown.contains("封神旧梦"));
    }

    @Test
    public void aFavouriteIsRemovedByALongPressAndAnOfflineOneOnlyTellsSo() {
        GameWelfareTabFragment games = openMyGames(R.id.tv_collection);
        waitForText(games, "封神旧梦");
        waitForText(games, "星海远征");
        // Tapping an offline favourite only gives a toast and opens nothing.
        tap(games, "封神旧梦");
        assertTrue(toasts().contains("游戏已下线，请长按取消收藏"));

        // The long-press listener sits on the row root, so the walk climbs parents from the text
        // view to ll_rootview. It assumes such an ancestor exists: without one, the cast fails
        // once the parent is no longer a View.
        View row = viewWithText(games.requireActivity().getWindow().getDecorView(), "封神旧梦");
        while (row.getId() != R.id.ll_rootview) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The long press asks for confirmation in a dialog; confirming removes the favourite.
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !texts(games).contains("封神旧梦"));
        waitForText(games, "星海远征");
        // Only game 101 is left in uid 1001's favourites on the server.
        assertEquals("[101]", server.data().getAsJsonObject("favorites").get("1001").toString());
    }

    @Test
    public void aReservationIsCancelledFromTheReservedList() {
        GameWelfareTabFragment games = openMyGames(R.id.tv_subscribe);
        waitForText(games, "未来之城");
        // Tapping the "已预约" button cancels the reservation: the game leaves the list and the
        // server array is empty.
        tap(games, "已预约");
        waitFor(() -> !texts(games).contains("未来之城"));
        assertEquals(0, server.data().getAsJsonObject("reserves").getAsJsonArray("1001").size());
    }
}
