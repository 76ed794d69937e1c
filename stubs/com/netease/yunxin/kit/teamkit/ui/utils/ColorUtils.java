/*
 * Stand-in for the NetEase team kit's colour helper (the kit is not served): picks an avatar colour from a
 * small palette by the account, so one account always gets the same colour.
 */
package com.netease.yunxin.kit.teamkit.ui.utils;

public class ColorUtils {

    private static final int[] AVATAR_COLORS = {
            0xFF60CFA7, 0xFF53C3F3, 0xFF537FF4, 0xFF854FE2, 0xFFBE65D9, 0xFFE9749D, 0xFFF9B751
    };

    public static int avatarColor(String account) {
        int hash = account == null ? 0 : account.hashCode();
        return AVATAR_COLORS[Math.abs(hash % AVATAR_COLORS.length)];
    }
}
