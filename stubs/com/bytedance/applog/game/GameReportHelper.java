/*
 * Stand-in for Bytedance RangersAppLog (com.bytedance.applog.game, not served by any registry):
 * the game events (register, login, purchase). They are accepted and dropped; nothing is sent
 * anywhere. Written from the project's calls, with the SDK's parameter order.
 */
package com.bytedance.applog.game;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventLogin(String method, boolean isSuccess) {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
