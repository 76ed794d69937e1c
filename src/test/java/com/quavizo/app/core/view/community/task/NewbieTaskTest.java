/*
 * Checks that `NewbieTaskListFragment` shows each task's status: a claim label for a finished task
 * and an in-progress label for the other. The `@Before` method seeds two tasks with task 1
 * finished. `me()` and `user()` read the live server records, so the assertions see each claim's
 * effect, and `status()` reads the adapter items.
 */
package com.quavizo.app.core.view.community.task;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.*;

import android.view.View;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.TestServer;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.zszsy.gamegh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewbieTaskTest extends ScreenTest {

    @Before
    public void start() {
        // Task 1 (10 points) is marked finished, and task 2 has no entry, so it shows as in
        // progress. The seeded user carries no integral field at first.
        server = server("'newbie_tasks':[{'id':1,'task_icon':'','task_name':'绑定手机','description':'绑定手机号',"
                + "'reward_integral':10},{'id':2,'task_icon':'','task_name':'首次发帖','description':'发布一篇帖子',"
                + "'reward_integral':20}],'community_users':{'1001':{'tasks':{'1':'finish'}}}");
    }

    /**
     * The signed-in user's community record, read live, where task states are stored.
     */
    private JsonObject me() {
        return server.data().getAsJsonObject("community_users").getAsJsonObject("1001");
    }

    private JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Casts the adapter item to `TaskItemVo.DataBean`, so it only works on this list's rows.
     */
    private static String status(BaseRecyclerAdapter<?> list, int position) {
        return ((TaskItemVo.DataBean) list.getItems().get(position)).getStatus();
    }

    @Test
    public void aFinishedTasksRewardIsTakenAndTheListReloads() {
        signIn();
        NewbieTaskListFragment page = open(new NewbieTaskListFragment());
        BaseRecyclerAdapter<?> list = adapter(page, R.id.recycler_view);
        waitFor(() -> list.getItemCount() == 2);
        View finished = row(page, list, 0);
        assertEquals("领取", text(finished, R.id.tv_task_status));
        assertEquals("进行中", text(row(page, list, 1), R.id.tv_task_status));

        finished.findViewById(R.id.fl_task_status).performClick();
        // The claim makes the list reload, so the test waits for row 0's status to change to the
        // rewarded state.
        waitFor(() -> "is_get_reward".equals(status(list, 0)));
        assertEquals("领取成功", toast());
        // The balance starts with no integral field, so after the claim it equals task 1's reward
        // of 10.
        assertEquals(10, user().get("integral").getAsInt());
        assertEquals("is_get_reward", me().getAsJsonObject("tasks").get("1").getAsString());
    }

    @Test
    public void onlyAFinishedTaskAsksForItsReward() {
        // This changes the seed before sign-in and before the page loads, so the list starts with
        // task 1 already rewarded.
        me().getAsJsonObject("tasks").addProperty("1", "is_get_reward");
        signIn();
        NewbieTaskListFragment page = open(new NewbieTaskListFragment());
        BaseRecyclerAdapter<?> list = adapter(page, R.id.recycler_view);
        waitFor(() -> list.getItemCount() == 2);
        // An in-progress row answers locally with a toast and makes no request.
        row(page, list, 1).findViewById(R.id.fl_task_status).performClick();
        assertEquals("完成任务后即可领取奖励", toast());
        // An already rewarded row starts no claim, so after settling the user still has no
        // integral field.
        row(page, list, 0).findViewById(R.id.fl_task_status).performClick();
        settle();
        assertEquals(false, user().has("integral"));
    }
}
