/*
 * Runs two forum flows from the main screen against a seeded test server. In one, the user opens
 * their own posts from the profile and likes a short one. In the other, the user reaches the
 * review editor from a game's comment gift and publishes a review. Screens are reached by tapping
 * visible texts, and each step waits for a text before the next tap. post(index) reads stored
 * posts back to check what the server saved.
 */
package com.quavizo.app.core.view.game.forum;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.core.view.game.GameGiftActivityFragment;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForumScreensTest extends ScreenTest {

    /**
     * Ends in a comma with no closing brace, so each test appends its forum keys and the final }.
     */
    private static final String USERS = "{'users':[{'uid':1001,'username':'demo','password':'123456',"
            + "'nickname':'演示玩家','id_card':'110101199001011234'}],'tokens':[],'version':{'vercode':1},"
            + "'games':[{'gameid':101,'game_type':1,'gamename':'星海远征'}],'home_pages':{'1':[{'render_type':"
            + "'game_list_simple','title':'热门游戏','data':[{'gameid':101,'game_type':1,'gamename':'星海远征'}]}]},";

    private JsonObject post(int index) {
        return server.data().getAsJsonArray("forum_posts").get(index).getAsJsonObject();
    }

    @Test
    public void aPostOfTheProfileOpensWithItsTextAndIsLikedThereALongOneAsHtml() {
        // Post 1 has feature 1 and plain text and opens ForumDetailFragment. Post 2 has feature 2
        // and HTML content and opens ForumLongDetailFragment.
        serve(USERS + "'forum_posts':[{'tid':1,'uid':1001,'gameid':101,'feature':1,'title':'开荒心得',"
                + "'content':'先升级主城','likes':[]},{'tid':2,'uid':1001,'gameid':101,'feature':2,'title':'全攻略',"
                + "'content':'<p>第一章</p><p><b>第二章</b></p>','likes':[]}]}");
        signIn("demo", "123456");
        View userPage = userTab(launch());
        View avatar = userPage.findViewById(R.id.iv_icon);
        // The avatar only becomes clickable after loading, so the test waits for a listener before
        // clicking.
        waitFor(avatar::hasOnClickListeners);
        avatar.performClick();
        Fragment profile = opened();
        waitForText(profile, "开荒心得");

        tap(profile, "开荒心得");
        ForumDetailFragment detail = (ForumDetailFragment) opened();
        waitForText(detail, "先升级主城");
        tap(detail, "点赞");
        waitForText(detail, "已点赞");
        // A like stores the uid as a string in the post's likes; tapping the label again removes
        // it and the label goes back.
        assertEquals("[\"1001\"]", post(0).get("likes").toString());
        tap(detail, "已点赞");
        waitForText(detail, "点赞");
        assertEquals("[]", post(0).get("likes").toString());

        // The profile fragment is still used after the detail page has opened over it.
        tap(profile, "全攻略");
        ForumLongDetailFragment article = (ForumLongDetailFragment) opened();
        // The long post's two HTML paragraphs are rendered as text separated by one blank line.
        waitFor(() -> texts(article).stream().anyMatch(text -> text.trim().equals("第一章\n\n第二章")));
    }

    @Test
    public void theReviewGiftOfAHomeGameOpensTheEditorWhosePostIsTheUsersReviewWaitingForApproval() {
        // The only category is the one the review editor shows, and the gift is a comment gift
        // with one code.
        serve(USERS + "'forum_categories':[{'cate_id':3,'name':'点评','only_show':0}],"
                + "'gifts':{'101':[{'id':'21','cardname':'好评礼包','commentGift':true,'codes':['R1']}]}}");
        signIn("demo", "123456");
        View home = launchAndWaitFor("热门游戏");
        tap(home, "星海远征");
        Fragment game = opened();
        waitForText(game, "星海远征");
        tap(game, "礼包");
        GameGiftActivityFragment gifts = opened();
        waitForText(gifts, "【点评礼包】好评礼包");
        settle();
        // The first tv_gift_action in the view is the comment gift's, since that gift is listed
        // first.
        gifts.requireView().findViewById(R.id.tv_gift_action).performClick();
        ForumPostFragment editor = (ForumPostFragment) opened();
        waitForText(editor, "点评");
        // The editor shows the game's name, carried over from the gift page.
        assertTrue(texts(editor).contains("星海远征"));

        ((EditText) editor.requireView().findViewById(R.id.et_content)).setText("好玩");
        tap(editor, "发布");
        // The body needs at least four characters, so the two-character text is refused.
        assertTrue(toasts().contains("正文字数至少4字"));
        ((EditText) editor.requireView().findViewById(R.id.et_title)).setText("  ");
        ((EditText) editor.requireView().findViewById(R.id.et_content)).setText("画面精美，玩法丰富");
        tap(editor, "发布");
        // A blank title does not block publishing; the editor's activity finishing marks success.
        waitFor(() -> editor.requireActivity().isFinishing());
        JsonObject post = post(0);
        assertEquals("101", post.get("gameid").getAsString());
        assertEquals("1", post.get("feature").getAsString());
        assertEquals("3", post.get("cate_id").getAsString());
        assertEquals("画面精美，玩法丰富", post.get("content").getAsString());
        // The blank title is left out of the stored post. feature is 1, the value the short post
        // in the other test uses.
        assertTrue(!post.has("title"));
        // The review is also stored separately, waiting with status "audit".
        assertEquals("audit", server.data().getAsJsonArray("forum_reviews").get(0).getAsJsonObject()
                .get("status").getAsString());
    }
}
