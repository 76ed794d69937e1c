package app.network;

/**
 * Read on each request, so a change applies to later calls.
 */
public class ExtraHeaders {
    // Comma-separated "name|value" pairs added to every request.
    public static String headers = "";
}
