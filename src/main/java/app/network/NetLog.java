/*
 * Global on/off switch and an in-memory list of the timestamped lines AuthRefreshInterceptor
 * records.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;

public class NetLog {
    public static boolean enabled = false;
    public static List<String> logs = new ArrayList<>();
}
