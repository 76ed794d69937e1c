package com.quavizo.app.core.data.repository.login;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.user.VerifyEnum;
import com.quavizo.app.model.UserInfoModel;
import com.quavizo.app.network.ApiService;
import com.quavizo.app.network.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import app.network.ApiClient;
import callback.ResultCallback;
import signing.CryptoUtils;
import signing.RequestSigner;

/** LoginRepository's sign-in flows that have no screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowsTest extends ScreenTest {

    private final LoginRepository login = new LoginRepository();

    @Test
    public void codePasswordRegisterLogOffTrustAndOneKeyFlows() {
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','mobile':'13800000000'},"
                + "{'uid':1002,'username':'gone','password':'x','login_off':true,'cancel_token':'CT1',"
                + "'permit':'P1','id_card':'110101200001011234'}],'tokens':[]}");

        // a code for a new number signs in a new user, who has no password yet and then sets one
        String code = code("13900000001");
        assertEquals("验证码错误", message(cb -> login.loginByMobileCode("13900000001", "x" + code, "", cb)));
        UserInfoVo byCode = (UserInfoVo) call(cb -> login.loginByMobileCode("13900000001", code, "", cb));
        assertTrue(byCode.isStateOK());
        assertEquals(1003, UserInfoModel.getInstance().getUID());
        assertTrue(UserInfoModel.getInstance().getUserInfo().isCan_bind_password());
        assertTrue(((BaseVo) call(cb -> login.loginByPassword("pw1003", cb))).isStateOK());
        assertEquals("pw1003", user(2).get("password").getAsString());
        assertFalse(UserInfoModel.getInstance().getUserInfo().isCan_bind_password());
        // a code sign-in while another user is signed in signs in the code's user
        String other = code("13800000000");
        assertTrue(((BaseVo) call(cb -> login.loginByMobileCode("13800000000", other, "", cb))).isStateOK());
        assertEquals(1001, UserInfoModel.getInstance().getUID());
        UserInfoModel.getInstance().logout();

        // a reset password, with a code of the user's number, is the one that signs in
        String reset = code("13800000000");
        assertTrue(((BaseVo) call(cb -> login.resetPassword("13800000000", reset, "654321", cb))).isStateOK());
        assertEquals("账号或密码错误", message(cb -> login.loginByIdent("demo", "123456", "", cb)));
        assertTrue(((BaseVo) call(cb -> login.loginByIdent("demo", "654321", "", cb))).isStateOK());
        UserInfoModel.getInstance().logout();

        // "register" makes a user of a free name only
        assertTrue(((BaseVo) call(cb -> login.loginByUsername("newbie", "pw", cb))).isStateOK());
        assertEquals("newbie", UserInfoModel.getInstance().getUserInfo().getUsername());
        assertEquals("用户名已存在", message(cb -> login.loginByUsername("demo", "pw", cb)));
        UserInfoModel.getInstance().logout();

        // a pending log-off refuses the sign-in until its cancel token withdraws it
        assertEquals("账号已申请注销", message(cb -> login.loginByIdent("gone", "x", "", cb)));
        assertEquals("注销凭证无效", message(cb -> login.loginByCancelToken(1002, "CT2", "", cb)));
        assertTrue(((BaseVo) call(cb -> login.loginByCancelToken(1002, "CT1", "", cb))).isStateOK());
        assertEquals(1002, UserInfoModel.getInstance().getUID());
        assertFalse(user(1).get("login_off").getAsBoolean());

        // the permit passes once, with the identity card number it is checked against
        assertEquals("验证信息不符", message(cb -> login.verifyPermit(VerifyEnum.CERT, "1", "1002", "P1", cb)));
        String idCard = "110101200001011234";
        assertTrue(((BaseVo) call(cb -> login.verifyPermit(VerifyEnum.CERT, idCard, "1002", "P1", cb))).isStateOK());
        assertEquals("授权码无效",
                message(cb -> login.verifyPermit(VerifyEnum.CERT, idCard, "1002", "P1", cb)));

        assertTrue(message(cb -> login.loginByOneKey("carrier-token", "", cb)).startsWith("一键登录要运营商校验"));
    }

    /** Asks for a sign-in code for {@code mobile} as ApiService sends it; the code the stand-in keeps for it. */
    private String code(String mobile) {
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", mobile);
        RequestParams.addCommonParams(params);
        assertTrue(((BaseVo) ApiClient.getInstance().getService("https://api.app.example/", ApiService.class)
                .getCode(CryptoUtils.encrypt(RequestSigner.sign(params))).blockingFirst()).isStateOK());
        return server.data().getAsJsonObject("sms_codes").get(mobile).getAsString();
    }

    private JsonObject user(int index) {
        return server.data().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    private static String message(Consumer<ResultCallback<Object>> flow) {
        return ((BaseVo) call(flow)).getMsg();
    }

    private static Object call(Consumer<ResultCallback<Object>> flow) {
        Object[] result = new Object[1];
        flow.accept(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                result[0] = data;
            }

            @Override
            public void onFailure(String msg) {
                result[0] = "failed: " + msg;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }
}
