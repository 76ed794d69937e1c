/*
 * Robolectric tests that drive real screens against a TestServer seeded with JSON, covering
 * password sign-in, a rejected password, the update check on start and a token refresh. Each test
 * builds its server from data(), which fixes one user, a token list and a version record, and
 * stopServer stops it afterwards. signedOut logs out before every test so that no stored user
 * carries over. Results arrive asynchronously, so each test polls its condition with waitFor
 * before asserting.
 */
package app.network;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.quavizo.app.App;
import com.quavizo.app.TestServer;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.MainActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.login.LoginFragment;
import com.quavizo.app.core.vm.AppViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import callback.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class DataPathTest {

    /**
     * The single seeded account. The sign-in tests type its username and password and expect uid
     * 1001 and this nickname back.
     */
    private static final String USER = "{\"uid\":1001,\"username\":\"demo\",\"password\":\"123456\",\"nickname\":\"演示玩家\","
            + "\"user_icon\":\"\",\"mobile\":\"13800000000\",\"id_card\":\"\"}";

    private TestServer server;

    @Before
    public void signedOut() {
        UserInfoModel.getInstance().logout();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * tokens is spliced into the array unchanged, so "" gives an empty list. vercode sets the
     * server's version code: the tests expect an update dialog with 11200 and none with 11100.
     */
    private static String data(String tokens, int vercode) {
        return "{\"users\":[" + USER + "],\"tokens\":[" + tokens + "],\"version\":{\"vercode\":" + vercode
                + ",\"version_name\":\"1.1.2\",\"isforce\":1,\"appdir\":\"http://127.0.0.1:1/app.apk\","
                + "\"updateContent\":\"修复了一些问题\",\"package_size\":\"35.6\"},\"home_pages\":{\"1\":[]},"
                + "\"games\":[{\"gameid\":1}]}";
    }

    /** A screen's checkLogin() opens the sign-in screen; signs in there with the account and password given. */
    private ActivityController<FragmentHolderActivity> signIn(String account, String password) {
        Context app = RuntimeEnvironment.getApplication();
        FragmentHolderActivity.startFragmentInActivity(app, GameDetailInfoFragment.newInstance(1, 1));
        FragmentHolderActivity screen = Robolectric.buildActivity(FragmentHolderActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        GameDetailInfoFragment detail = (GameDetailInfoFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.content);
        // With nobody signed in, checkLogin must return false and start the sign-in screen; that
        // started intent is then read from the detail screen's shadow.
        assertFalse(detail.checkLogin());

        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        ActivityController<FragmentHolderActivity> controller =
                Robolectric.buildActivity(FragmentHolderActivity.class, opened).setup();
        LoginFragment login = (LoginFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.content);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The click only sends the request, so each caller waits for its own outcome.
        login.findViewById(R.id.btn_login).performClick();
        return controller;
    }

    @Test
    public void passwordSignInStoresTheUserAndClosesTheSignInScreen() {
        server = new TestServer(data("", 11100));
        ActivityController<FragmentHolderActivity> controller = signIn("demo", "123456");
        // A successful sign-in is detected by the sign-in screen finishing.
        waitFor(() -> controller.get().isFinishing());

        UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
        assertEquals(1001, user.getUid());
        assertEquals("演示玩家", user.getNickname());
        // The server's first token entry must match the access token saved in the user preferences
        // under the last-login key.
        JsonObject session = server.data().getAsJsonArray("tokens").get(0).getAsJsonObject();
        assertEquals(session.get("access_token").getAsString(), RuntimeEnvironment.getApplication()
                .getSharedPreferences(UserInfoModel.SP_USER_INFO_MODEL, Context.MODE_PRIVATE)
                .getString("KEY_USER_INFO_MODEL_LAST_LOGIN_ACCESS_TOKEN", null));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        server = new TestServer(data("", 11100));
        ActivityController<FragmentHolderActivity> controller = signIn("demo", "wrong");
        // A rejected sign-in is detected by its toast. The test then checks the message text, that
        // the user is still signed out and that the screen stays open.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("账号或密码错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(UserInfoModel.getInstance().isLogined());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void startShowsTheUpdateDialogForANewerVersionOnly() {
        server = new TestServer(data("", 11200));
        // try-with-resources closes the activity controller at the end. The expected tv_version
        // text joins version_name and package_size from data(), giving v1.1.2/35.6M.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("v1.1.2/35.6M", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        }
    }

    @Test
    public void startShowsNoDialogForTheInstalledVersion() {
        server = new TestServer(data("", 11100));
        // The AtomicReference carries the reply from the callback to the polling lambda, which
        // needs an effectively final holder.
        AtomicReference<VersionVo> reply = new AtomicReference<>();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Requesting the version directly gives the test something to wait on, since the check
            // for no dialog only means something once the version has arrived.
            new ViewModelProvider(controller.get()).get(AppViewModel.class).getAppVersion(new ResultCallback<VersionVo>() {
                @Override
                public void onSuccess(VersionVo data) {
                    reply.set(data);
                }
            });
            waitFor(() -> reply.get() != null);
            assertEquals(11100, reply.get().getData().getVercode());
            // No dialog may be shown after vercode 11100 comes back.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndTheRequestRepeated() {
        server = new TestServer(data("", 11100));
        ActivityController<FragmentHolderActivity> controller = signIn("demo", "123456");
        waitFor(() -> controller.get().isFinishing());
        JsonObject session = server.data().getAsJsonArray("tokens").get(0).getAsJsonObject();
        String expired = session.get("access_token").getAsString();
        // Flagging the session as expired sets up the case under test: the client must refresh the
        // token once and repeat getAppVersion.
        session.addProperty("expired", true);

        AtomicReference<VersionVo> reply = new AtomicReference<>();
        new ViewModelProvider(controller.get()).get(AppViewModel.class).getAppVersion(new ResultCallback<VersionVo>() {
            @Override
            public void onSuccess(VersionVo data) {
                reply.set(data);
            }
        });
        waitFor(() -> reply.get() != null);

        // The refresh is checked in three places: on the server (a new token with expired
        // cleared), in the stored preferences and in the signed-in state.
        assertTrue(reply.get().isStateOK());
        String refreshed = session.get("access_token").getAsString();
        assertNotEquals(expired, refreshed);
        assertFalse(session.get("expired").getAsBoolean());
        assertEquals(refreshed, App.getInstance().getSharedPreferences(UserInfoModel.SP_USER_INFO_MODEL,
                Context.MODE_PRIVATE).getString("KEY_USER_INFO_MODEL_LAST_LOGIN_ACCESS_TOKEN", null));
        assertTrue(UserInfoModel.getInstance().isLogined());
    }
}
