/*
 * Checks JumpHelper's routing of AppBaseJumpInfoBean values from a bare activity. A "web" route
 * with a target_url must start BrowserActivity with that address in its url extra. An unknown page
 * type, routes missing the parameters they need, a web route carrying only a gameid, and a null
 * route must each start no activity. The server started in start holds no data.
 */
package com.quavizo.app.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.quavizo.app.ScreenTest;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.browser.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpHelperTest extends ScreenTest {

    @Before
    public void start() {
        server = server("");
    }

    @Test
    public void aWebPageOpensInTheBrowserAndAnUnknownOrIncompleteRouteOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppBaseJumpInfoBean.ParamBean url = new AppBaseJumpInfoBean.ParamBean();
        url.setTarget_url("http://127.0.0.1:1/hd");
        new JumpHelper(from).jump(new AppBaseJumpInfoBean("web", url));
        Intent browser = nextActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/hd", browser.getStringExtra("url"));

        assertNull(jump("no_such_page", "{'gameid':101}"));
        assertNull(jump("game_detail", null));
        assertNull(jump("game_gift", null));
        assertNull(jump("web", "{'gameid':101}"));
        assertNull(jump(null, null));
    }
}
