/*
 * Checks editing of a long forum post. The editor loads the post's old body from the test server,
 * saving a new title updates the stored post, and a picked picture reaches only the editor that
 * launched the picker. post() reads the first stored post back from the server data. editor()
 * opens a new editor for game 101 and waits until the old body text has loaded, so every later
 * step works on a filled form. The test also checks that a ForumViewModel callback runs on the
 * main looper.
 */
package com.quavizo.app.core.view.game.forum;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.core.vm.game.ForumViewModel;
import com.zszsy.gamegh.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import callback.ResultCallback;

import picker.ImagePicker;
import pickresult.ImagePickEvent;

@RunWith(RobolectricTestRunner.class)
public class ForumEditTest extends ScreenTest {

    private JsonObject post() {
        return server.data().getAsJsonArray("forum_posts").get(0).getAsJsonObject();
    }

    private ForumChangeLongFragment editor() {
        ForumChangeLongFragment editor = open(ForumChangeLongFragment.newInstance("101", "", "星海远征", "7"));
        // The stored body is HTML inside <p>; waiting for its plain text to show means the editor
        // has fetched and rendered the post.
        waitFor(() -> text(editor, R.id.et_long).contains("旧的正文内容"));
        return editor;
    }

    @Test
    public void anEditIsPublishedAndAPickedPictureGoesOnlyToTheEditorThatAskedForIt() throws Exception {
        server("'forum_categories':[{'cate_id':3,'name':'攻略','only_show':0}],'forum_posts':[{'tid':7,'uid':1001,"
                + "'gameid':101,'feature':2,'cate_id':3,'title':'旧标题','content':'<p>旧的正文内容</p>','likes':[]}]");
        signIn();
        ForumChangeLongFragment first = editor();
        ((EditText) first.requireView().findViewById(R.id.et_title)).setText("新标题");
        click(first, R.id.tv_push);
        // Publishing is asynchronous, so the new title is polled from the stored post.
        waitFor(() -> "新标题".equals(post().get("title").getAsString()));
        waitFor(() -> "修改成功，审核通过后显示!".equals(toast()));
        // Only the title was changed, and the body is saved unchanged.
        assertTrue(post().get("content").getAsString().contains("旧的正文内容"));
        // Records which looper runs the category callback, so it can be compared with the main
        // looper.
        AtomicReference<Looper> replyThread = new AtomicReference<>();
        new ForumViewModel(app()).getCategoryData(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                replyThread.set(Looper.myLooper());
            }
        });
        waitFor(() -> replyThread.get() != null);
        assertEquals(Looper.getMainLooper(), replyThread.get());   // the editor's handlers touch its views

        // A 40x30 PNG written to the cache directory is the file the picker hands back.
        File picture = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ForumChangeLongFragment second = editor();
        Activity host = second.requireActivity();
        // The picker is started from the second editor's activity with the editor's request code.
        // The result is then fed back through Robolectric's activity shadow, as if the chooser had
        // answered.
        ImagePicker.pick(host, ForumChangeLongFragment.REQUEST_CODE, false, 9);
        waitFor(() -> true);
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The first picked image shows in the body as the [IMAGE0] placeholder.
        waitFor(() -> text(second, R.id.et_long).contains("[IMAGE0]"));
        // No sticky ImagePickEvent is left behind, so an editor opened later has nothing to
        // receive.
        assertNull(EventBus.getDefault().getStickyEvent(ImagePickEvent.class));
        // A third editor, opened after the pick, shows no image placeholder, so the picture went
        // only to the second one.
        assertEquals(false, text(editor(), R.id.et_long).contains("[IMAGE"));
    }
}
