package util;

import android.content.Context;

/**
 * Looks up an app resource id by its type and name.
 */
public class ResourceUtil {

    /**
     * The id of the app resource with the given type ("drawable", "mipmap", ...) and name, or 0
     * when there is none.
     */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
