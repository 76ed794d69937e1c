/*
 * Seeds the server from three shared JSON fragments, joined by `serveAll` with each test's extra
 * data. The tests then drive the game detail page, the home collection, the search and a genre
 * classification, and assert on the texts each page shows. `shown()` lays a detail page out before
 * it looks up a view. `comment()` reads the server's live first comment, so the tests can check
 * what likes and replies stored.
 */
package com.quavizo.app.core.view.game;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.core.view.classification.GameClassificationFragment;
import com.quavizo.app.core.view.main.new0809.NewMainPageGameCollectionFragment;
import com.quavizo.app.core.view.refund.RefundMainFragment;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kd.SpHelper;

/** The game pages reached from the home page and the search: detail, refunds, collection, search, genre list. */
@RunWith(RobolectricTestRunner.class)
public class GamePagesTest extends ScreenTest {

    /**
     * The play counts order the search results (102 at 90 is above 103 at 70). Game 103's offline
     * flag adds a removal label, and genre 7 covers games 101 and 103.
     */
    private static final String GAMES = "'games':[{'gameid':101,'game_type':1,'gamename':'星海远征','genre_str':'策略',"
            + "'game_summary':'星际舰队策略对战','refund':1,'play_count':50,'genre_ids':[7]},"
            + "{'gameid':102,'game_type':1,'gamename':'剑影江湖','genre_str':'角色扮演','play_count':90,'genre_ids':[8]},"
            + "{'gameid':103,'game_type':1,'gamename':'江湖夜雨','play_count':70,'offline':true,'genre_ids':[7]},"
            + "{'gameid':104,'game_type':1,'gamename':'萌宠大冒险','play_count':10}]";
    /**
     * The home page has a simple list holding game 101 and a collection of all four games, with
     * its own subtitle and description.
     */
    private static final String HOME = "'home_pages':{'1':[{'render_type':'game_list_simple','title':'热门游戏',"
            + "'data':[{'gameid':101,'game_type':1,'gamename':'星海远征'}]},{'render_type':'game_container',"
            + "'title':'精选合集','container':{'id':9,'pic':'','sub_title':'策略精选','description':'烧脑策略游戏合集',"
            + "'list':[{'gameid':101,'gamename':'星海远征'},{'gameid':102,'gamename':'剑影江湖'},"
            + "{'gameid':103,'gamename':'江湖夜雨'},{'gameid':104,'gamename':'萌宠大冒险'}]}}]}";
    /**
     * User 1002 writes the seeded comments, and user 1001 signs in and replies to them.
     */
    private static final String USERS = "'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家'},"
            + "{'uid':1002,'username':'ann','password':'x','nickname':'安妮'}],'tokens':[]";

    /**
     * An empty `more` adds nothing, so the object never gets a trailing comma.
     */
    private void serveAll(String more) {
        serve("{" + USERS + "," + GAMES + "," + HOME + (more.isEmpty() ? "" : "," + more) + "}");
    }

    /** Starts the program and waits for its home page to show {@code text}. */
    /** The view {@code id} of the laid-out page (a list binds its rows as it lays them out). */
    private static View shown(GameDetailInfoFragment page, int id) {
        // The returned texts are ignored; the call is made only for the layout it causes.
        texts(page);
        return page.findViewById(id);
    }

    /**
     * Reads the server's live first comment, so the tests see what each like or reply stored.
     */
    private JsonObject comment() {
        return server.data().getAsJsonArray("comments").get(0).getAsJsonObject();
    }

