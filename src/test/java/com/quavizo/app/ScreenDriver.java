package com.quavizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

/**
 * Drives screens as the app opens them (FragmentHolderActivity, JumpHelper routes), signs in through the app's
 * sign-in, and starts the server stand-in with the users and games the screen tests share.
 */
public final class ScreenDriver {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /**
     * The server with users 1001 (demo/123456, "演示玩家") and 1002 ("路人"), games 101 星海远征, 102 剑影江湖, 103 云端农场,
     * and the other fields given in single-quoted JSON ("'gifts':{...}").
     */
    public static TestServer server(String fields) {
        String data = "{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','user_icon':'',"
                + "'mobile':'13800000000','id_card':''},{'uid':1002,'username':'other','password':'x','nickname':'路人'}],"
                + "'tokens':[],'version':{'vercode':1},'home_pages':{'1':[]},'games':[" + game(101, "星海远征", 300, 7) + ","
                + game(102, "剑影江湖", 200, 7) + "," + game(103, "云端农场", 100, 8) + "]"
                + (fields.isEmpty() ? "" : "," + fields) + "}";
        return new TestServer(data.replace('\'', '"'));
    }

    private static String game(int id, String name, int plays, int genre) {
        return "{'gameid':" + id + ",'game_type':1,'gamename':'" + name + "','gameicon':'','genre_str':'策略','play_count':"
                + plays + ",'genre_ids':[" + genre + "],'labels_list':{}}";
    }

    /** Signs in as demo through the app's sign-in, against the running server. */
    public static void signIn() {
        new UserViewModel(RuntimeEnvironment.getApplication()).loginByIdent("demo", "123456", "",
                new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
        TestServer.waitFor(() -> UserInfoModel.getInstance().isLogined());
    }

    /** Opens {@code fragment} in a screen of its own, as the app's routes do, and returns it shown. */
    public static <F extends Fragment> F open(F fragment) {
        FragmentHolderActivity.startFragmentInActivity(RuntimeEnvironment.getApplication(), fragment);
        return next();
    }

    /** Follows the route of a server row: page_type and param (single-quoted JSON); returns the screen it opened. */
    public static <F extends Fragment> F jump(String pageType, String param) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppBaseJumpInfoBean.ParamBean bean = param == null ? null
                : new Gson().fromJson(param.replace('\'', '"'), AppBaseJumpInfoBean.ParamBean.class);
        new JumpHelper(from).jump(new AppBaseJumpInfoBean(pageType, bean));
        return next();
    }

    /** The fragment screen the app last asked to open, shown; null when it asked for none. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F next() {
        Intent intent = nextIntent();
        if (intent == null) {
            return null;
        }
        ActivityController<FragmentHolderActivity> screen =
                Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup();
        OPEN.add(screen);
        return (F) screen.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Closes the screens opened since the last call. */
    public static void closeAll() {
        for (ActivityController<?> screen : OPEN) {
            screen.close();
        }
        OPEN.clear();
    }

    /** Lays out the screen of {@code fragment} on a 1080x1920 display. */
    public static void layout(Fragment fragment) {
        View root = fragment.requireActivity().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The adapter of the list {@code listId} of {@code fragment}. */
    @SuppressWarnings("unchecked")
    public static <A extends RecyclerView.Adapter<?>> A adapter(Fragment fragment, int listId) {
        return (A) ((RecyclerView) fragment.requireView().findViewById(listId)).getAdapter();
    }

    /** The adapter of the list {@code listId} of {@code fragment}, once it has rows. */
    public static <A extends RecyclerView.Adapter<?>> A loaded(Fragment fragment, int listId) {
        A adapter = adapter(fragment, listId);
        TestServer.waitFor(() -> adapter.getItemCount() > 0);
        return adapter;
    }

    /** The row {@code position} as {@code adapter} of the screen {@code host} draws it, with its clicks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(Fragment host, RecyclerView.Adapter adapter, int position) {
        RecyclerView parent = new RecyclerView(host.requireActivity());
        parent.setLayoutManager(new LinearLayoutManager(host.requireActivity()));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
    }

    public static String text(Fragment page, int id) {
        return text(page.requireView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper for half a second, for the replies of requests nothing on screen waits for. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
