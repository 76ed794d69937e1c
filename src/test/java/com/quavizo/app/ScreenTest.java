package com.quavizo.app;

import static com.quavizo.app.TestServer.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.MainActivity;
import com.quavizo.app.core.vm.user.UserViewModel;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import pay.PayStandIn;

/**
 * Opens screens as the app does (FragmentHolderActivity, JumpHelper routes), signs in through the app's sign-in,
 * against a server stand-in with a test's own data; closes them and stops the server after each test.
 */
public abstract class ScreenTest {

    protected TestServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signedOut() {
        UserInfoModel.getInstance().logout();
        PayStandIn.setPaidForTests(false);
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        if (server != null) {
            server.stop();
        }
        PayStandIn.setPaidForTests(false);
        UserInfoModel.getInstance().logout();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server with {@code data}, JSON written with ' for ". */
    protected void serve(String data) {
        server = new TestServer(data.replace('\'', '"'));
    }

    /**
     * Starts the server with users 1001 (demo/123456, "演示玩家") and 1002 ("路人"), games 101 星海远征, 102 剑影江湖,
     * 103 云端农场, and the other fields given in single-quoted JSON ("'gifts':{...}").
     */
    protected TestServer server(String fields) {
        serve("{'users':[{'uid':1001,'username':'demo','password':'123456','nickname':'演示玩家','user_icon':'',"
                + "'mobile':'13800000000','id_card':''},{'uid':1002,'username':'other','password':'x','nickname':'路人'}],"
                + "'tokens':[],'version':{'vercode':1},'home_pages':{'1':[]},'games':[" + game(101, "星海远征", 300, 7) + ","
                + game(102, "剑影江湖", 200, 7) + "," + game(103, "云端农场", 100, 8) + "]"
                + (fields.isEmpty() ? "" : "," + fields) + "}");
        return server;
    }

    private static String game(int id, String name, int plays, int genre) {
        return "{'gameid':" + id + ",'game_type':1,'gamename':'" + name + "','gameicon':'','genre_str':'策略','play_count':"
                + plays + ",'genre_ids':[" + genre + "],'labels_list':{}}";
    }

    protected JsonArray serverList(String object, String array) {
        return server.data().getAsJsonObject(object).getAsJsonArray(array);
    }

    /** Signs in as demo, of {@link #server(String)}. */
    protected static void signIn() {
        signIn("demo", "123456");
    }

    protected static void signIn(String username, String password) {
        new UserViewModel(app()).loginByIdent(username, password, "", new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }
        });
        waitFor(() -> UserInfoModel.getInstance().isLogined());
    }

    /** Opens {@code screen} through FragmentHolderActivity, as the app opens its screens. */
    protected <F extends Fragment> F open(F screen) {
        FragmentHolderActivity.startFragmentInActivity(app(), screen);
        return opened();
    }

    /** Starts the launcher, closed after the test. */
    protected ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(launcher);
        return launcher;
    }

    /** Starts the launcher and waits until its home page shows {@code text}; the launcher's window. */
    protected View launchAndWaitFor(String text) {
        View home = launch().get().getWindow().getDecorView();
        waitFor(() -> texts(home).contains(text));
        return home;
    }

    /** Taps the launcher's user tab; the user page's view. */
    protected static View userTab(ActivityController<MainActivity> launcher) {
        launcher.get().findViewById(R.id.tab_user).performClick();
        waitFor(() -> true);
        return launcher.get().getSupportFragmentManager().findFragmentById(R.id.fl_main_content).requireView();
    }

    /** Follows the route of a server row: page_type and param (single-quoted JSON); returns the screen it opened. */
    protected <F extends Fragment> F jump(String pageType, String param) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppBaseJumpInfoBean.ParamBean bean = param == null ? null
                : new Gson().fromJson(param.replace('\'', '"'), AppBaseJumpInfoBean.ParamBean.class);
        new JumpHelper(from).jump(new AppBaseJumpInfoBean(pageType, bean));
        return opened();
    }

    /** The screen the app opened last in a FragmentHolderActivity, now shown; null when it opened none. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F opened() {
        Intent intent = nextActivity();
        if (intent == null || !FragmentHolderActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        ActivityController<FragmentHolderActivity> controller =
                Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup();
        screens.add(controller);
        return (F) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    protected static Intent nextActivity() {
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    /** The texts a screen shows (its window laid out at 1080x1920), in order. */
    protected static List<String> texts(Fragment screen) {
        return texts(screen.requireActivity().getWindow().getDecorView());
    }

    protected static List<String> texts(View root) {
        layout(root);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Lays out {@code root} on a 1080x1920 display. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected static void layout(Fragment screen) {
        layout(screen.requireActivity().getWindow().getDecorView());
    }

    /** The adapter of the list {@code listId} of {@code screen}. */
    @SuppressWarnings("unchecked")
    protected static <A extends RecyclerView.Adapter<?>> A adapter(Fragment screen, int listId) {
        return (A) ((RecyclerView) screen.requireView().findViewById(listId)).getAdapter();
    }

    /** The adapter of the list {@code listId} of {@code screen}, once it has rows. */
    protected static <A extends RecyclerView.Adapter<?>> A loaded(Fragment screen, int listId) {
        A adapter = adapter(screen, listId);
        waitFor(() -> adapter.getItemCount() > 0);
        return adapter;
    }

    /** The row {@code position} as {@code adapter} of the screen {@code host} draws it, with its clicks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(Fragment host, RecyclerView.Adapter adapter, int position) {
        RecyclerView parent = new RecyclerView(host.requireActivity());
        parent.setLayoutManager(new LinearLayoutManager(host.requireActivity()));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
    }

    protected static String text(Fragment screen, int id) {
        return text(screen.requireView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (View child : children(view)) {
            collect(child, texts);
        }
    }

    /** The view's children; of a list, only the rows still in it (not those leaving). */
    private static List<View> children(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!(view instanceof RecyclerView)
                        || ((RecyclerView) view).getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    children.add(child);
                }
            }
        }
        return children;
    }

    /** Waits until the screen shows {@code text}. */
    protected static void waitForText(Fragment screen, String text) {
        waitFor(() -> texts(screen).contains(text));
    }

    /** Taps the shown text {@code text} (the first), or the nearest view around it that takes taps. */
    protected static void tap(View root, String text) {
        View view = viewWithText(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" not shown in " + texts(root));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }

    /** Taps {@code text} until the app opens a screen (a tile may wait for its own load), and returns that screen. */
    protected <F extends Fragment> F tapUntilOpened(View root, String text) {
        List<F> screen = new ArrayList<>();
        waitFor(() -> {
            tap(root, text);
            F opened = opened();
            return opened != null && screen.add(opened);
        });
        return screen.get(0);
    }

    protected static void tap(Fragment screen, String text) {
        tap(screen.requireActivity().getWindow().getDecorView(), text);
    }

    /** The first shown text view with {@code text}; null when none. */
    protected static View viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (View child : children(view)) {
            View found = viewWithText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog showing last, or null. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Runs the main looper for half a second, for any answer still on its way. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for a toast that starts with {@code start}. */
    protected static void waitForToast(String start) {
        waitFor(() -> toasts().stream().anyMatch(text -> text.startsWith(start)));
    }

    /** The text of the latest toast, or null. */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The texts of the toasts shown so far. */
    protected static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast toast : Shadows.shadowOf(app()).getShownToasts()) {
            texts.add(toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                    : String.valueOf((Object) ReflectionHelpers.getField(Shadows.shadowOf(toast), "text")));
        }
        return texts;
    }
}
