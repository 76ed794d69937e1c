/*
 * Checks the payment reports sent after a top-up: an unpaid order yields none, and a paid one
 * yields one report per channel carrying the order's number, amount, user and pay way. Reports are
 * read back from Robolectric's ShadowLog, where lines tagged "ReportSender" and starting with "ad:
 * " carry one JSON report each. The test pays once unpaid, then sets PayStandIn to answer paid and
 * pays 50. It compares the reports against the second stored order.
 */
package com.quavizo.app.report;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.core.view.user.TopUpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import pay.PayStandIn;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends ScreenTest {

    /** The payment reports the channels started at the app's start have sent. */
    private static List<JsonObject> paymentReports() {
        // Drops the 4-character "ad: " prefix and parses the rest as a JSON object. Any other line
        // under the tag is skipped.
        List<JsonObject> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportSender")) {
            if (item.msg.startsWith("ad: ")) {
                reports.add(JsonParser.parseString(item.msg.substring(4)).getAsJsonObject());
            }
        }
        return reports;
    }

    @Test
    public void aPaidOrderIsReportedByEveryChannelAndAnUnpaidOneByNone() {
        // The user is a real-named adult, so the top-up goes as far as creating orders.
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','mobile':'138',"
                + "'id_card':'110101199001011234','real_name':'张三','adult':'yes'}],'tokens':[]}");
        signIn("demo", "123456");
        TopUpFragment topUp = open(TopUpFragment.newInstance());
        waitForText(topUp, "当前账号：demo");

        // The default amount, 100, is paid first; its answer comes back unpaid, with the Alipay
        // toast and no report.
        tap(topUp, "确认支付：100");
        waitForToast("支付宝在此版本中不可用");
        assertTrue(paymentReports().isEmpty());

        // From here pay answers come back as paid, so the next order is expected to be reported.
        PayStandIn.setPaidForTests(true);
        tap(topUp, "50");
        tap(topUp, "确认支付：50");
        waitFor(() -> !paymentReports().isEmpty());
        // Index 1 is the paid 50 order; index 0 is the unpaid 100 one.
        String orderNo = server.data().getAsJsonArray("ptb_orders").get(1).getAsJsonObject().get("out_trade_no").getAsString();
        List<String> channels = new ArrayList<>();
        for (JsonObject report : paymentReports()) {
            // Strips the "com.zszsy.gamegh-" prefix so only each channel's suffix is compared.
            channels.add(report.get("type").getAsString().replace("com.zszsy.gamegh-", ""));
            assertEquals(orderNo, report.get("out_trade_no").getAsString());
            assertEquals("50.0", report.get("money").getAsString());
            assertEquals("1001", report.get("uid").getAsString());
            assertEquals("1", report.get("payWay").getAsString());
        }
        // Eight channels, each reporting once, in this order.
        assertEquals("[first-, second-, third-, fourth-, tt-, um-, ks-, tencent-]", channels.toString());
    }
}
