/*
 * Robolectric tests of the message screens against a test server whose data each test passes to
 * serve. The first test watches the user tab's unread dot in MainActivity and opens the message
 * screen from it. It then starts a second MainActivity to check that the dot stays hidden. The
 * second test opens the message fragment directly, switches between its two tabs and checks the
 * highest interaction id kept in preferences.
 */
package com.quavizo.app.core.view.message;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.core.view.MainActivity;
import com.quavizo.app.ScreenTest;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import kd.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ScreenTest {

    /**
     * Seconds since the epoch, read once when the class loads; every add_time and create_time is
     * an offset from it, so message ages stay the same whatever the run time.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    @Test
    public void theMessagesScreenShowsTheSystemMessagesNewestFirstAndClearsTheRedDot() {
        // Id 7 is an hour old with an empty jump_text, and id 8 a minute old with a jump text, so
        // id 8 must be listed first.
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','mobile':'138'}],"
                + "'tokens':[],'version':{'vercode':11100},'home_pages':{'1':[]},'messages':{'system':["
                + "{'id':7,'title':'维护公告','content':'今晚维护','jump_text':'','add_time':" + (NOW - 3600) + "},"
                + "{'id':8,'title':'新活动上线','content':'签到送好礼','jump_text':'查看详情','add_time':" + (NOW - 60) + "}]}}");
        signIn("demo", "123456");
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View mine = userTab(main);
            View dot = mine.findViewById(R.id.iv_message_tips);
            waitFor(() -> dot.getVisibility() == View.VISIBLE);
            mine.findViewById(R.id.cl_message).performClick();
            // Opening the message entry hides the dot at once, checked without any wait.
            assertEquals(View.GONE, dot.getVisibility());
        }
        MessageMainFragment messages = (MessageMainFragment) opened();
        waitForText(messages, "新活动上线");
        List<String> shown = texts(messages);
        // The non-empty jump text is shown with ">>" appended.
        assertTrue(shown.toString(), shown.contains("签到送好礼") && shown.contains("查看详情>>"));
        // Id 8, 60 seconds old, must sit above id 7, 3600 seconds old.
        assertTrue(shown.indexOf("新活动上线") < shown.indexOf("维护公告"));

        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View dot = userTab(main).findViewById(R.id.iv_message_tips);
            settle();   // the red tip's answer has come: all seen, no dot
            assertEquals(View.GONE, dot.getVisibility());
        }
    }

    @Test
    public void theInteractionTabShowsTheUsersInteractionsAndKeepsTheNewestSeen() {
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','mobile':'138'}],"
                + "'tokens':[],'messages':{'system':[],'interaction':["
                + "{'id':21,'uid':1001,'type':1,'cid':5,'content':'好评','create_time':" + (NOW - 600) + ","
                + "'community_info':{'user_nickname':'小明'}},"
                + "{'id':22,'uid':1001,'type':4,'qid':9,'content':'谢谢解答','create_time':" + (NOW - 60) + ","
                + "'community_info':{'user_nickname':'小红'}},"
                + "{'id':23,'uid':1002,'type':2,'cid':5,'content':'别人的','create_time':" + NOW + "}]}}");
        signIn("demo", "123456");
        MessageMainFragment messages = open(new MessageMainFragment());
        RecyclerView list = messages.requireView().findViewById(R.id.xRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);   // the screen's own system list has loaded
        tap(messages, "互动消息");
        // The header joins the other user's nickname and a phrase chosen by type: type 4 gives
        // this answer phrase, and type 1 gives the review phrase checked below.
        waitForText(messages, "小红 赞了我的回答");
        List<String> shown = texts(messages);
        assertTrue(shown.toString(), shown.indexOf("谢谢解答") < shown.indexOf("小明 赞了我的点评")
                && shown.contains("好评") && !shown.contains("别人的") && shown.contains("查看原文 >>>"));
        // 22 is the largest id among demo's interactions; the larger id 23 belongs to another user
        // and must not raise the stored value.
        assertEquals(22, new SpHelper("SP_COMMON_NAME").getInt("interaction_max", 0));

        tap(messages, "系统消息");
        // Back on the system tab, no interaction header is left in the list.
        assertTrue(texts(messages).stream().noneMatch(text -> text.contains("赞了我")));
    }
}
