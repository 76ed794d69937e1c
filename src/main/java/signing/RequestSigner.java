package signing;

import com.quavizo.app.newproject.BuildConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request parameters' envelope: the channel ids every request carries, and the sign over the parameters
 * sorted by name (the MD5 of their query string, before the values are URL-encoded).
 */
public class RequestSigner {

    public static String getTgid() {
        return BuildConfig.CHANNEL_CODE;
    }

    public static String getOldTgid() {
        return BuildConfig.CHANNEL_CODE;
    }

    /** The app's version, as reports name the package. */
    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /** The id of the app's channel that reports carry (its tgid). */
    public static String getAppKey() {
        return getTgid();
    }

    /** The sign of {@code params}: the MD5 (hex) of their query string in name order, "sign" left out. */
    public static String createSign(Map<String, String> params) {
        Map<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(buildQueryString(sorted).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "name=value" pairs joined by "&", in the map's order; a null value counts as "". */
    public static String buildQueryString(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return query.toString();
    }

    /** The signed query string of {@code params}: sorted, with their sign, each value URL-encoded. */
    public static String sign(Map<String, String> params) {
        Map<String, String> signed = new TreeMap<>(params);
        signed.put("sign", createSign(signed));
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            try {
                entry.setValue(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return buildQueryString(signed);
    }
}
