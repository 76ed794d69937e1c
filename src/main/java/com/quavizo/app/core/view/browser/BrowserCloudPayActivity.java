package com.quavizo.app.core.view.browser;

import android.app.Activity;
import android.content.Intent;

/**
 * The pay page a cloud game asks for over its message channel, shown in the app's browser screen.
 */
public class BrowserCloudPayActivity extends BrowserActivity {

    /**
     * Opens the pay page {@code url}; {@code showTitle}: whether the title bar shows; the last flag asks for page
     * sharing, which this page doesn't offer. The extras are the ones BrowserActivity reads.
     */
    public static void newInstance(Activity activity, String url, boolean showTitle, boolean share) {
        activity.startActivity(new Intent(activity, BrowserCloudPayActivity.class)
                .putExtra("url", url)
                .putExtra("show_title", showTitle));
    }
}
