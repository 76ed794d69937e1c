/*
 * Checks the customer-service centre against server data built by data(). That data fixes the
 * user, the online hours, the email, five issue types and three FAQ questions, and takes the jy_kf
 * contact block as a parameter. The tests vary that block to cover plain contacts, the is_yinxiao
 * marketing mode and a VIP QR image. Each page is opened directly and checked by the texts it
 * shows, the activity a tap starts and any dialog it raises.
 */
package com.quavizo.app.core.view.kefu;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.ScreenTest;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KefuCenterTest extends ScreenTest {

    /**
     * The second question has type_id 2, the third type_id 1 and the first none; the issue page
     * filters by this value.
     */
    private static String data(String jyKf) {
        return "{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','mobile':'138'}],"
                + "'tokens':[],'customer':{'jy_kf':" + jyKf + ",'online_time':['上午 9:00-12:00','下午 14:00-18:00'],"
                + "'ts_email':'help@example.com','typeList':[{'id':1,'name':'充值问题'},{'id':2,'name':'账号问题'},"
                + "{'id':3,'name':'游戏问题'},{'id':4,'name':'福利问题'},{'id':5,'name':'其他问题'}],"
                + "'question_list':[{'question':'如何找回密码','answer':'https://help.example/q1'},"
                + "{'question':'账号被盗怎么办','answer':'https://help.example/q2','type_id':2},"
                + "{'question':'充值未到账','answer':'https://help.example/q3','type_id':1}]}}";
    }

    @Test
    public void theCentreShowsTheServersContactsFaqTypesAndQuestions() {
        serve(data("{'qq_num':'800123','is_yinxiao':0,'wechat_id':'kf_wx01','vip_img':''}"));
        NewKefuCenterFragment centre = open(new NewKefuCenterFragment());
        // The QQ number appearing marks that the contact data has loaded.
        waitForText(centre, "800123");

        for (String text : new String[] {"上午 9:00-12:00", "下午 14:00-18:00", "kf_wx01", "help@example.com",
                "充值问题", "福利问题", "查看更多", "如何找回密码"}) {
            waitForText(centre, text);
        }
        List<String> shown = texts(centre);
        assertFalse(shown.contains("其他问题"));   // four types until "more"
        assertFalse(shown.contains("VIP专属客服"));
        tap(centre, "查看更多");
        waitForText(centre, "其他问题");
        // Once the list is expanded, the "查看更多" entry is removed.
        assertFalse(texts(centre).contains("查看更多"));

        tap(centre, "账号问题");
        KefuIssueFragment issue = (KefuIssueFragment) opened();
        waitForText(issue, "账号被盗怎么办");
        assertTrue(texts(issue).contains("账号问题"));
        // The type-2 page lists only the type-2 question; the untyped and type-1 questions are
        // left out.
        assertFalse(texts(issue).contains("充值未到账") || texts(issue).contains("如何找回密码"));
        tap(issue, "账号被盗怎么办");
        // A tapped question's answer URL is passed to the started activity as the "url" extra.
        assertEquals("https://help.example/q2", nextActivity().getStringExtra("url"));
        // The untyped question is still listed on the centre page itself.
        tap(centre, "如何找回密码");
        Intent answer = nextActivity();
        assertEquals(BrowserActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("https://help.example/q1", answer.getStringExtra("url"));
    }

    @Test
    public void inMarketingModeTheWechatLinkReplacesTheWechatIdAndQqOpensTheMarketingPage() {
        // is_yinxiao 1 with yinxiao_jump_type 1 switches both contact actions.
        serve(data("{'qq_num':'800123','is_yinxiao':1,'wechat_id':'kf_wx01','wechat_url':'https://wx.example/kf',"
                + "'yinxiao_jump_type':1,'yinxiao_url':'https://yx.example/qq','vip_img':''}"));
        NewKefuCenterFragment centre = open(new NewKefuCenterFragment());
        waitForText(centre, "800123");

        // In this mode the WeChat id is no longer shown.
        assertFalse(texts(centre).contains("kf_wx01"));
        tap(centre, "800123");
        // The QQ entry now opens yinxiao_url instead of showing the number.
        assertEquals("https://yx.example/qq", nextActivity().getStringExtra("url"));
        tap(centre, "微信客服");
        Intent wechat = nextActivity();
        // WeChat opens wechat_url through a plain ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals("https://wx.example/kf", wechat.getDataString());
    }

    @Test
    public void aSignedInUserIsOfferedTheVipQrCodeOnceOnly() {
        // A non-empty vip_img shows the VIP entry even when signed out, but the QR dialog opens
        // only for a signed-in user.
        serve(data("{'qq_num':'800123','is_yinxiao':0,'vip_img':'http://127.0.0.1:1/qr.png'}"));
        NewKefuCenterFragment signedOut = open(new NewKefuCenterFragment());
        waitForText(signedOut, "VIP专属客服");
        assertNull(dialog());

        signIn("demo", "123456");
        NewKefuCenterFragment first = open(new NewKefuCenterFragment());
        waitFor(() -> dialog() != null);
        // The dialog offers a save action for the QR code.
        assertNotNull(dialog().findViewById(R.id.tv_save));
        dialog().dismiss();

        NewKefuCenterFragment again = open(new NewKefuCenterFragment());
        waitForText(again, "VIP专属客服");
        // The same signed-in user opening the centre again gets no dialog, so the once-only flag
        // outlives the fragment.
        assertNull(dialog());
    }
}
