/*
 * Drives SignedApiRepository, AdAuthService and ForumViewModel against a PlatformServer seeded
 * with one user, no tokens, contact data and one unpaid order. The test is a single sequence over
 * that shared server data. The code that get_code stores in the server's sms_codes is read back
 * and fed to get_userinfo. One temporary picture serves both the multipart action and the forum
 * upload. The second token check needs the token that signIn stores. The helpers call and status
 * collect callbacks into synchronized lists and then wait on the main looper through waitFor.
 */
package com.quavizo.app.audit.data.repository;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quavizo.app.ScreenTest;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.forum.ForumImageUploadVo;
import com.quavizo.app.core.vm.AdAuthService;
import com.quavizo.app.core.vm.game.ForumViewModel;
import com.quavizo.app.model.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import callback.ResultCallback;
import listener.StatusCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The signed "api" actions, with and without files, the gateway's token and order checks, the forum picture upload. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestsTest extends ScreenTest {

    @Test
    public void signedActionsGatewayChecksAndPictureUpload() throws Exception {
        // User 1001 has is_special 1, which get_userinfo must return, and order PTB1 belongs to
        // that user with channel ch7.
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','mobile':'13800000000','is_special':1}],"
                + "'tokens':[],'contact_us':{'qq':'800123'},"
                + "'ptb_orders':[{'out_trade_no':'PTB1','uid':1001,'tgid':'ch7','paid':false}]}");
        SignedApiRepository signed = new SignedApiRepository();

        // the audit build's sign-in: a code for the number, then the user it signs in
        assertTrue(((BaseVo) call(cb -> signed.request(params("api", "get_code", "mobile", "13800000000"), cb,
                new BaseRepository.ResponseHandler(BaseVo.class)))).isStateOK());
        // The code is read from the server's sms_codes record for the number, which only exists
        // because the get_code assertion above succeeded.
        String code = server.data().getAsJsonObject("sms_codes").get("13800000000").getAsString();
        LhhUserInfoVo user = (LhhUserInfoVo) call(cb -> signed.request(
                params("api", "get_userinfo", "mobile", "13800000000", "code", code), cb,
                new BaseRepository.ResponseHandler(LhhUserInfoVo.class)));
        assertEquals("demo", user.getData().getUsername());
        assertEquals(1, user.getData().getIs_special());

        // an action sent with a file: the stand-in reads the signed data part of the multipart body
        File pic = File.createTempFile("pic", ".jpg");
        // The bytes begin with the JPEG start marker 0xFF 0xD8; the same bytes are compared after
        // the upload round trip below.
        Files.write(pic.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        Map<String, File> files = new HashMap<>();
        files.put("pic", pic);
        assertTrue(((BaseVo) call(cb -> signed.requestWithFiles(params("api", "contact_us"), files, cb,
                new BaseRepository.ResponseHandler(BaseVo.class)))).isStateOK());

        // the gateway's token check and the channel of an order, as the ad auth service asks for them
        List<String> checks = Collections.synchronizedList(new ArrayList<>());
        // A made-up token must fail, and onError's text is stored unchanged, so the assertion
        // compares the exact message the callback received.
        new AdAuthService().checkToken("1001", "not-a-token", status(checks));
        // Answers arrive asynchronously; checks holds every answer so far, which is why the second
        // check waits for size 2.
        waitFor(() -> checks.size() == 1);
        assertEquals("请先登录", checks.get(0));
        signIn("demo", "123456");
        // The token now comes from the user model that signIn filled, and the same check must
        // pass.
        new AdAuthService().checkToken("1001", UserInfoModel.getInstance().getUserInfo().getToken(), status(checks));
        waitFor(() -> checks.size() == 2);
        assertEquals("ok", checks.get(1));
        List<Object> tgid = Collections.synchronizedList(new ArrayList<>());
        // Only that some channel value arrives is asserted, not which one.
        new AdAuthService().getPayTgid("PTB1", tgid::add);
        waitFor(() -> tgid.size() == 1);
        assertNotNull(tgid.get(0));

        // the forum editor's picture: its flag comes back with the address the picture is fetched from
        ForumImageUploadVo uploaded =
                (ForumImageUploadVo) call(cb -> new ForumViewModel(app()).uploadImage("span3", pic, cb));
        assertEquals("span3", uploaded.getData().getFlag());
        // The returned address is fetched with a plain OkHttpClient outside the app, so the test
        // proves the uploaded bytes are served back unchanged at pic_url.
        Request fetch = new Request.Builder().url(uploaded.getData().getPic_url()).build();
        try (Response got = new OkHttpClient().newCall(fetch).execute()) {
            assertArrayEquals(Files.readAllBytes(pic.toPath()), got.body().bytes());
        }
        // Ties the two returned fields together: pic_url must end with the reported file name.
        assertTrue(uploaded.getData().getPic_url().endsWith(uploaded.getData().getFilename()));
    }

    /**
     * Arguments are read as key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException at the last key, and a repeated key keeps its last value.
     */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /**
     * Success adds the literal "ok" and an error adds its message, so callers assert either
     * outcome by position in the list.
     */
    private static StatusCallback status(List<String> checks) {
        return new StatusCallback() {
            @Override
            public void onSuccess() {
                checks.add("ok");
            }

            @Override
            public void onError(String message) {
                checks.add(message);
            }
        };
    }

    /**
     * The raw ResultCallback lets one helper serve repositories whose callbacks take different
     * type parameters.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(Consumer<ResultCallback> request) {
        List<Object> result = Collections.synchronizedList(new ArrayList<>());
        request.accept(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                result.add(data);
            }

            @Override
            public void onFailure(String msg) {
                // A failure is stored as text starting with "failed: " instead of being thrown, so
                // a caller's cast to a response type then fails with a ClassCastException.
                result.add("failed: " + msg);
            }
        });
        // Only the first answer is returned; any later callback is added to the list but ignored.
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }
}
