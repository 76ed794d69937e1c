package config;

import kd.SpHelper;

/**
 * The app's common preferences (the file "SP_COMMON_NAME"), read and written by key.
 */
public class PrefsUtils {

    private static final String NAME = "SP_COMMON_NAME";

    private PrefsUtils() {
    }

    public static int getInt(String key, int defValue) {
        return new SpHelper(NAME).getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        new SpHelper(NAME).putInt(key, value);
    }
}
