/*
 * Reaches `DailyTaskFragment` from the user page's VIP entry and checks the week of sign-in
 * rewards and both tasks. It signs in for today once and then a second time, and claims the points
 * of a finished task. Each expected balance adds these rewards to the seeded integral of 3.
 */
package com.quavizo.app.core.view.community.task;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest extends ScreenTest {

    @Test
    public void theVipPagesDailyTasksSignInForTodayAndTakeAFinishedTasksPoints() {
        // The seed has sign rewards 1 to 7, one per weekday. Task 31 (10 points) is finished and
        // can be claimed, while task 32 has no record and shows as in progress.
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','integral':3}],"
                + "'tokens':[],'version':{'vercode':1},'home_pages':{'1':[]},"
                + "'sign':{'rewards':[1,2,3,4,5,6,7]},"
                + "'everyday_tasks':[{'id':31,'task_icon':'','task_name':'分享游戏','description':'分享一款游戏',"
                + "'reward_integral':10},{'id':32,'task_icon':'','task_name':'发表点评','description':'点评一款游戏',"
                + "'reward_integral':20}],'community_users':{'1001':{'tasks':{'31':'finish'}}}}");
        signIn("demo", "123456");
        View userPage = userTab(launch());
        userPage.findViewById(R.id.cl_vip).performClick();
        Fragment vip = opened();
        vip.requireView().findViewById(R.id.ll_activi_task).performClick();
        DailyTaskFragment tasks = (DailyTaskFragment) opened();

        waitForText(tasks, "分享游戏");
        waitForText(tasks, "7天");
        // ISO weekday runs from Monday = 1 to Sunday = 7, which matches the reward index. On a
        // Wednesday, for example, signing adds 3 points, for a total of 3 + 3 = 6.
        int today = LocalDate.now().getDayOfWeek().getValue();
        List<String> shown = texts(tasks);
        assertTrue(shown.toString(), shown.containsAll(List.of("+1", "1天", "+7", "7天", "签到", "分享一款游戏",
                "领取", "发表点评", "进行中")));

        tap(tasks, "签到");
        waitForToast("签到成功");
        assertEquals(3 + today, user().get("integral").getAsInt());
        // A second sign-in on the same day is refused and adds nothing.
        tap(tasks, "签到");
        waitForToast("今日已签到");

        tap(tasks, "领取");
        waitForToast("领取成功");
        // Claiming task 31 adds its 10 points on top of today's sign-in reward.
        assertEquals(3 + today + 10, user().get("integral").getAsInt());
        // After the claim the list reloads, and the claim button goes away.
        waitFor(() -> !texts(tasks).contains("领取"));
    }

    private JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }
}
