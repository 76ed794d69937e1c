/*
 * Robolectric tests of the alternate-account list, which groups a user's alternate accounts by
 * game, and of the per-game page it opens. The @Before step seeds six normal accounts over games
 * 101 to 103 plus one trashed account of game 102, signs in and waits for the first rows. Each
 * test reads the list through rows(), which turns the adapter's items into "gameid:count" strings.
 * statuses() reads the server's JSON back, so deletes and recoveries are checked on both sides.
 */
package com.quavizo.app.core.view.recycle;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import com.quavizo.app.ScreenTest;
import com.quavizo.app.TestServer;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.recycle.XhGameListVo;
import com.zszsy.gamegh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class XhSettingTest extends ScreenTest {

    /**
     * The fragment under test, with its list adapter below, set before every test by open101to103.
     */
    private XhSettingFragment page;
    private BaseRecyclerAdapter<?> list;

    @Before
    public void open101to103() {
        StringBuilder xh = new StringBuilder();
        // Each pair is {gameid, login_time}: game 101 gets logins 300 and 100, game 102 gets 500,
        // and game 103 gets 50, 40 and 30.
        int[][] accounts = {{101, 300}, {101, 100}, {102, 500}, {103, 50}, {103, 40}, {103, 30}};
        for (int i = 0; i < accounts.length; i++) {
            // The loop index gives both xh_uid and the 小号 number, so the only normal account of
            // game 102 is 小号3.
            xh.append("{'xh_uid':").append(i + 1).append(",'xh_showname':'小号").append(i + 1)
                    .append("','gameid':").append(accounts[i][0])
                    .append(",'status':'normal','login_time':").append(accounts[i][1]).append("},");
        }
        // The trashed account 9 of game 102 has the latest login of all, 900, but must not count
        // toward 102's total.
        server = server("'xh':{'1001':[" + xh + "{'xh_uid':9,'xh_showname':'小号9','xh_username':'xh_9','gameid':102,"
                + "'status':'trash','login_time':900}]}");
        signIn();
        page = open(new XhSettingFragment());
        list = adapter(page, R.id.recycler_view);
        waitFor(() -> list.getItemCount() > 0);
    }

    /** The rows as "gameid:小号 count", or the kind of any other row. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (Object item : list.getItems()) {
            // A row that is not a game, such as the empty-result row, is recorded by its class's
            // simple name.
            rows.add(item instanceof XhGameListVo ? ((XhGameListVo) item).getGameid() + ":" + ((XhGameListVo) item).getCount()
                    : item.getClass().getSimpleName());
        }
        return rows;
    }

    private void waitForRows(String expected) {
        waitFor(() -> rows().toString().equals(expected));
    }

    @Test
    public void theGamesWithAlternateAccountsAreListedLatestLoginFirstAndOpenTheirPage() {
        // Games are ordered by their latest normal login: 102 at 500, 101 at 300, 103 at 50. Game
        // 102 counts 1 because its trashed account is left out.
        assertEquals("[102:1, 101:2, 103:3]", rows().toString());
        View first = row(page, list, 0);
        assertEquals("剑影江湖", text(first, R.id.tv_game_name));
        first.performClick();
        XhSettingGameFragment game = opened();
        // The click hands the shown game name to the opened page as its gamename argument.
        assertEquals("剑影江湖", game.requireArguments().getString("gamename"));
    }

    @Test
    public void theSortMenuReordersTheList() {
        click(page, R.id.tv_select);
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // item3 is the count-descending sort, which orders the games by 3, 2 and 1 accounts.
        menu.findViewById(R.id.item3).performClick();
        waitForRows("[103:3, 101:2, 102:1]");
        assertEquals("小号个数降序", text(page, R.id.tv_select));
    }

    @Test
    public void aSearchAfterTypingPausesShowsTheMatchingGamesOrTheEmptyRow() {
        EditText search = page.requireView().findViewById(R.id.et_search);
        search.setText("剑影");
        // Advancing the main looper 500 ms lets the search start once typing has paused; the wait
        // that follows covers the server's answer.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitForRows("[102:1]");
        search.setText("无此游戏");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // A search that matches no game leaves one EmptyDataVo row and no game rows.
        waitForRows("[EmptyDataVo]");
    }

    @Test
    public void aGamesAlternateAccountIsDeletedAndRecoveredAndTheListCountsFollow() {
        row(page, list, 0).performClick();
        XhSettingGameFragment game = opened();
        BaseRecyclerAdapter<?> accounts = loaded(game, R.id.recycler_view);
        // The game 102 page lists the normal 小号3, with a delete action, above the trashed account
        // 9, which is shown by its username with a recover action.
        assertEquals("小号3", text(row(game, accounts, 0), R.id.tv_xh_showname));
        assertEquals("删除", text(row(game, accounts, 0), R.id.tv_action));
        assertEquals("账号：xh_9", text(row(game, accounts, 1), R.id.tv_xh_username));
        assertEquals("找回", text(row(game, accounts, 1), R.id.tv_action));

        row(game, accounts, 0).findViewById(R.id.tv_action).performClick();   // 小号3 deleted
        // After the delete, game 102 counts 0 but keeps its first place.
        waitForRows("[102:0, 101:2, 103:3]");
        waitFor(() -> accounts.getItemCount() == 2 && "找回".equals(text(row(game, accounts, 0), R.id.tv_action)));
        // Both game 102 accounts are now trashed, 小号3 first in server order.
        assertEquals("[trash, trash]", statuses(102));

        row(game, accounts, 0).findViewById(R.id.tv_action).performClick();   // 小号9, the latest login, recovered
        waitForRows("[102:1, 101:2, 103:3]");
        waitFor(() -> "小号9".equals(text(row(game, accounts, 0), R.id.tv_xh_showname)));
        // Only account 9 was restored, so game 102 counts 1 again.
        assertEquals("[trash, normal]", statuses(102));
    }

    /** The statuses of the server's 小号 of {@code gameid}, in their order there. */
    private String statuses(int gameid) {
        List<String> statuses = new ArrayList<>();
        // Reads the server's live JSON for user 1001, so it reflects what the delete and recover
        // requests changed.
        server.data().getAsJsonObject("xh").getAsJsonArray("1001").forEach(xh -> {
            if (xh.getAsJsonObject().get("gameid").getAsInt() == gameid) {
                statuses.add(xh.getAsJsonObject().get("status").getAsString());
            }
        });
        return statuses.toString();
    }
}
