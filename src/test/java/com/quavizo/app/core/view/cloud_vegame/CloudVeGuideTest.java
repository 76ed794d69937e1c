/*
 * Walks from the signed-in user page's cloud tile to `CloudVeGuideFragment`. The guide must list
 * only games that have a `cloud_game_id`, show course titles with their contents hidden, and show
 * the notices. Tapping a course title reveals its content, and the start button opens the hang-up
 * activity with that game's cloud id.
 */
package com.quavizo.app.core.view.cloud_vegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quavizo.app.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloudVeGuideTest extends ScreenTest {

    @Test
    public void theUserPagesCloudTileOpensTheGuideWithItsStepsNoticesAndCloudGames() {
        // In the seed, only game 101 has a `cloud_game_id`, so game 102 must stay out of the list.
        // The course has one title and content pair, and the index config turns the cloud entry on
        // with status 1.
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家'}],'tokens':[],"
                + "'version':{'vercode':1},'home_pages':{'1':[]},'index_config':{'cloud':{'status':1,'title':''}},"
                + "'games':[{'gameid':101,'gamename':'星海远征','genre_str':'策略','cloud_game_id':'ve_101'},"
                + "{'gameid':102,'gamename':'剑影江湖','genre_str':'武侠'}],"
                + "'cloud_hangup':{'course':[{'title':'如何开始挂机','content':'选择游戏后点开始挂机'}],"
                + "'notices':['挂机期间请勿在手机上登录同一账号']}}");
        signIn("demo", "123456");
        View userPage = userTab(launch());
        CloudVeGuideFragment guide = tapUntilOpened(userPage, "云挂机");

        // The page loads asynchronously, so the test waits for the game, the course title and the
        // notice before taking one snapshot of the shown texts.
        waitForText(guide, "星海远征");
        waitForText(guide, "如何开始挂机");
        waitForText(guide, "挂机期间请勿在手机上登录同一账号");
        List<String> shown = texts(guide);
        assertTrue(shown.toString(), shown.containsAll(List.of("如何开始挂机", "挂机期间请勿在手机上登录同一账号", "策略",
                "开始挂机", "遇到问题？联系客服")));
        // Game 102 lacks a cloud id, and the course content stays hidden until its title is
        // tapped.
        assertFalse(shown.contains("剑影江湖"));
        assertFalse(shown.contains("选择游戏后点开始挂机"));
        tap(guide, "如何开始挂机");
        assertTrue(texts(guide).contains("选择游戏后点开始挂机"));

        // Only one game is listed, so there is exactly one start button to tap.
        tap(guide, "开始挂机");
        Intent hangup = nextActivity();
        assertEquals(CloudVeGameHangupActivity.class.getName(), hangup.getComponent().getClassName());
        // The intent carries the cloud id, ve_101, not the numeric game id.
        assertEquals("ve_101", hangup.getStringExtra("gameId"));
    }
}
