/*
 * Drives the card page, its change-record screen and its buy screen under Robolectric against
 * served JSON, and checks both the texts shown and what the server data holds afterwards.
 * serveCard seeds three users (a real-named adult, a minor and one with no real-name fields),
 * three card types, one card for uid 1001 and three change records. Each test serves that data,
 * signs in or stays signed out, then opens screens through openCardPage or newInstance and follows
 * them with opened(). EXPIRY is shared by the served card and by the expected expiry texts, so
 * both always agree.
 */
package com.quavizo.app.core.view.user.provincecard;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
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
public class ProvinceCardTest extends ScreenTest {

    /**
     * Epoch seconds ten days (10 * 86400 s) after the class loads; fixed once so the served card
     * and the expected text match, and multiplied by 1000 wherever a Date is built.
     */
    private static final long EXPIRY = System.currentTimeMillis() / 1000 + 10 * 86400;

    private void serveCard() {
        // Only uid 1001 owns a card (type 2) and two change records, while 1002 has one record, so
        // the record screen must filter by the signed-in user.
        serve("{'users':[" + user(1001, "demo", "yes") + "," + user(1002, "minor", "no") + ","
                + "{'uid':1003,'username':'anon','password':'123456','nickname':'无名'}],'tokens':[],"
                + "'money_card':{'card_types':[{'id':1,'name':'周卡','price':6,'day':7,'reward':1,'give':2,'is_first':1},"
                + "{'id':2,'name':'月卡','price':18,'day':30,'reward':2,'give':5},"
                + "{'id':3,'name':'季卡','price':45,'day':90,'reward':3,'give':10}],"
                + "'cards':[{'uid':1001,'card_type':2,'expiry_time':" + EXPIRY + "}],"
                + "'changes':[{'uid':1001,'create_time':1767225600,'edit_expiry_time':1769904000,'type':7},"
                + "{'uid':1001,'create_time':1769904000,'edit_expiry_time':1772323200,'type':9},"
                + "{'uid':1002,'create_time':1769904000,'edit_expiry_time':1772323200,'type':7}]}}");
    }

    /**
     * The adult flag is what onlyARealNamedAdultCanBuy turns on: "yes" may buy and "no" gets the
     * age toast. The nickname is "玩家" plus the uid, so user 1001 shows "玩家1001".
     */
    private static String user(int uid, String name, String adult) {
        return "{'uid':" + uid + ",'username':'" + name + "','password':'123456','nickname':'玩家" + uid + "',"
                + "'mobile':'138','id_card':'110101199001011234','real_name':'张三','adult':'" + adult + "'}";
    }

    /**
     * Waiting for a card type's name means the card types have come back before the test reads the
     * page.
     */
    private NewProvinceCardFragment1 openCardPage() {
        NewProvinceCardFragment1 page = open(new NewProvinceCardFragment1());
        waitForText(page, "月卡");
        return page;
    }

    @Test
    public void theCardPageShowsTheUsersCardAndTakesTodaysRewardOnce() {
        serveCard();
        signIn("demo", "123456");
        NewProvinceCardFragment1 page = openCardPage();

        // Formats EXPIRY in the JVM's local zone with the same pattern the page is expected to
        // use.
        String expiry = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(EXPIRY * 1000));
        // With no card picked yet, the buy button carries the first type's price, 6.
        for (String text : new String[] {"玩家1001", "当前账号：demo", "有效至：" + expiry, "10", "6", "周卡", "18",
                "45", "季卡", "¥6 立即购买"}) {
            waitForText(page, text);
        }
        List<String> shown = texts(page);

