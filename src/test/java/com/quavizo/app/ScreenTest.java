package com.quavizo.app;

import static com.quavizo.app.TestServer.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.quavizo.app.core.view.FragmentHolderActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import pay.PayStandIn;

/** Opens the user area's screens as the app does, against a server stand-in with a test's own data. */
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

    protected JsonArray serverList(String object, String array) {
        return server.data().getAsJsonObject(object).getAsJsonArray(array);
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
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F open(F screen) {
        FragmentHolderActivity.startFragmentInActivity(app(), screen);
        return (F) opened();
    }

    /** The screen the app opened last in a FragmentHolderActivity, now shown; null when it opened none. */
    protected Fragment opened() {
        Intent intent = nextActivity();
        if (intent == null || !FragmentHolderActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        ActivityController<FragmentHolderActivity> controller =
                Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup();
        screens.add(controller);
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    protected static Intent nextActivity() {
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    /** The texts a screen shows (its window laid out at 1080x1920), in order. */
    protected static List<String> texts(Fragment screen) {
        return texts(screen.requireActivity().getWindow().getDecorView());
    }

    protected static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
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
