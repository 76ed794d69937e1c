package com.quavizo.app.core.view.user;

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
        waitForText(topUp, "当前账号：" + username);
        return topUp;
    }

    private JsonObject onlyOrder() {
        assertEquals(1, server.data().getAsJsonArray("ptb_orders").size());
        return server.data().getAsJsonArray("ptb_orders").get(0).getAsJsonObject();
    }

    @Test
    public void aChosenAmountIsOrderedAndStaysUnpaid() {
        TopUpFragment topUp = openTopUp("demo");
        List<String> shown = texts(topUp);
        assertTrue(shown.toString(), shown.contains("15") && shown.contains(".50") && shown.contains("确认支付：100"));
        topUp.findViewById(R.id.tv_recharge_bill).performClick();
        assertEquals("https://bill.example/recharge", nextActivity().getStringExtra("url"));

        tap(topUp, "50");
        tap(topUp, "确认支付：50");
        waitForToast("支付宝在此版本中不可用");
        JsonObject order = onlyOrder();
        assertEquals(50.0, order.get("amount").getAsDouble(), 0);
        assertEquals(1, order.get("pid").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        waitForText(topUp, "15");
    }

    @Test
    public void aTypedAmountReplacesTheChoiceAndMustBeTenAtLeast() {
        TopUpFragment topUp = openTopUp("demo");
        EditText input = topUp.findViewById(R.id.et_ptb_count);
        input.setText("8");
        tap(topUp, "确认支付：8");
        assertTrue(toasts().contains("钱包数量10个起充！"));
        assertNull(ShadowDialog.getLatestDialog());   // no order was asked for
        assertFalse(server.data().has("ptb_orders"));

        input.setText("30");
        tap(topUp, "确认支付：30");
        waitForToast("支付宝在此版本中不可用");
        assertEquals(30.0, onlyOrder().get("amount").getAsDouble(), 0);
    }

    @Test
    public void aUserWithoutARealNameIsSentToCertification() {
        TopUpFragment topUp = openTopUp("anon");
        tap(topUp, "确认支付：100");
        assertTrue(opened() instanceof CertificationFragment);
        assertFalse(server.data().has("ptb_orders"));
    }
}
