/*
 * Checks that a home-page icon whose item has page_type "video" starts the video screen with the
 * item's picture, and that the video screen plays the item's URL. The served home page has a
 * single icon_menu row with one video item. MainActivity is set up and the icon clicked to capture
 * the started Intent, which is then used to build VideoPlayActivity. Each activity lives in
 * try-with-resources, so its controller is closed when the block ends.
 */
package com.quavizo.app.core.view.video;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.ScreenTest;
import com.quavizo.app.core.view.MainActivity;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class VideoRouteTest extends ScreenTest {

    @Test
    public void aHomeRowWithAVideoPlaysIt() {
        serve("{'users':[],'tokens':[],'version':{'vercode':1},'home_pages':{'1':[{'render_type':'icon_menu','data':["
                + "{'pic':'','page_type':'video','param':{'video_param':"
                + "{'video_url':'http://127.0.0.1:1/v/trailer.mp4','video_pic':'http://127.0.0.1:1/v/trailer.png'}}}]}]}}");
        Intent video;
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            RecyclerView home = main.get().findViewById(R.id.recycler_view);
            // The home list fills asynchronously, so clicks wait until its adapter has at least
            // one item.
            waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
            View root = main.get().getWindow().getDecorView();
            texts(root);   // lays the screen out
            // The icon row holds its own RecyclerView with the same id; position 0 of each list is
            // the only row and the only icon served.
            RecyclerView icons = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
            icons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon).performClick();
            // The Intent the click started, caught before MainActivity's controller is closed.
            video = nextActivity();
        }
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/v/trailer.png", video.getStringExtra("video_pic"));
        // Built from the captured Intent, so the video screen gets exactly the extras the home
        // click put in.
        try (ActivityController<VideoPlayActivity> play = Robolectric.buildActivity(VideoPlayActivity.class, video).setup()) {
            FrameLayout container = play.get().findViewById(R.id.fl_video_container);
            // The player is expected as the container's first child, with the served video_url as
            // its current URL.
            Jzvd player = (Jzvd) container.getChildAt(0);
            assertEquals("http://127.0.0.1:1/v/trailer.mp4", player.jzDataSource.getCurrentUrl().toString());
        }
    }
}
