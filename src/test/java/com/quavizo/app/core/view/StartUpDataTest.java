/*
 * Starts MainActivity against a server whose start-up data carries a theme with separate icons per
 * bottom tab and a dual-open plugin package in init_more. It waits until the home and user tabs
 * have top drawables and checks the pixel colour of each. After signing in, it switches tabs and
 * checks that the colours swap. It then opens the dual-open space on the user page and expects the
 * install prompt in a dialog. noPlugin resets the static AppGlobals.doubleEnvInfo after each test
 * so later tests do not inherit it.
 */
package com.quavizo.app.core.view;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.quavizo.app.AppGlobals;
import com.quavizo.app.ScreenTest;
import com.zszsy.gamegh.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartUpDataTest extends ScreenTest {

    /** One-pixel PNGs: grey (a tab's icon) and orange (the shown tab's). */
    private static final String GREY = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYOXMmAAOaAcwPZWQaAAAAAElFTkSuQmCC";
    private static final String ORANGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4n8YAAAPNAWbDbP9aAAAAAElFTkSuQmCC";

    @After
    public void noPlugin() {
        AppGlobals.doubleEnvInfo = null;
    }

    private static int iconColour(TextView tab) {
        // Index 1 is the top compound drawable; getPixel(20, 20) requires the bitmap to be at
        // least 21 pixels wide and high, or it throws IllegalArgumentException.
        return ((BitmapDrawable) tab.getCompoundDrawables()[1]).getBitmap().getPixel(20, 20);
    }

    @Test
    public void theStartLoadsTheDualOpenPluginAndTheThemeWhoseIconsTheTabsShow() {
        StringBuilder theme = new StringBuilder();
        // Every tab gets the GREY icon as its normal icon and the ORANGE one as its selected icon;
        // the trailing comma after the last pair is followed by bottom_color in the served JSON.
        for (String tab : new String[] {"home", "game", "benefit", "trade", "user"}) {
            theme.append("'bottom_").append(tab).append("_icon':'").append(GREY).append("',")
                    .append("'bottom_").append(tab).append("_selected_icon':'").append(ORANGE).append("',");
        }
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家'}],'tokens':[],"
                + "'version':{'vercode':1},'home_pages':{'1':[]},"
                + "'init_more':{'double_env':{'package_name':'com.example.dual'}},'theme':{" + theme + "'bottom_color':'#999999'}}");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = controller.get();
            TextView home = main.findViewById(R.id.tab_home);
            TextView user = main.findViewById(R.id.tab_user);
            // Icons appear only after the start-up data arrives, so the test waits for both top
            // drawables instead of checking right after setup.
            waitFor(() -> home.getCompoundDrawables()[1] != null && user.getCompoundDrawables()[1] != null);
            // Home is the tab shown at start, so it carries the colour 0xffff6600 and the user tab
            // the other one.
            assertEquals(0xffff6600, iconColour(home));
            assertEquals(0xff999999, iconColour(user));

            signIn("demo", "123456");
            // Clicking the user tab must swap the two colours, so each tab's icon follows which
            // tab is shown.
            user.performClick();
            assertEquals(0xff999999, iconColour(home));
            assertEquals(0xffff6600, iconColour(user));
            // the user page's dual-open space offers the plugin the start-up data named
            tap(main.getWindow().getDecorView(), "双开空间");
            assertTrue(texts(dialog().getWindow().getDecorView()).contains("使用双开空间需要先安装双开插件"));
        }
    }
}
