/*
 * Opens the update-log and welfare-activity list fragments against server data and follows their
 * rows. The news list has 13 items whose create_time rises with the index. The first page of 12
 * must therefore start with the newest, and the 13th must arrive only through onLoadMore. Clicking
 * the top row opens its url in BrowserActivity. A welfare banner of page_type game_gift must open
 * GameGiftActivityFragment with the gameid from its param.
 */
package com.quavizo.app.core.view.activity;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.*;

import android.content.Intent;

import com.quavizo.app.ScreenTest;
import com.quavizo.app.TestServer;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameGiftActivityFragment;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityScreensTest extends ScreenTest {

    /**
     * Rows are cast to ActivityInfoListVo.DataBean, so this only works on lists that hold those.
     */
    private static String title(BaseRecyclerAdapter<?> list, int position) {
        return ((ActivityInfoListVo.DataBean) list.getItems().get(position)).getTitle();
    }

    @Test
    public void theUpdateLogPagesTheNewsNewestFirstAndOpensOne() {
        StringBuilder news = new StringBuilder();
        // Item i gets title 公告i, create_time 1700000000 + i and url /n/i, so the newest is i = 12.
        for (int i = 0; i < 13; i++) {
            news.append(i == 0 ? "" : ",").append("{'title':'公告").append(i).append("','pic':'','create_time':")
                    .append(1700000000 + i).append(",'url':'http://127.0.0.1:1/n/").append(i).append("'}");
        }
        server = server("'news':[" + news + "]");
        UpdataLogFragment page = open(UpdataLogFragment.newInstance("更新日志"));
        BaseRecyclerAdapter<?> list = loaded(page, R.id.recycler_view);
        // The first page holds 12 of the 13 items, newest first.
        assertEquals(12, list.getItemCount());
        assertEquals("公告12", title(list, 0));

        page.onLoadMore();
        waitFor(() -> list.getItemCount() == 13);
        // The appended last row is the oldest item, i = 0.
        assertEquals("公告0", title(list, 12));

        row(page, list, 0).performClick();
        Intent opened = nextActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/n/12", opened.getStringExtra("url"));
    }

    @Test
    public void aWelfareActivityOpensThePageItNames() {
        server = server("'banners':{'102':[{'pic':'','page_type':'game_gift','param':{'gameid':101,'game_name':'星海远征'}}]}");
        WelfareActiviFragment page = open(WelfareActiviFragment.newInstance("福利活动"));
        BaseRecyclerAdapter<?> list = loaded(page, R.id.recycler_view);
        assertEquals(1, list.getItemCount());
        row(page, list, 0).performClick();
        GameGiftActivityFragment gifts = opened();
        // The banner param's gameid 101 must reach the opened fragment's arguments.
        assertEquals(101, gifts.requireArguments().getInt("gameid"));
    }
}
