/*
 * Robolectric test of the user tab's signed-in and signed-out views. It runs its own TestServer
 * without ScreenTest's helpers and signs in through UserViewModel inside a live MainActivity.
 * After checking the user page, it expires the stored session and refuses its refresh so that the
 * next request signs the app out. The shared UserInfoModel singleton ties the steps together: the
 * test clears it first and polls it after each asynchronous step.
 */
package com.quavizo.app.core.view.user;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.quavizo.app.TestServer;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.core.view.MainActivity;
import com.quavizo.app.core.vm.AppViewModel;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import callback.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    /**
     * Created inside the test and stopped after it.
     */
    private TestServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theUserTabShowsTheSignedInUserAndSignedOutOnceTheSessionEnds() {
        // UserInfoModel is a shared singleton, so a sign-in left by an earlier test is cleared
        // before the server starts.
        UserInfoModel.getInstance().logout();
        server = new TestServer("{\"users\":[{\"uid\":1001,\"username\":\"demo\",\"password\":\"123456\","
                + "\"nickname\":\"演示玩家\",\"user_icon\":\"\",\"mobile\":\"13800000000\",\"id_card\":\"\"}],"
                + "\"tokens\":[],\"version\":{\"vercode\":11100},\"home_pages\":{\"1\":[]}}");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // The callback does nothing, so the test polls the singleton to learn that sign-in
            // succeeded.
            new ViewModelProvider(activity).get(UserViewModel.class).loginByIdent("demo", "123456", "",
                    new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                        }
                    });
            // Sign-in is asynchronous; the page is checked only once the model reports it.
            waitFor(() -> UserInfoModel.getInstance().isLogined());

            activity.findViewById(R.id.tab_user).performClick();
            // The tab click shows the user fragment in fl_main_content.
            NewUserMineFragment page = (NewUserMineFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fl_main_content);
            assertTrue(page.isVisible());
            assertEquals("演示玩家", ((TextView) page.findViewById(R.id.tv_nickname)).getText().toString());
            assertEquals("用户名：demo", ((TextView) page.findViewById(R.id.tv_username)).getText().toString());

            // the session ends and its refresh is refused: the app signs out and the page shows it
            JsonObject session = server.data().getAsJsonArray("tokens").get(0).getAsJsonObject();
            // The one token the sign-in created is marked expired and given an unknown refresh
            // token, so refreshing it must fail.
            session.addProperty("expired", true);
            session.addProperty("refresh_token", "revoked");
            // The version request only triggers that refresh; its result is ignored.
            new ViewModelProvider(activity).get(AppViewModel.class).getAppVersion(new ResultCallback<VersionVo>() {
                @Override
                public void onSuccess(VersionVo data) {
                }
            });
            waitFor(() -> !UserInfoModel.getInstance().isLogined());
            // The page switches to its signed-out layout by itself, without another click.
            waitFor(() -> page.findViewById(R.id.ll_layout_no_login).getVisibility() == View.VISIBLE);
        }
    }
}
