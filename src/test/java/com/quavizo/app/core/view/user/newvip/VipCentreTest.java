/*
 * Robolectric tests of the membership centre, its coupon game list and the screen that opens a
 * membership. serveMembers seeds five users who differ in membership, phone, real name and age,
 * along with one game with one coupon, two card types and a lottery log. user and card build the
 * JSON for users and cards. Each test signs in as the user whose case it checks and drives the
 * screens through taps and dialogs. It then reads the server's JSON back with serverList to see
 * which coupons, draws and orders were recorded.
 */
package com.quavizo.app.core.view.user.newvip;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.login.LoginFragment;
import com.quavizo.app.core.view.user.CertificationFragment;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipCentreTest extends ScreenTest {

    private static final long NOW = System.currentTimeMillis() / 1000;
    /**
     * NOW plus 20 days of 86400 seconds, so both seeded memberships are still running.
     */
    private static final long EXPIRY = NOW + 20 * 86400;

    /** demo is a member, guest is not; nophone has no phone, anon no real name, minor is under 18. */
    private void serveMembers() {
        // Coupon 31 for game 101 takes 5 off from 50; the members are 1001, since a day ago, and
        // 1003, with start_time 0.
        serve("{'users':[" + user(1001, "demo", "138", "yes") + "," + user(1002, "guest", "138", "yes") + ","
                + user(1003, "nophone", "", "yes") + "," + user(1004, "minor", "138", "no") + ","
                + "{'uid':1005,'username':'anon','password':'123456','nickname':'无名','mobile':'138'}],'tokens':[],"
                + "'games':[{'gameid':101,'game_type':1,'gamename':'星海远征'}],"
                + "'coupons':[{'id':31,'gameid':101,'pft':'5','cdt':'50','expiry':7}],"
                + "'member':{'coupon_ids':[31],'lottery_prizes':[{'title':'5元现金卡','amount':'5'}],"
                + "'lottery_log':[{'uid':1009,'user_nickname':'幸运儿','title':'10元现金卡','time':" + (NOW - 60) + "}],"
                + "'card_types':[" + card(1, "月卡会员", 30) + "," + card(2, "年卡会员", 365) + "],"
                + "'members':[{'uid':1001,'card_id':1,'start_time':" + (NOW - 86400) + ",'expiry_time':" + EXPIRY
                + "},"
                + "{'uid':1003,'card_id':1,'start_time':0,'expiry_time':" + EXPIRY + "}]}}");
    }

    private static String user(int uid, String name, String mobile, String adult) {
        // Each user gets the nickname 玩家 plus the uid, so 1001 shows as 玩家1001; all share one id
        // card and real name, and only adult differs.
        return "{'uid':" + uid + ",'username':'" + name + "','password':'123456','nickname':'玩家" + uid + "',"
                + "'mobile':'" + mobile + "','id_card':'110101199001011234','real_name':'张三','adult':'" + adult + "'}";
    }

    private static String card(int id, String name, int days) {
        // The price is id times 9.9, so 9.9 for card 1 and 19.8 for card 2; day gives the length,
        // 30 or 365.
        return "{'id':" + id + ",'name':'" + name + "','day':" + days + ",'total':'60','price':" + (id * 9.9)
                + ",'rebate':{'amount':5,'num':4,'expiry':7},'month':{'amount':10,'num':1,'expiry':7}}";
    }

    private NewUserVipFragment1 openCentre(String waitFor) {
        // Waiting for a text confirms the screen's data has loaded before any tap.
        NewUserVipFragment1 centre = open(new NewUserVipFragment1());
        waitForText(centre, waitFor);
        return centre;
    }

    private TextView drawButton() {
        // Looks up the latest dialog on every call, so after reopening, the new dialog's button is
        // read.
        return dialog().findViewById(R.id.tv_confirm);
    }

    @Test
    public void theCentreShowsTheMembershipAndARechargeCouponIsClaimedOnce() {
        serveMembers();
        signIn("demo", "123456");
        NewUserVipFragment1 centre = openCentre("星海远征");
        // The expiry is formatted in the default time zone, from seconds times 1000.
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(EXPIRY * 1000));
        // the member info, the card and the lottery results come by requests of their own
        for (String text : new String[] {"玩家1001", "会员有效至：" + until, "月卡会员 >", "生效中", "幸运儿",
                "¥5", "满50元可用", "领取"}) {
            // Waits for each text in turn; ¥5 and 满50元可用 come from coupon 31's pft and cdt.
            waitForText(centre, text);
        }

        tap(centre, "领取");
        // Claiming relabels the button to 去使用 and also opens the coupon's game page.
        waitFor(() -> texts(centre).contains("去使用"));
        assertEquals(101, ((GameDetailInfoFragment) opened()).getGameId());
        JsonObject claimed = serverList("user_assets", "coupons").get(0).getAsJsonObject();
        // The claim is stored under user_assets with coupon id 31.
        assertEquals(31, claimed.get("coupon_id").getAsInt());
        tap(centre, "去使用");   // claimed: the game opens, nothing is claimed again
        assertEquals(101, ((GameDetailInfoFragment) opened()).getGameId());
        // Still one claimed coupon after the second tap.
        assertEquals(1, serverList("user_assets", "coupons").size());
    }

    @Test
    public void theCouponGamesListEmptiedByARefreshShowsOnlyTheEmptyRow() {
        serveMembers();
        JsonObject member = server.data().getAsJsonObject("member");
        // Set before opening, so the first load lists game 101.
        member.add("coupon_games", JsonParser.parseString("[101]"));
        NewVipCouponListFragment games = open(NewVipCouponListFragment.newInstance());
        BaseRecyclerAdapter<?> rows = loaded(games, R.id.recycler_view);
        assertTrue(rows.getItems().get(0) instanceof GameInfoVo);

        member.add("coupon_games", new JsonArray());
        // Refreshes while the server's list is now empty.
        games.onRefresh();
        waitFor(() -> rows.getItems().get(rows.getItemCount() - 1) instanceof EmptyDataVo);
        // The old game row is gone, and only the empty row remains.
        assertEquals(1, rows.getItemCount());
    }

    @Test
    public void aCouponNeedsASignedInUserWithABoundPhone() {
        serveMembers();
        NewUserVipFragment1 centre = openCentre("星海远征");
        tap(centre, "领取");
        // Signed out, the claim opens the login page instead of sending a request.
        assertTrue(opened() instanceof LoginFragment);

        signIn("nophone", "123456");
        tap(centre, "领取");
        // nophone is a member without a phone: a dialog asks for one, nothing opens and no
        // user_assets key is created.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("为了账号安全，请先绑定手机号"));
        assertNull(opened());
        assertFalse(server.data().has("user_assets"));
    }

    @Test
    public void aMemberDrawsTheLotteryOnceADay() {
        serveMembers();
        signIn("demo", "123456");
        NewUserVipFragment1 centre = openCentre("星海远征");
        tap(centre, "抽现金卡");
        // Before today's draw, the button reads 立即抽取.
        assertEquals("立即抽取", drawButton().getText().toString());
        drawButton().performClick();
        waitFor(() -> "明天再来".equals(drawButton().getText().toString()));
        // After the draw, the button reads 明天再来 and is disabled.
        assertFalse(drawButton().isEnabled());
        // Index 1, because the draw is appended after the seeded entry of uid 1009.
        JsonObject drawn = serverList("member", "lottery_log").get(1).getAsJsonObject();
        assertEquals(1001, drawn.get("uid").getAsInt());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("玩家1001"));
        waitFor(() -> texts(centre).contains("玩家1001") && !texts(centre).contains("幸运儿"));   // newest on top

        dialog().dismiss();
        tap(openCentre("星海远征"), "抽现金卡");   // opened again: the server says today's draw is taken
        // Read without waiting: the reopened centre already knows today's draw is taken when its
        // dialog opens.
        assertEquals("明天再来", drawButton().getText().toString());
        assertFalse(drawButton().isEnabled());
    }

    @Test
    public void aNonMemberIsAskedToJoinAndASignedOutUserToSignIn() {
        serveMembers();
        NewUserVipFragment1 signedOut = openCentre("星海远征");
        tap(signedOut, "抽现金卡");
        // Signed out, the lottery opens the login page before any dialog.
        assertTrue(opened() instanceof LoginFragment);

        signIn("guest", "123456");
        NewUserVipFragment1 centre = openCentre("星海远征");
        waitForText(centre, "开通会员 >");
        tap(centre, "抽现金卡");
        drawButton().performClick();
        // guest is not a member, so the draw is refused with a toast and the log keeps its single
        // seeded entry.
        assertTrue(toasts().contains("请先开通会员"));
        assertEquals(1, serverList("member", "lottery_log").size());
    }

    @Test
    public void openingVipLeavesAnUnpaidOrderForTheChosenCard() {
        serveMembers();
        signIn("guest", "123456");
        NewUserVipFragment1 centre = openCentre("开通会员 >");
        tap(centre, "开通会员 >");
        OpenVipFragment open = (OpenVipFragment) opened();
        waitForText(open, "年卡会员");
        waitForText(open, "立即赠送365天会员时长");

        // Picks card 2, whose day value of 365 produced the gift text above.
        tap(open, "年卡会员");
        open.findViewById(R.id.rl_pay_wechat).performClick();
        tap(open, "立即开通");
        waitForToast("微信支付在此版本中不可用");
        // The order keeps card 2 and pid 2 and is not marked paid.
        JsonObject order = serverList("member", "orders").get(0).getAsJsonObject();
        assertEquals(2, order.get("card_id").getAsInt());
        assertEquals(2, order.get("pid").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        // members still has two entries: an unpaid order grants no membership.
        assertEquals(2, serverList("member", "members").size());
        // The button reads 立即开通 again once the attempt ends.
        waitForText(open, "立即开通");
    }

    @Test
    public void onlyARealNamedAdultCanOpenVip() {
        serveMembers();
        signIn("anon", "123456");
        OpenVipFragment open = open(new OpenVipFragment());
        waitForText(open, "年卡会员");
        tap(open, "立即开通");
        // anon has no real name, so opening a membership sends them to certification.
        assertTrue(opened() instanceof CertificationFragment);

        // Signs anon out of the shared singleton before minor signs in.
        UserInfoModel.getInstance().logout();
        signIn("minor", "123456");
        OpenVipFragment minor = open(new OpenVipFragment());
        waitForText(minor, "年卡会员");
        tap(minor, "立即开通");
        // minor has adult "no", so the purchase is refused with a toast.
        assertTrue(toasts().contains("满18岁用户才能购买！"));
        // Neither user left an orders list under member.
        assertFalse(server.data().getAsJsonObject("member").has("orders"));
    }
}
