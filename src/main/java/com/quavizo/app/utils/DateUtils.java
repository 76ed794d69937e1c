package com.quavizo.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Text helpers for the UI: dates and times, counts and amounts, game-name parts, and copying
 * text to the clipboard.
 */
public class DateUtils {

    private static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * The current time in milliseconds since the epoch.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Formats a time in milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String formatTime(long millis) {
        return formatTime(millis, DEFAULT_TIME_PATTERN);
    }

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern in the device's time zone.
     * Characters other than ASCII letters are copied as they are, so "MM月dd日上线" gives
     * "05月20日上线".
     */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Whole calendar days from today to the day of the given time in milliseconds: 0 for today,
     * 1 for tomorrow, -1 for yesterday.
     */
    public static int getDaysFromToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        // Days are counted between the two dates at UTC midnight, so a daylight-saving change
        // in between does not shift the count.
        long dayUtc = utcMidnight(day);
        long todayUtc = utcMidnight(Calendar.getInstance());
        return (int) TimeUnit.MILLISECONDS.toDays(dayUtc - todayUtc);
    }

    /**
     * A count for display: below 10000 as it is, then in 万 (10^4) or 亿 (10^8) with at most one
     * decimal, e.g. 8600 gives "8600", 12345 gives "1.2万", 30000 gives "3万".
     */
    public static String formatCount(long count) {
        return withChineseUnit(count);
    }

    /**
     * An amount for display without trailing zeros, in 万 from 10000 on, e.g. 648 gives "648",
     * 6.5 gives "6.5", 20000 gives "2万".
     */
    public static String formatAmount(double amount) {
        return withChineseUnit(amount);
    }

    /**
     * The game name without its bracketed suffix, e.g. "剑侠（0.1折）" gives "剑侠"; a name
     * without one is returned as it is, and null gives "".
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        int open = suffixStart(text);
        return open > 0 ? text.substring(0, open).trim() : text;
    }

    /**
     * The bracketed suffix of a game name, without the brackets, e.g. "剑侠（0.1折）" gives
     * "0.1折"; "" when there is none.
     */
    public static String getOtherText(String text) {
        if (text == null) {
            return "";
        }
        int open = suffixStart(text);
        if (open <= 0) {
            return "";
        }
        String suffix = text.substring(open + 1);
        if (suffix.endsWith("）") || suffix.endsWith(")")) {
            suffix = suffix.substring(0, suffix.length() - 1);
        }
        return suffix.trim();
    }

    /**
     * Puts the text on the system clipboard; false when there is no text or no clipboard.
     */
    public static boolean copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        try {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static long utcMidnight(Calendar local) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    private static int suffixStart(String text) {
        int full = text.indexOf('（');
        int half = text.indexOf('(');
        if (full < 0) {
            return half;
        }
        if (half < 0) {
            return full;
        }
        return Math.min(full, half);
    }

    private static String withChineseUnit(double value) {
        double abs = Math.abs(value);
        if (abs >= 100000000d) {
            return plain(value / 100000000d, 1) + "亿";
        }
        if (abs >= 10000d) {
            return plain(value / 10000d, 1) + "万";
        }
        return plain(value, 2);
    }

    private static String plain(double value, int decimals) {
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.DOWN);
        BigDecimal stripped = rounded.stripTrailingZeros();
        if (stripped.signum() == 0) {
            return "0";
        }
        return stripped.toPlainString();
    }
}
