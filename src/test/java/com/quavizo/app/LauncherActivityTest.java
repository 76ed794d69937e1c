/*
 * Two start-up tests. The first checks that the running application is the app's own class and its
 * static instance, then reads the launcher's two tab labels. The second asks
 * FragmentHolderActivity to start a fragment, takes the intent the app recorded, builds the
 * activity from that intent and checks what its content container holds.
 */
package com.quavizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.MainActivity;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void launcherStartsUnderAppAndShowsItsTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        // Try-with-resources closes the controller, which tears the activity down even when an
        // assertion fails.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertEquals("首页", ((TextView) activity.findViewById(R.id.tab_home)).getText().toString());
            assertEquals("我的", ((TextView) activity.findViewById(R.id.tab_user)).getText().toString());
        }
    }

    @Test
    public void fragmentHolderActivityShowsTheFragmentItWasGiven() {
        Fragment fragment = new Fragment();
        FragmentHolderActivity.startFragmentInActivity(App.getInstance(), fragment);
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the application's shadow and the activity is built by hand.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (ActivityController<FragmentHolderActivity> controller =
                     Robolectric.buildActivity(FragmentHolderActivity.class, started).setup()) {
            // The check uses assertSame rather than equality, so the holder must show the very
            // instance it was given.
            assertSame(fragment, controller.get().getSupportFragmentManager().findFragmentById(R.id.content));
        }
    }
}
