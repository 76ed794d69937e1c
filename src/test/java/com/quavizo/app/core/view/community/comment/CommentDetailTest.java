/*
 * Follows a comment from the home page through the game detail page into `CommentDetailFragment`,
 * using the texts the page shows. It checks that replies render as "nickname回复@nickname: content"
 * and that tapping the first picture opens the image selector's preview activity. It also checks
 * that an empty reply is refused, that a padded reply is trimmed and posted, and that a like
 * disables its button and records the user. After each request, the server's first comment is read
 * again to see what was stored.
 */
package com.quavizo.app.core.view.community.comment;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest extends ScreenTest {

    /**
     * Reads the live first comment from the server data, so the assertions see what the server
     * stored after each request.
     */
    private JsonObject comment() {
        return server.data().getAsJsonArray("comments").get(0).getAsJsonObject();
    }

    @Test
    public void aCommentOfAHomeGamesDetailPageOpensWithEveryReplyAndIsLikedAndRepliedTo() {
        // In the seed, user 1002 wrote the comment with one picture and no likes, and the
        // signed-in user 1001 already replied "同感" to them.
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家'},"
                + "{'uid':1002,'username':'other','password':'x','nickname':'路人'}],'tokens':[],'version':{'vercode':1},"
                + "'games':[{'gameid':101,'game_type':1,'gamename':'星海远征'}],'home_pages':{'1':[{'render_type':"
                + "'game_list_simple','title':'热门游戏','data':[{'gameid':101,'game_type':1,'gamename':'星海远征'}]}]},"
                + "'comments':[{'cid':1,'gameid':101,'uid':1002,'content':'画面很棒',"
                + "'release_time':1700000000,'pics':[{'pic_path':'p1.jpg','high_pic_path':'P1.jpg'}],'likes':[],'replies':[{'cid':2,'uid':1001,'touid':1002,'content':'同感'}]}]}");
        signIn("demo", "123456");
        View home = launchAndWaitFor("热门游戏");
        tap(home, "星海远征");
        Fragment game = opened();
        waitForText(game, "画面很棒");
        tap(game, "画面很棒");
        CommentDetailFragment page = opened();
        waitForText(page, "演示玩家回复@路人: 同感");
        List<String> shown = texts(page);
        // "0" is the like count; it disappears once the comment is liked.
        assertTrue(shown.toString(), shown.containsAll(List.of("路人", "0", "1", "演示玩家回复@路人: 同感")));

        android.view.ViewGroup pics = page.requireView().findViewById(R.id.ll_comment_pics);
        // Clicking the first picture's child view should open the image selector library's preview
        // activity.
        pics.getChildAt(0).performClick();
        assertEquals("com.donkingliang.imageselector.PreviewActivity", nextActivity().getComponent().getClassName());

        // A send with an empty field is refused with a toast, and no request is made.
        tap(page, "发送");
        assertTrue(toasts().contains("请输入内容"));
        ((EditText) page.requireView().findViewById(R.id.et_comment)).setText("  谢谢 ");
        tap(page, "发送");
        waitForText(page, "演示玩家回复@路人: 谢谢");
        assertEquals("谢谢", comment().getAsJsonArray("replies").get(1).getAsJsonObject().get("content").getAsString());

        page.requireView().findViewById(R.id.tv_comment_like).performClick();
        // The like button turning disabled is the sign that the request finished.
        waitFor(() -> !page.requireView().findViewById(R.id.tv_comment_like).isEnabled());
        // The server stores the liker's uid as a string inside the likes array.
        assertEquals("[\"1001\"]", comment().get("likes").toString());
        assertFalse(texts(page).contains("0"));
    }
}
