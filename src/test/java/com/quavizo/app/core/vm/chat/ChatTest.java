/*
 * Checks the team chat view model's calls (notices, a member's role, contact info) and the rows
 * that notice and member items render in one adapter. The first test serves data, blocks on each
 * call through call, and fills a RecyclerView with the T1 notices and two proxied team members to
 * compare its texts in order. The second points the server setting at a port nobody listens on and
 * waits for onFailure. call, member and members are helpers shared by the tests: a blocking
 * callback, a proxied TeamMember and the chat kit's member-row builder.
 */
package com.quavizo.app.core.vm.chat;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.chatkit.repo.QueryTeamMemberListWithUserInfoKt;
import com.quavizo.app.ScreenTest;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.chat.ChatTeamNoticeListVo;
import com.quavizo.app.core.data.repository.connection.ConnectionRepository;
import com.quavizo.app.core.view.chat.holder.ChatMemberItemHolder;
import com.quavizo.app.core.view.chat.holder.ChatNoticeItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import app.network.ServerAddress;
import callback.ResultCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The team chat's calls (notices, roles, contact us), and its member and notice rows. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ScreenTest {

    @Test
    public void noticesRolesContactAndMemberRows() throws Exception {
        // T1 has two notices and T2 one. The expected rows hold only the T1 notices, newest
        // create_time first.
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456'}],'tokens':[],"
                + "'chat_notices':["
                + "{'tid':'T1','create_time':'2026-12-01 10:00','title':'开服公告','content':'新服今晚开启'},"
                + "{'tid':'T1','create_time':'2026-12-03 09:00','title':'维护通知','content':'明早八点维护'},"
                + "{'tid':'T2','create_time':'2026-12-02 09:00','title':'别的队伍','content':'-'}],"
                + "'chat_roles':[{'uid':1001,'tid':'T1','rid':7}],'contact_us':{'qq':'800123'}}");
        ChatViewModel chat = new ChatViewModel(app());

        ChatTeamNoticeListVo notices = (ChatTeamNoticeListVo) call(cb -> chat.getChatRoom("T1", "1", cb));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each item class is bound to its holder, so the notices and the members render in one
        // list.
        BaseRecyclerAdapter rows = new BaseRecyclerAdapter.Builder<>()
                .register(ChatTeamNoticeListVo.DataBean.class, new ChatNoticeItemHolder(activity))
                .register(UserInfoWithTeam.class, new ChatMemberItemHolder(activity))
                .build();
        rows.addItems(notices.getData());
        // "3_1001" is a manager and is expected to show the "管理员" label; "guest9" is a normal
        // member with no label.
        rows.addItems(members(member("3_1001", TeamMemberType.Manager), member("guest9", TeamMemberType.Normal)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(rows);
        // A fixed 1080x1920 size lets the list lay out every row before texts reads them.
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        assertEquals(Arrays.asList("2026-12-03 09:00", "维护通知", "明早八点维护",
                "2026-12-01 10:00", "开服公告", "新服今晚开启", "3_1001", "管理员", "guest9"), texts(list));
        // Tapping a member row gives the "ta很神秘" toast.
        tap(list, "guest9");
        waitForToast("ta很神秘");

        // Before sign-in the call still answers through onSuccess, with the message "请先登录".
        assertEquals("请先登录", ((BaseVo) call(cb -> chat.getChatUser("T1", cb))).getMsg());
        signIn("demo", "123456");
        assertTrue(((BaseVo) call(cb -> chat.getChatUser("T1", cb))).isStateOK());
        assertTrue(((BaseVo) call(cb -> new ConnectionRepository().getConnectionInfo((ResultCallback) cb))).isStateOK());
    }

    @Test
    public void aRequestThatCannotReachTheServerReportsItsFailure() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        serve("{}");   // its stop at the end puts the setting back
        System.setProperty(ServerAddress.SETTING, "http://127.0.0.1:" + closedPort + "/");
        // Synchronized because the callback may run on another thread while waitFor reads the
        // list.
        List<String> failures = Collections.synchronizedList(new ArrayList<>());
        new ChatViewModel(app()).getChatRoom("T1", "1", new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String msg) {
                failures.add(msg);
            }
        });
        // Only checks that a failure arrived, not its message.
        waitFor(() -> !failures.isEmpty());
    }

    /**
     * A dynamic proxy answers getAccount and getType and returns null for every other method. A
     * method with a primitive return type would therefore throw when called.
     */
    private static TeamMember member(String account, TeamMemberType type) {
        return (TeamMember) Proxy.newProxyInstance(TeamMember.class.getClassLoader(),
                new Class<?>[]{TeamMember.class}, (proxy, method, args) -> method.getName().equals("getAccount") ? account
                        : method.getName().equals("getType") ? type : null);
    }

    /** The rows the chat kit makes of team members, with each one's IM profile. */
    @SuppressWarnings("unchecked")
    private static List<UserInfoWithTeam> members(TeamMember... members) {
        // Calls the Kotlin suspend function from Java with a Continuation that ignores resumption.
        // The cast only works if the function returns its list directly instead of suspending and
        // returning the coroutine-suspended marker.
        return (List<UserInfoWithTeam>) QueryTeamMemberListWithUserInfoKt.queryTeamMemberListWithUserInfo(
                Arrays.asList(members), 1, Collections.emptyMap(), new Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object result) {
                    }
                });
    }

    /**
     * Turns a callback request into a blocking call. Only onSuccess adds a result, so a request
     * that never succeeds is left to waitFor's own limit. The first result is returned.
     */
    private static Object call(Consumer<ResultCallback<Object>> request) {
        List<Object> result = Collections.synchronizedList(new ArrayList<>());
        request.accept(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                result.add(data);
            }
        });
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }
}
