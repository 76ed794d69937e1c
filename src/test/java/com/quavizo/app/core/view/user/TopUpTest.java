/*
 * Robolectric tests of the wallet top-up screen. openTopUp seeds demo, a real-named adult with a
 * balance, and anon, who has no real name. It signs in as the given user and waits for the account
 * label. onlyOrder asserts that exactly one order reached the server and returns it. The tests
 * pick or type an amount, press pay and check the recorded order, which stays unpaid once the
 * app's toast reports that payment is unavailable; anon is first sent through certification.
 */
package com.quavizo.app.core.view.user;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest extends ScreenTest {

    private TopUpFragment openTopUp(String username) {
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','mobile':'138',"
                + "'id_card':'110101199001011234','real_name':'张三','adult':'yes','pingtaibi':12.5,'ptb_dc':3},"
                + "{'uid':1002,'username':'anon','password':'123456','nickname':'无名','mobile':'138'}],'tokens':[],"
                + "'bill_urls':{'recharge_bill_url':'https://bill.example/recharge','game_bill_url':'https://bill.example/game'}}");
        signIn(username, "123456");
        TopUpFragment topUp = open(TopUpFragment.newInstance());
        // The account label appears once the user has been read, so later taps act on loaded data.
        waitForText(topUp, "当前账号：" + username);
        return topUp;
    }

    private JsonObject onlyOrder() {
        // Fails unless exactly one order exists, so both a repeated and a missing request are
        // caught.
        assertEquals(1, server.data().getAsJsonArray("ptb_orders").size());
        return server.data().getAsJsonArray("ptb_orders").get(0).getAsJsonObject();
    }

    @Test
    public void aChosenAmountIsOrderedAndStaysUnpaid() {
        TopUpFragment topUp = openTopUp("demo");
        List<String> shown = texts(topUp);
        // With pingtaibi 12.5 and ptb_dc 3 the screen shows "15" and ".50", and the preselected
        // amount makes the pay button read 100.
        assertTrue(shown.toString(), shown.contains("15") && shown.contains(".50") && shown.contains("确认支付：100"));
        // The bill links get click listeners only after their URLs have loaded; clicking before
        // that would start nothing.
        waitFor(() -> topUp.findViewById(R.id.tv_game_bill).hasOnClickListeners());
        topUp.findViewById(R.id.tv_recharge_bill).performClick();
        // The recharge bill starts a page that carries the served recharge URL as its url extra.
        assertEquals("https://bill.example/recharge", nextActivity().getStringExtra("url"));

        tap(topUp, "50");
        // Picking 50 relabels the pay button, so this tap finds it by the new amount.
        tap(topUp, "确认支付：50");
        waitForToast("支付宝在此版本中不可用");
        JsonObject order = onlyOrder();
        // The order keeps the chosen 50 and pid 1 and is not marked paid.
        assertEquals(50.0, order.get("amount").getAsDouble(), 0);
        assertEquals(1, order.get("pid").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        // The balance still reads 15 after the unpaid order.
        waitForText(topUp, "15");
    }

    @Test
    public void aTypedAmountReplacesTheChoiceAndMustBeTenAtLeast() {
        TopUpFragment topUp = openTopUp("demo");
        EditText input = topUp.findViewById(R.id.et_ptb_count);
        input.setText("8");
        // The typed amount replaces the preset choice in the button label.
        tap(topUp, "确认支付：8");
        // 8 is below the minimum of 10, so the check fails before any request.
        assertTrue(toasts().contains("钱包数量10个起充！"));
        assertNull(ShadowDialog.getLatestDialog());   // no order was asked for
        // No ptb_orders key at all means that no order request reached the server.
        assertFalse(server.data().has("ptb_orders"));

        input.setText("30");
        tap(topUp, "确认支付：30");
        waitForToast("支付宝在此版本中不可用");
        assertEquals(30.0, onlyOrder().get("amount").getAsDouble(), 0);
    }

    @Test
    public void aUserWithoutARealNameIsCertifiedAndThenPays() {
        TopUpFragment topUp = openTopUp("anon");
        // anon has no real name, so paying opens certification instead of ordering.
        tap(topUp, "确认支付：100");
        CertificationFragment certification = (CertificationFragment) opened();
        assertFalse(server.data().has("ptb_orders"));

        EditText name = certification.findViewById(R.id.et_real_name);
        // The form checks the name first and then the id number, each with its own toast.
        tap(certification, "提交认证");
        assertTrue(toasts().contains("请输入真实姓名"));
        name.setText("李四");
        tap(certification, "提交认证");
        assertTrue(toasts().contains("请输入身份证号"));
        ((EditText) certification.findViewById(R.id.et_id_card)).setText("110101200001011234");
        tap(certification, "提交认证");
        // A successful submission closes the certification activity.
        waitFor(() -> certification.requireActivity().isFinishing());
        JsonObject anon = server.data().getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals("李四", anon.get("real_name").getAsString());
        // The server records the name and marks the user as an adult.
        assertEquals("yes", anon.get("adult").getAsString());

        tap(topUp, "确认支付：100");   // the top-up has read the user again: now it pays
        waitForToast("支付宝在此版本中不可用");
        assertFalse(onlyOrder().get("paid").getAsBoolean());
        // Nothing new opens this time: the order goes straight through.
        assertNull(opened());
    }
}
