package com.quavizo.app.core;

import static com.quavizo.app.ScreenDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.quavizo.app.ScreenDriver;
import com.quavizo.app.TestServer;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpHelperTest {

    private TestServer server;

    @Before
    public void start() {
        UserInfoModel.getInstance().logout();
        server = server("");
    }

    @After
    public void stop() {
        ScreenDriver.closeAll();
        server.stop();
    }

    @Test
    public void aWebPageOpensInTheBrowserAndAnUnknownOrIncompleteRouteOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppBaseJumpInfoBean.ParamBean url = new AppBaseJumpInfoBean.ParamBean();
        url.setTarget_url("http://127.0.0.1:1/hd");
        new JumpHelper(from).jump(new AppBaseJumpInfoBean("web", url));
        Intent browser = nextIntent();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/hd", browser.getStringExtra("url"));

        assertNull(jump("no_such_page", "{'gameid':101}"));
        assertNull(jump("game_detail", null));
        assertNull(jump("game_gift", null));
        assertNull(jump("web", "{'gameid':101}"));
        assertNull(jump(null, null));
    }
}
