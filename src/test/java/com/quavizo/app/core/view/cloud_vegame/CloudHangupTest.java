/*
 * Drives the cloud hang-up flow in four ways. It has the guide fragment launch
 * `CloudVeGameHangupActivity` with `gid` and `gameId` extras, builds that activity until its
 * engine start logs an error, and runs `CloudViewModel` start and exit calls against the server's
 * `cloud_hangup` data. It also saves and deletes a `CloudPayMessage` through LitePal. Every test
 * sets the inherited `server` first, and the hang-up tests sign in before they act. The activity
 * controller is a field, so `@After` can always tear the activity down.
 */
package com.quavizo.app.core.view.cloud_vegame;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.TestServer;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.vm.cloud.CloudViewModel;
import com.zszsy.gamegh.R;

import org.junit.After;
import org.litepal.LitePal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import callback.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class CloudHangupTest extends ScreenTest {

    /**
     * A seed fragment for `server(...)` that gives the `cloud_hangup` section an account with ak,
     * sk and token values, for tests that reach the cloud key.
     */
    private static final String ACCOUNT = "'cloud_hangup':{'account':{'ak':'AK1','sk':'SK1','token':'TK1'}}";

    /**
     * Null unless a test built the hang-up activity; `stop()` reads it afterwards.
     */
    private ActivityController<CloudVeGameHangupActivity> screen;

    @After
    public void stop() {
        // Tests that never build the activity leave this null, so teardown has nothing to do.
        if (screen != null) {
            // Steps the activity down through the lifecycle in order, so it does not outlive its
            // test.
            screen.pause().stop().destroy();
        }
    }

    /**
     * The `cloudGameId` goes straight into the JSON, so passing an empty string gives a game
     * without a usable cloud id, which is the negative case.
     */
    private static GameInfoVo game(String cloudGameId) {
        return new Gson().fromJson("{\"gameid\":101,\"game_type\":1,\"gamename\":\"星海远征\",\"gameicon\":\"\","
                + "\"cloud_game_id\":\"" + cloudGameId + "\"}", GameInfoVo.class);
    }

    @Test
    public void aGameOfTheGuideStartsItsHangupWhichGetsTheCloudKeyAndShowsTheServiceIsNotHere() {
        server = server(ACCOUNT);
        signIn();
        CloudVeGuideFragment guide = open(CloudVeGuideFragment.newInstance());
        // The intent that follows takes `gid` from the game's `gameid` (101) and `gameId` from its
        // `cloud_game_id` (ve_101).
        guide.action(game("ve_101"));
        Intent intent = nextActivity();
        assertEquals(CloudVeGameHangupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("gid"));
        assertEquals("ve_101", intent.getStringExtra("gameId"));

        // `setup()` runs the activity through create, start and resume with the guide's intent, so
        // it reads the same extras.
        screen = Robolectric.buildActivity(CloudVeGameHangupActivity.class, intent).setup();
        View root = screen.get().getWindow().getDecorView();
        assertEquals("星海远征", text(root, R.id.tv_name));
        // The engine stand-in answers the start with an error; the loading timer may still redraw the bar after it,
        // so the error is read from the screen's log.
        waitFor(() -> errorLogged("errorCode: -1"));
        // Even after the start error, the content layout is still shown.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_content_layout).getVisibility());
    }

    @Test
    public void aGameWithoutACloudIdStartsNoHangup() {
        server = server(ACCOUNT);
        signIn();
        CloudVeGuideFragment guide = open(CloudVeGuideFragment.newInstance());
        // With an empty cloud id, no activity is started and only a toast explains why.
        guide.action(game(""));
        assertEquals(null, nextActivity());
        assertEquals("该游戏暂不支持云挂机", toast());
    }

    @Test
    public void aHangupStartsOnceAndEndsWhenItsDeviceDropsOut() {
        server = server(ACCOUNT);
        signIn();
        // The view model is built directly on the application, so these checks skip the screens
        // and test the requests alone.
        CloudViewModel model = new CloudViewModel(RuntimeEnvironment.getApplication());
        Map<String, String> start = new HashMap<>();
        start.put("gid", "101");
        start.put("gameid", "101");
        start.put("reserved_id", "");
        // There is one slot per request. Each callback writes only its own index, so each
        // `waitFor` waits for its own reply and not for an earlier one.
        BaseVo[] replies = new BaseVo[3];
        // Each call gets a fresh copy of the map, so nothing one request does to its map can reach
        // the next one.
        model.startHangup(new HashMap<>(start), callback(replies, 0));
        waitFor(() -> replies[0] != null);
        assertTrue(replies[0].isStateOK());
        // This reference points at the live server object, and the server later changes it in
        // place, so the final status check reads the same object.
        JsonObject hangup = server.data().getAsJsonObject("cloud_hangup").getAsJsonArray("hangups").get(0).getAsJsonObject();
        assertEquals("hanging", hangup.get("status").getAsString());

        // A second start for gid 101 while it is still hanging is answered with a message, not
        // with a new hang-up.
        model.startHangup(new HashMap<>(start), callback(replies, 1));
        waitFor(() -> replies[1] != null);
        assertEquals("该游戏已在云挂机中", replies[1].getMsg());

        Map<String, String> exit = new HashMap<>();
        exit.put("gid", "101");
        // Exit needs only the `gid`.
        model.exitHangup(exit, callback(replies, 2));
        waitFor(() -> replies[2] != null);
        assertTrue(replies[2].isStateOK());
        assertEquals("offline", hangup.get("status").getAsString());
    }

    @Test
    public void aPayMessageIsKeptSoItsPageOpensOnce() {
        // The server is set up even though this test makes no request; the test then works only
        // through LitePal.
        server = server("");
        assertTrue(new CloudPayMessage("https://pay.example/order/1").save());
        java.util.List<CloudPayMessage> kept = LitePal.findAll(CloudPayMessage.class);
        assertEquals(1, kept.size());
        assertEquals("https://pay.example/order/1", kept.get(0).getMessage());
        // `delete()` returns the number of rows removed, so 1 means exactly the kept message went.
        assertEquals(1, kept.get(0).delete());
        assertTrue(LitePal.findAll(CloudPayMessage.class).isEmpty());
    }

    /**
     * Scans only the log entries under the engine activity's tag for a substring, and returns
     * false when no entry matches.
     */
    private static boolean errorLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VeGameEngineActivity")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only `onSuccess` is overridden, so a failure leaves the slot null and the matching `waitFor`
     * never sees a reply.
     */
    private static ResultCallback<BaseVo> callback(BaseVo[] replies, int index) {
        return new ResultCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                replies[index] = data;
            }
        };
    }
}
