/*
 * Checks the community profile, the badge wall, badge detail and the show-badge page against the
 * `DATA` seed. `signedIn()` clears the cached user centre before each test, and `profile()` waits
 * on it, so only this test's load satisfies the wait. The tests compare the shown texts,
 * visibilities and pager tabs with the live `community_users` record that `me()` reads. Several
 * tests also check what a tap stored there, such as the worn badge level or the list of shown
 * badges.
 */
package com.quavizo.app.core.view.community.user;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.view.game.forum.ForumDetailFragment;
import com.quavizo.app.TestServer;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommunityUserTest extends ScreenTest {

    /**
     * User 1001 has a city, 12 active days, 5 likes and two played games. They wear badge 1 at
     * level 1, show badge 1, and own badge 1 up to level 2 and badge 2 at level 1. User 1002 has
     * only a zan of -1, to test that negative counts are shown as 0. Badge 1 has three levels and
     * badge 2 has one.
     */
    private static final String DATA = "'community_users':{'1001':{'city':'杭州','active_days':12,'zan':5,"
            + "'played':[101,102],'wear':{'id':'1','level':1},'show':['1'],'badges':{'1':2,'2':1}},'1002':{'zan':-1}},"
            + "'badges':[{'id':1,'badge_type':'sign','category':'成就','name':'签到达人','pic':'','levels':[{'level':1,"
            + "'dec':'签到7天'},{'level':2,'dec':'签到30天'},{'level':3,'dec':'签到100天'}]},{'id':2,'badge_type':'post',"
            + "'category':'社区','name':'发帖新人','pic':'','levels':[{'level':1,'dec':'发帖1次'}]}]";

    @Before
    public void signedIn() {
        // If the cached user centre were left from an earlier test, the wait in `profile()` could
        // pass before this test's data arrived.
        UserInfoModel.getInstance().setUserCenter(null);
        server = server(DATA);
        signIn();
    }

    private static int visibility(Fragment page, int id) {
        return page.requireView().findViewById(id).getVisibility();
    }

    /**
     * Waits both for the user centre and for a non-empty address, so every header field is bound
     * before the checks.
     */
    private NewCommunityUserFragment profile(int uid) {
        NewCommunityUserFragment page = open(NewCommunityUserFragment.newInstance(uid));
        waitFor(() -> UserInfoModel.getInstance().getUserCenter() != null && !text(page, R.id.tv_address).isEmpty());
        return page;
    }

    private JsonObject me() {
        return server.data().getAsJsonObject("community_users").getAsJsonObject("1001");
    }

    @Test
    public void theOwnProfileShowsTheUserCentreAndItsThreeTabs() {
        NewCommunityUserFragment page = profile(1001);
        assertEquals("演示玩家", text(page, R.id.tv_username));
        assertEquals("IP: 杭州", text(page, R.id.tv_address));
        // The day count comes from `active_days`, the game count from the two `played` ids and the
        // like count from `zan`.
        assertEquals("12", text(page, R.id.tv_day));
        assertEquals("2", text(page, R.id.tv_game_count));
        assertEquals("5", text(page, R.id.tv_like_count));
        assertEquals(View.VISIBLE, visibility(page, R.id.cl_badge));
        assertEquals("签到达人", text(page, R.id.tv_badge));
        assertEquals(View.VISIBLE, visibility(page, R.id.ll_like));
        // Your own profile has three tabs, and the third (index 2) is the like tab.
        assertEquals(3, ((ViewPager) page.requireView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void theLikeTabListsAPostLikedUnderANumericUidAndTheCardsTakeTheirOwnTaps() {
        // Post 7 lists the uid 1001 as a number in its likes, and post 8 has no likes, so the like
        // tab must hold exactly one row.
        server.data().add("forum_posts", JsonParser.parseString("[{'tid':7,'uid':1002,'feature':1,'title':'攻略一则',"
                + "'summary':'','pic':[],'likes':[1001]},{'tid':8,'uid':1002,'feature':1,'title':'未赞','likes':[]}]"));
        NewCommunityUserFragment page = profile(1001);
        ViewPager pager = page.requireView().findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        Fragment likes = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        BaseRecyclerAdapter<?> list = loaded(likes, R.id.recycler_view);
        View card = row(likes, list, 0);
        assertEquals("攻略一则", text(card, R.id.tv_title));
        assertEquals(1, list.getItemCount());
        card.findViewById(R.id.ll_bg).performClick();
        assertTrue(opened() instanceof ForumDetailFragment);

        // The games tab is index 0. Tapping its first card checks that the card handles its own
        // click.
        Fragment games = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        row(games, loaded(games, R.id.recycler_view), 0).findViewById(R.id.ll_rootView).performClick();
        assertEquals("该游戏已退出江湖", toast());   // the card's own tap: the test's games have no online status
    }

    @Test
    public void eachTabWhoseRowsFillAWholePageEndsWithTheNoMoreRowWhenTheNextPageIsEmpty() {
        // The loop builds 12 posts that 1001 both wrote and liked, which fills the posts and like
        // tabs. For i from 3 to 12 it adds ten more played games, which joins the seeded two to
        // make 12 in the games tab.
        JsonArray posts = new JsonArray();
        JsonArray games = server.data().getAsJsonArray("games");
        for (int i = 1; i <= 12; i++) {
            posts.add(JsonParser.parseString("{'tid':" + i + ",'uid':1001,'feature':1,'title':'帖" + i
                    + "','summary':'','pic':[],'likes':[1001]}"));
            if (i > 2) {
                // `deepCopy` keeps the seeded game 101 unchanged while each copy gets its own id,
                // from 203 to 212.
                JsonObject game = games.get(0).getAsJsonObject().deepCopy();
                game.addProperty("gameid", 200 + i);
                games.add(game);
                me().getAsJsonArray("played").add(200 + i);
            }
        }
        server.data().add("forum_posts", posts);
        ViewPager pager = profile(1001).requireView().findViewById(R.id.viewpager);
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            Fragment list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            BaseRecyclerAdapter<?> rows = loaded(list, R.id.recycler_view);
            // The test treats 12 rows as one full page. The next load returns nothing, and the
            // list then adds a single "没有更多了" row.
            waitFor(() -> rows.getItemCount() == 12);
            ((BaseListFragment<?>) list).onLoadMore();
            waitFor(() -> rows.getItemCount() == 13);
            // The 13th row, at index 12, is a plain `TextView` footer, not a card.
            assertEquals("没有更多了", ((TextView) row(list, rows, 12)).getText().toString());
        }
    }

    @Test
    public void anotherUsersProfileHasNoLikeTabNoBadgesAndNoNegativeCounts() {
        NewCommunityUserFragment page = profile(1002);
        assertEquals("路人", text(page, R.id.tv_username));
        // User 1002 has no city, so the address falls back to "-". Their zan of -1 is shown as
        // "0".
        assertEquals("IP: -", text(page, R.id.tv_address));
        assertEquals("0", text(page, R.id.tv_like_count));
        assertEquals(View.GONE, visibility(page, R.id.cl_badge));
        // Without badges, the badge card is removed from the layout, while the badge row keeps its
        // space but is hidden.
        assertEquals(View.INVISIBLE, visibility(page, R.id.ll_badge));
        assertEquals(View.GONE, visibility(page, R.id.ll_like));
        // Another user's profile has only two tabs, with no like tab.
        assertEquals(2, ((ViewPager) page.requireView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** The badge wall opened from the profile's badge row, with its pages made. */
    private UserBadgeFragment wall() {
        // The count of "2" matches the two owned badges. The layout pass then creates the pager
        // pages that `wallPage` reads.
        click(profile(1001), R.id.ll_badge);
        UserBadgeFragment wall = opened();
        waitFor(() -> "2".equals(text(wall, R.id.tv_badge_count)));
        layout(wall);
        return wall;
    }

    /**
     * Returns the pager adapter's item at `index` on the wall; the tests use index 0.
     */
    private static Fragment wallPage(UserBadgeFragment wall, int index) {
        ViewPager pager = wall.requireView().findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void aBadgeLevelIsWornFromTheBadgeWall() {
        Fragment achievements = wallPage(wall(), 0);
        row(achievements, adapter(achievements, R.id.recycler_view), 0).findViewById(R.id.iv_icon).performClick();
        BadgeDetailFragment detail = opened();
        waitFor(() -> "取消佩戴".equals(text(detail, R.id.tv_action)));   // level 1 is worn

        // Row 1 is level 2. It is owned, so it offers to be worn, while level 1 is the one
        // currently worn.
        row(detail, adapter(detail, R.id.recycler_view), 1).findViewById(R.id.ll_rootView).performClick();
        assertEquals("LV2", text(detail, R.id.tv_level));
        assertEquals("佩戴", text(detail, R.id.tv_action));
        click(detail, R.id.tv_action);
        // The test waits for the cached user centre to report level 2 before checking that the
        // server stored the same level.
        waitFor(() -> UserInfoModel.getInstance().getUserCenter().getWear_info().getLevel() == 2);
        assertEquals(2, me().getAsJsonObject("wear").get("level").getAsInt());
        assertEquals("取消佩戴", text(detail, R.id.tv_action));
    }

    @Test
    public void aLevelNotEarnedCannotBeWornAndAnotherUsersBadgeShowsOnlyItsDescription() {
        // The badge detail is opened directly for badge 1. Row 2 is level 3, which is above the
        // owned level 2, so it shows as not earned.
        BadgeDetailFragment detail = open(BadgeDetailFragment.newInstance(1, "sign"));
        RecyclerView.Adapter<?> levels = adapter(detail, R.id.recycler_view);
        waitFor(() -> levels.getItemCount() == 3);
        row(detail, levels, 2).findViewById(R.id.ll_rootView).performClick();
        assertEquals("未获得", text(detail, R.id.tv_action));
        click(detail, R.id.tv_action);
        // Tapping the not-earned label changes nothing, so the worn level stays 1.
        settle();
        assertEquals(1, me().getAsJsonObject("wear").get("level").getAsInt());

        UserBadgeFragment other = open(UserBadgeFragment.newInstance(1002));
        // The pager's adapter is set only after the badges load, so the test waits for it before
        // laying the wall out.
        waitFor(() -> ((ViewPager) other.requireView().findViewById(R.id.viewpager)).getAdapter() != null);
        layout(other);
        Fragment achievements = wallPage(other, 0);
        // On another user's wall, a badge tap opens a dialog with the name and level, not a detail
        // page.
        row(achievements, adapter(achievements, R.id.recycler_view), 0).findViewById(R.id.iv_icon).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("签到达人", text(dialog, R.id.tv_name));
        assertEquals("LV1", text(dialog, R.id.tv_level));
        assertNull(nextActivity());
    }

    @Test
    public void badgesAreShownOnTheProfileAndTakenOff() {
        UserBadgeFragment wall = wall();
        click(wall, R.id.tv_set_show);
        SetShowBadgeFragment page = opened();
        RecyclerView.Adapter<?> owned = adapter(page, R.id.recycler_view);
        waitFor(() -> owned.getItemCount() == 2);
        // Slot 1 holds badge 1, the only badge shown. Slot 2 shows the add-badge placeholder.
        assertEquals("签到达人", text(page, R.id.tv_badge_1));
        assertEquals("添加徽章", text(page, R.id.tv_badge_2));

        // Picking owned row 1, which is badge 2, fills slot 2 and sends the new shown list to the
        // server.
        row(page, owned, 1).findViewById(R.id.ll_rootView).performClick();
        waitFor(() -> "发帖新人".equals(text(page, R.id.tv_badge_2)));
        assertEquals(View.VISIBLE, visibility(page, R.id.iv_badge_delate_2));
        assertEquals("[\"1\",\"2\"]", me().get("show").toString());

        // Removing slot 1 moves badge 2 into slot 1 and empties slot 2, leaving only "2" in the
        // server's list.
        click(page, R.id.iv_badge_delate_1);
        waitFor(() -> "添加徽章".equals(text(page, R.id.tv_badge_2)));
        assertEquals("发帖新人", text(page, R.id.tv_badge_1));
        assertEquals("[\"2\"]", me().get("show").toString());
    }
}
