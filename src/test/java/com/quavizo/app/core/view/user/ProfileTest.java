/*
 * Robolectric tests of the profile screen and the phone-binding screen, both reached from the user
 * tab of a running MainActivity. serveUser seeds demo with the given mobile and a second user who
 * owns 13912345678, then signs in as demo. code and user read the server's JSON back, to fetch the
 * code kept for a number and to check what each request changed. One test edits the nickname and
 * uploads an avatar through a faked picker result. The other binds a phone after a refused number
 * and a wrong code.
 */
package com.quavizo.app.core.view.user;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.core.view.MainActivity;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ScreenTest {

    private void serveUser(String mobile) {
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','user_icon':'',"
                + "'mobile':'" + mobile + "','id_card':''},"
                + "{'uid':1002,'username':'other','password':'1','mobile':'13912345678'}],"
                + "'tokens':[],'version':{'vercode':11100},'home_pages':{'1':[]}}");
        signIn("demo", "123456");
    }

    /** The code the server "texted" to {@code mobile}. */
    private String code(String mobile) {
        // sms_codes is keyed by phone number and gets an entry when a code is requested for that
        // number.
        return server.data().getAsJsonObject("sms_codes").get(mobile).getAsString();
    }

    private JsonObject user() {
        // Index 0 is demo, listed first by serveUser.
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void theProfileShowsTheUserAndChangesTheNicknameAndAvatar() throws Exception {
        serveUser("13800001234");
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View mine = userTab(main);
            tap(mine, "演示玩家");
            UserInfoFragment profile = (UserInfoFragment) opened();
            // 13800001234 is shown as 138*****234, which keeps the first three and last three
            // digits; the empty id_card brings up the real-name prompt.
            assertTrue(texts(profile).containsAll(Arrays.asList("用户名：demo", "手机：138*****234", "请尽快实名 >")));

            EditText nickname = profile.findViewById(R.id.et_nickname);
            nickname.setText("");
            tap(profile, "修改昵称");
            // An empty nickname is refused on the spot with a toast, checked without waiting.
            assertTrue(toasts().contains("请输入昵称"));
            nickname.setText("新名字");
            tap(profile, "修改昵称");
            waitForToast("昵称已修改");
            assertEquals("新名字", user().get("nickname").getAsString());
            waitFor(() -> texts(mine).contains("新名字"));   // the user page has read the user again

            File picture = File.createTempFile("avatar", ".jpg");
            // Five known bytes, later compared with what the server kept.
            Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            tap(profile, "更换头像");
            ShadowActivity activity = Shadows.shadowOf(profile.requireActivity());
            // The avatar tap starts a picker for a result, so the test waits for that start before
            // answering it.
            waitFor(() -> activity.peekNextStartedActivityForResult() != null);
            Intent chooser = activity.getNextStartedActivityForResult().intent;
            // Returns the file's URI as the picked image, so the app uploads this file.
            activity.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            waitForToast("头像已更换");
            String icon = user().get("user_icon").getAsString();
            // user_icon is an absolute URL; dropping its scheme, host and port leaves the path
            // that keys the server's images map.
            String kept = server.data().getAsJsonObject("images").get(icon.replaceFirst("http://127.0.0.1:\\d+", ""))
                    .getAsString();
            // The stored base64 must decode to the file's exact bytes.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), Base64.getDecoder().decode(kept));
        }
    }

    @Test
    public void aUserWithoutAPhoneBindsOneWithTheCodeTextedToIt() {
        serveUser("");
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View mine = userTab(main);
            tap(mine, "手机：未绑，点击绑定");
            BindPhoneFragment bind = (BindPhoneFragment) opened();
            tap(bind, "获取验证码");
            // Asking for a code with no number fails at once with a toast.
            assertTrue(toasts().contains("请输入手机号"));

            ((EditText) bind.findViewById(R.id.et_mobile)).setText("13912345678");   // another user's
            // This number belongs to user 1002, so a code is sent but binding is refused.
            tap(bind, "获取验证码");
            waitForToast("验证码已发送");
            ((EditText) bind.findViewById(R.id.et_code)).setText(code("13912345678"));
            tap(bind, "绑定");
            waitForToast("该手机号已绑定其他账号");

            ((EditText) bind.findViewById(R.id.et_mobile)).setText("13700005678");
            // The code field still holds the code sent to the other number, so binding the new
            // number fails: each code is checked against its own number.
            tap(bind, "绑定");
            waitForToast("验证码错误");
            tap(bind, "获取验证码");
            // Waits until the server has kept the new number's code before reading it.
            waitFor(() -> server.data().getAsJsonObject("sms_codes").has("13700005678"));
            ((EditText) bind.findViewById(R.id.et_code)).setText(code("13700005678"));
            tap(bind, "绑定");
            // A successful bind closes the screen's activity.
            waitFor(() -> bind.requireActivity().isFinishing());
            assertEquals("13700005678", user().get("mobile").getAsString());
            // The user page reads the user again and masks the new number the same way.
            waitFor(() -> texts(mine).contains("手机：137*****678"));
        }
    }
}
