package config;

/**
 * App-wide switches: the review (limited) mode that hides tags and features, and related flags.
 */
public class AppFlags {

    /** Review mode: hides promotion tags, acceleration badges and some features. */
    public static boolean limitedMode = false;

    /** Lets the download manager open without logging in. */
    public static boolean downloadWithoutLogin = false;

    /** Drops the contact type with id 10 from the customer service list. */
    public static boolean hideSpecialType = false;
}