    @Test
    public void aHomeGameOpensItsDetailPageWhereACommentIsLikedAndRepliedToAndItsRefundsShow() {
        // The server's begin time is one day from now, in seconds. The refund of 30 belongs to
        // user 1001, who signs in.
        serveAll("'comments':[{'cid':5,'gameid':101,'uid':1002,'content':'很好玩','release_time':1700000000,"
                + "'replies':[],'likes':[]}],'game_activities':{'101':[{'title':'首充返利','create_time':1700000000,"
                + "'rebate_apply_type':3}]},'game_servers':{'101':[{'serverid':'s1','servername':'一服','begintime':"
                + (System.currentTimeMillis() / 1000 + 86400) + "}]},"
                + "'refunds':{'1001':[{'total':'30','gamename':'星海远征','logtime':1700000000}]}");
        signIn("demo", "123456");
        tap(launchAndWaitFor("热门游戏"), "星海远征");
        GameDetailInfoFragment page = (GameDetailInfoFragment) opened();
        waitForText(page, "很好玩");
        waitForText(page, "星际舰队策略对战");
        waitForText(page, "首充返利");
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("星海远征", "策略", "星际舰队策略对战", "礼包", "首充返利",
                "长期活动：进行中", "联系客服", "x 很好玩", "安妮")));
        // The opening line ends with a time that depends on the clock, so only its prefix is
        // checked.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("开服：一服 ")));
        shown(page, R.id.tv_game_server).performClick();
        assertEquals(101, ((OpenServiceTimeFragment) opened()).requireArguments().getInt("gameid"));
        tap(page, "礼包");
        assertEquals("星海远征", ((GameGiftActivityFragment) opened()).requireArguments().getString("gamename"));

        shown(page, R.id.tv_comment_like).performClick();
        // The like is done when the button is disabled and the count "1" is shown.
        waitFor(() -> !shown(page, R.id.tv_comment_like).isEnabled() && texts(page).contains("1"));
        assertEquals("1001", comment().getAsJsonArray("likes").get(0).getAsString());

        shown(page, R.id.tv_comments).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(" 同感 ");
        dialog.findViewById(R.id.tv_comment_release).performClick();
        waitForText(page, "演示玩家回复@安妮: 同感");
        // A successful reply closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals("1002", comment().getAsJsonArray("replies").get(0).getAsJsonObject().get("touid").getAsString());

        shown(page, R.id.iv).performClick();
        RefundMainFragment refunds = (RefundMainFragment) opened();
        waitForText(refunds, "退款金额：30元");
        assertTrue(texts(refunds).contains("星海远征"));
    }

    @Test
    public void aLikedCommentCannotBeLikedAgainAndAFailedReplyKeepsTheDialog() {
        serveAll("'comments':[{'cid':5,'gameid':101,'uid':1002,'content':'很好玩','release_time':1700000000,"
                + "'replies':[],'likes':[1001]}]");
        signIn("demo", "123456");
        GameDetailInfoFragment page = open(GameDetailInfoFragment.newInstance(101, 1));
        waitForText(page, "很好玩");
        assertFalse(shown(page, R.id.tv_comment_like).isEnabled());

        // The page still shows the comment, but the server no longer has it, so the reply request
        // fails.
        server.data().getAsJsonArray("comments").remove(0);   // deleted meanwhile
        shown(page, R.id.tv_comments).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("同感");
        View release = dialog.findViewById(R.id.tv_comment_release);
        release.performClick();
        waitForToast("评论不存在");
        // On failure the dialog stays open and its send button is enabled again, so the user can
        // retry.
        assertTrue(dialog.isShowing());
        assertTrue(release.isEnabled());
    }

    @Test
    public void aHomeCollectionsMoreOpensAllItsGamesUnderItsText() {
        serveAll("");
        tap(launchAndWaitFor("精选合集"), "查看全部");
        NewMainPageGameCollectionFragment page = (NewMainPageGameCollectionFragment) opened();
        waitForText(page, "策略精选");
        assertTrue(texts(page).containsAll(List.of("烧脑策略游戏合集", "星海远征", "剑影江湖", "江湖夜雨", "萌宠大冒险")));
    }

    @Test
    public void aKeywordFindsTheGamesNamedWithItMostPlayedFirstAndAPickedOneOpensAndIsRemembered() {
        serveAll("");
        GameSearchFragment page = open(new GameSearchFragment());
        ((EditText) page.findViewById(R.id.et_search)).setText(" 江湖 ");
        tap(page, "搜索");
        waitForText(page, "剑影江湖");
        List<String> shown = texts(page);
        // The more-played game comes first: 102 with 90 plays before 103 with 70.
        assertTrue(shown.indexOf("剑影江湖") < shown.indexOf("江湖夜雨"));
        assertTrue(shown.contains("即将下架"));
        assertFalse(shown.contains("星海远征"));

        tap(page, "江湖夜雨");
        assertEquals(103, ((GameDetailInfoFragment) opened()).getGameId());
        // The search history keeps the newest pick first, in a newline-separated string.
        assertEquals("江湖夜雨", new SpHelper("game_search").getString("search_history").split("\n")[0]);
    }

    @Test
    public void aGenresClassificationListsTheGamesOfThatGenre() {
        serveAll("");
        // Genre "7" should list only games 101 and 103.
        GameClassificationFragment page = open(GameClassificationFragment.newInstanceWithGenre("1", "7"));
        waitForText(page, "江湖夜雨");
        assertTrue(texts(page).contains("星海远征"));
        assertFalse(texts(page).contains("剑影江湖"));
    }
}
