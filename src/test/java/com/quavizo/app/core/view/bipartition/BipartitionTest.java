/*
 * Checks that a paused download kept by the download manager shows up in the bipartition list, and
 * that the game can be added from the select-game dialog. The test first stores a `Progress` whose
 * `extra1` carries the game data, then opens `BipartitionListFragment` and reads its adapter. It
 * then picks the game in the dialog, which adds a row, and finally reports a download time. Each
 * step is checked against the adapter rows or against the `download_log` the test server records.
 */
package com.quavizo.app.core.view.bipartition;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.game.GameExtraVo;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bean.GameItemBean;

@RunWith(RobolectricTestRunner.class)
public class BipartitionTest extends ScreenTest {

    @Test
    public void aDownloadedGameJoinsTheSpaceAndItsFinishedDownloadIsReported() {
        server = server("");
        Progress download = new Progress();
        download.tag = "game_101";
        // The paused status is why the kept row's action label later reads "继续".
        download.status = Progress.PAUSE;
        download.extra1 = new Gson().fromJson("{\"gameid\":101,\"game_type\":1,\"gamename\":\"星海远征\",\"gameicon\":\"\","
                + "\"client_package_name\":\"com.example.xinghai\"}", GameExtraVo.class);
        // The record has to be in the download manager before the fragment opens, so the page
        // finds it on its first load.
        DownloadManager.getInstance().replace(download);

        BipartitionListFragment page = open(BipartitionListFragment.newInstance());
        BaseRecyclerAdapter<?> list = adapter(page, R.id.recyclerView);
        // Before any pick, the list holds a single item.
        assertEquals(1, list.getItemCount());

        page.showSelectGameDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is the only downloaded game, so picking it takes the count from 1 to 2 and
        // puts that game at index 0.
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals(2, list.getItemCount());
        GameItemBean kept = (GameItemBean) list.getItems().get(0);
        assertEquals("com.example.xinghai", kept.getPackage_name());
        View game = row(page, list, 0);
        assertEquals("星海远征", text(game, R.id.tv_name));
        assertEquals("继续", text(game, R.id.tv_action));

        // The test checks only two of these arguments: 65000 comes back as `download_time` and 101
        // as `gameid`, while the log merely has to carry some `type` field.
        page.reportDownloadTime(7, 2, 65000, 101);
        // The report reaches the server asynchronously, so the test polls until the log array
        // exists.
        waitFor(() -> server.data().has("download_log"));
        JsonObject log = server.data().getAsJsonArray("download_log").get(0).getAsJsonObject();
        assertEquals("101", log.get("gameid").getAsString());
        assertEquals(65000, log.get("download_time").getAsLong());
        assertTrue(log.has("type"));
    }
}
