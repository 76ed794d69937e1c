package registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The activities (by simple class name) that show the network-log entry; closing the log takes an activity out.
 */
public class ActivityRegistry {

    private static final Set<String> NAMES = Collections.synchronizedSet(new HashSet<>());

    private ActivityRegistry() {
    }

    public static boolean contains(String name) {
        return NAMES.contains(name);
    }

    public static void remove(String name) {
        NAMES.remove(name);
    }
}
