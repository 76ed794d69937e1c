package signing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Packs a signed query string into the one "data" form field a request sends (Base64 of its UTF-8 bytes).
 */
public class CryptoUtils {

    public static String encrypt(String query) {
        return Base64.encodeToString(query.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