        // Claiming is confirmed by its toast, then the page is read again and is expected to show
        // "9" where it showed "10".
        page.findViewById(R.id.iv_coupon_obtain).performClick();
        waitFor(() -> toasts().contains("领取成功"));
        waitForText(page, "9");
        page.findViewById(R.id.iv_coupon_obtain).performClick();   // taken already: nothing is asked
        // Lets pending work run, so a request from the second click would already be stored before
        // the counts below.
        settle();
        // One stored reward and a single toast prove the second click sent nothing.
        assertEquals(1, serverList("money_card", "rewards").size());
        assertEquals("[领取成功]", toasts().toString());
    }

    @Test
    public void theRecordScreenShowsTheUsersCardChangesNewestFirst() {
        serveCard();
        signIn("demo", "123456");
        tap(openCardPage(), "记录");
        ProvinceCardRecordFragment record = (ProvinceCardRecordFragment) opened();
        // Chosen opened() because tapping "记录" on the card page is what opened the record screen.
        waitForText(record, "特惠卡");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<String> shown = texts(record);
        // Two "已变更" labels: one per change record of uid 1001, with the record of uid 1002 left
        // out.
        assertEquals(shown.toString(), 2, java.util.Collections.frequency(shown, "已变更"));
        // The newest record is the one created at 1769904000. Its change time and expiry lines sit
        // two and three rows after its title, each built from seconds × 1000.
        int newest = shown.indexOf("特惠卡");
        assertEquals("变更时间：" + day.format(new Date(1769904000000L)), shown.get(newest + 2));
        assertEquals("有效期至：" + day.format(new Date(1772323200000L)), shown.get(newest + 3));
        // The older record's title comes after the newest one's.
        assertTrue(shown.indexOf("省钱卡") > newest);
    }

    @Test
    public void signedOutTheRewardAndTheBuyButtonOpenTheSignInScreen() {
        serveCard();
        NewProvinceCardFragment1 page = openCardPage();
        waitForText(page, "您还未登录");

        // Signed out, both the reward and the buy button open the login screen instead of sending
        // a request.
        page.findViewById(R.id.iv_coupon_obtain).performClick();
        assertTrue(opened() instanceof LoginFragment);
        tap(page, "¥6 立即购买");
        assertTrue(opened() instanceof LoginFragment);
        // The money_card data never got a rewards key, so no claim reached the server.
        assertFalse(server.data().getAsJsonObject("money_card").has("rewards"));
    }

    @Test
    public void buyingTheChosenCardLeavesAnUnpaidOrderAndTheCardAsItWas() {
        serveCard();
        signIn("demo", "123456");
        NewProvinceCardFragment1 page = openCardPage();
        // Picking the monthly card changes the buy button's price to 18.
        tap(page, "月卡");
        tap(page, "¥18 立即购买");
        ProvinceCardBuyFragment buy = (ProvinceCardBuyFragment) opened();
        List<String> shown = texts(buy);
        assertTrue(shown.toString(), shown.contains("订单：月卡") && shown.contains("18") && shown.contains("用户名：demo"));

        // WeChat is chosen before confirming. The toast then shows the order request has already
        // been answered.
        buy.findViewById(R.id.rl_pay_wechat).performClick();
        tap(buy, "确认支付");
        waitForToast("微信支付在此版本中不可用");   // the order has come back
        JsonObject order = serverList("money_card", "orders").get(0).getAsJsonObject();
        // The stored order carries card type id 2 and pid 2, and is left unpaid.
        assertEquals(2, order.get("card_type").getAsInt());
        assertEquals(2, order.get("pid").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        // The unpaid order leaves the card's expiry at EXPIRY, and the buy screen stays open.
        assertEquals(EXPIRY, serverList("money_card", "cards").get(0).getAsJsonObject().get("expiry_time").getAsLong());
        assertFalse(buy.requireActivity().isFinishing());
    }

    @Test
    public void onlyARealNamedAdultCanBuy() {
        serveCard();
        signIn("anon", "123456");
        // Opens the buy screen directly for card type 1 at price 6. "anon" has no real-name
        // fields, so confirming opens the certification screen.
        ProvinceCardBuyFragment buy = open(ProvinceCardBuyFragment.newInstance(1, "周卡", 6, 0));
        tap(buy, "确认支付");
        assertTrue(opened() instanceof CertificationFragment);

        // Logs out first so the next signIn replaces the session instead of stacking on the old
        // one.
        UserInfoModel.getInstance().logout();
        signIn("minor", "123456");
        ProvinceCardBuyFragment minor = open(ProvinceCardBuyFragment.newInstance(1, "周卡", 6, 0));
        tap(minor, "确认支付");
        assertTrue(toasts().contains("满18岁用户才能购买！"));
        // Neither refusal stored an order: no orders key exists at all.
        assertFalse(server.data().getAsJsonObject("money_card").has("orders"));
    }

    @Test
    public void afterAnyPayAnswerTheCardIsReadAgainAndARenewedCardClosesTheBuyScreen() {
        serveCard();
        signIn("demo", "123456");
        NewProvinceCardFragment1 page = openCardPage();
        tap(page, "¥6 立即购买");
        ProvinceCardBuyFragment buy = (ProvinceCardBuyFragment) opened();

        long renewed = EXPIRY + 7 * 86400;   // renewed meanwhile, though this pay answer is unpaid
        // Changed on the server before paying, so after the unpaid answer the page reads the card
        // again. It finds the later expiry, which closes the buy screen and shows the new date.
        serverList("money_card", "cards").get(0).getAsJsonObject().addProperty("expiry_time", renewed);
        tap(buy, "确认支付");
        waitFor(() -> buy.requireActivity().isFinishing());
        String expiry = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(renewed * 1000));
        waitForText(page, "有效至：" + expiry);
    }
}
