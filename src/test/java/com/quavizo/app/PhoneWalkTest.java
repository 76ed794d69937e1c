/*
 * One test walks the app by touch, with visit opening each entry. Visit taps through touch, builds
 * whatever activity the tap started and hands the activity's window or dialog to check. Check
 * walks the view tree and appends each problem to the shared faults list instead of failing at
 * once, so one run reports every screen's faults. Hit and reaches model touch dispatch to tell
 * whether a control is covered.
 */
package com.quavizo.app;

import static com.quavizo.app.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavizo.app.core.view.MainActivity;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the app by touch from its first screen on a phone of 360 by 740 dp, against the README's example data: each
 * screen it reaches must show every text and control that its code fills at a size above 0 px, on the screen (or in a
 * list that scrolls), reachable by a touch at its centre, and with its text in another colour than its background.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest extends ScreenTest {

    /**
     * Faults from every screen, joined at the end so that the failure message lists them all.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyScreenNearTheStartFitsAPhone() throws Exception {
        // Server is the base class field, so ScreenTest stops it after the test; the path is read
        // relative to the working directory.
        server = new TestServer(new String(Files.readAllBytes(Paths.get("stubs/stubserver/example-data.json")),
                StandardCharsets.UTF_8));
        ActivityController<MainActivity> launcher = launch();
        View main = launcher.get().getWindow().getDecorView();
        // Waits for a text that only comes with the server's data, so the check sees the loaded
        // home page.
        waitFor(() -> viewWithText(main, "热门游戏大家都在玩") != null);
        check("home", main);
        // Dismissing this dialog matters, because visit treats any dialog still showing after a
        // tap as that tap's answer.
        assertNotNull("no update dialog", dialog());
        checkDialog("update");
        // The game screen is kept so that a tab on it can be visited, and is then closed here.
        ActivityController<? extends Activity> game = visit(main, "星海远征", true);
        visit(game.get().getWindow().getDecorView(), "礼包", false);
        game.close();
        visit(main, "更多", false);

        // The tab is touched rather than clicked, so a covered tab has no effect and the check
        // after it fails.
        touch(main, launcher.get().findViewById(R.id.tab_user));
        check("user page", main);
        // The sign-in screen is kept so that its fields can be filled and its button touched.
        ActivityController<? extends Activity> login = visit(main, "点击登录", true);
        ((TextView) login.get().findViewById(R.id.et_account)).setText("demo");
        ((TextView) login.get().findViewById(R.id.et_password)).setText("123456");
        touch(login.get().getWindow().getDecorView(), login.get().findViewById(R.id.btn_login));
        waitFor(() -> UserInfoModel.getInstance().isLogined());
        login.close();
        // Waits for the nickname, which shows once the user page has redrawn for the signed-in
        // user.
        waitFor(() -> viewWithText(main, "演示玩家") != null);
        check("signed in", main);
        ActivityController<? extends Activity> vip = visit(main, "VIP会员", true);
        visit(vip.get().getWindow().getDecorView(), "每日任务", false);
        vip.close();
        // Each entry's screen is closed after its check; a missing entry fails at once through
        // assertNotNull in visit.
        for (String entry : new String[]{"平台币", "优惠券", "省钱卡", "福利活动", "客服中心",
                "双开空间", "下载管理", "意见反馈", "游戏福利", "我的礼包", "设置"}) {
            visit(main, entry, false);
        }
        // Comparing against an empty string puts every fault into the failure message.
        assertEquals("", String.join("\n", faults));
    }

    /**
     * Touches {@code text} on {@code root} and checks the screen or dialog it opens (a toast is also an answer); closes
     * the screen unless asked to keep it, and then returns it for the caller to close.
     */
    private ActivityController<? extends Activity> visit(View root, String text, boolean keep) {
        View view = viewWithText(root, text);
        assertNotNull("\"" + text + "\" not shown", view);
        // The toast count before the tap lets a new toast count as an answer even when its text
        // repeats an earlier one.
        int toastsBefore = toasts().size();
        touch(root, view);
        Intent intent = nextActivity();
        // No activity started: a dialog or a new toast counts as an answer, and only silence is a
        // fault.
        if (intent == null) {
            if (dialog() != null) {
                checkDialog(text);
            } else if (toasts().size() == toastsBefore) {
                faults.add("touching \"" + text + "\" did nothing");
            }
            return null;
        }
        ActivityController<? extends Activity> screen;
        try {
            // The activity is built with the recorded intent itself, so it gets the extras the app
            // put in.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Runs the looper for half a second so that server answers fill the screen before it is
        // checked.
        settle();
        check(text, screen.get().getWindow().getDecorView());
        // A screen may raise a dialog as it starts, and that dialog is checked under the entry's
        // name.
        if (dialog() != null) {
            checkDialog(text);
        }
        // The controller is returned either way, but only a kept one is still open.
        if (!keep) {
            screen.close();
        }
        return screen;
    }

    /** Checks the dialog showing, then closes it. */
    private void checkDialog(String name) {
        check(name + " dialog", dialog().getWindow().getDecorView());
        dialog().dismiss();
    }

    /** A tap at the centre of {@code view}, as a finger gives it to the window. */
    static void touch(View root, View view) {
        // The true flag makes scroll containers bring the view into sight at once, so the centre
        // computed below lies on screen.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Lets pending main-looper work, such as the layout after a scroll, finish before the
        // position is read.
        waitFor(() -> true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Root is the decor view, so window coordinates are what its dispatch expects; a 200x100
        // view at (40, 600) is tapped at (140, 650).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event comes 50 ms after the down, short enough to count as a tap and not a long
        // press.
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs click handlers and anything they posted before the caller looks at the result.
        waitFor(() -> true);
    }

    private void check(String screen, View root) {
        waitFor(() -> true);
        // The window is the root's own size at its own origin, and every place is compared against
        // it.
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        check(screen, root, root, window, false);
    }

    private void check(String screen, View root, View view, Rect window, boolean scrolled) {
        // An invisible or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Once set, the flag stays set for the subtree: content that scrolls or slides may lie
        // outside the window, so only the size, content and colour tests apply.
        scrolled |= slides(view);
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean control = view.hasOnClickListeners() || view instanceof TextView && ((TextView) view).isTextSelectable();
        // Plain containers are only walked; only texts, controls and scroll containers are judged.
        if (text || control || scrolls(view)) {
            String name = name(view);
            Rect place = place(view);
            // An empty scroll container may rightly measure 0x0, so only a zero-sized one with
            // children is a fault.
            if ((view.getWidth() <= 0 || view.getHeight() <= 0) && !(scrolls(view) && ((ViewGroup) view).getChildCount() == 0)) {
                faults.add(screen + ": " + name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (!scrolled && !window.contains(place)) {
                faults.add(screen + ": " + name + " at " + place + " is off the screen " + window);
            } else if (control && !scrolled && !reaches(root, view, place.centerX(), place.centerY())) {
                faults.add(screen + ": " + name + " is covered by " + name(hit(root, place.centerX(), place.centerY())));
            }
            // Any other control needs a background or visible content beneath it, or it draws
            // nothing a finger could aim at.
            if (control && !text && !(view instanceof ImageView) && !shows(view)) {
                faults.add(screen + ": " + name + " has no word or image");
            }
            // Colours compare as whole ARGB ints, so a near match passes, and an unknown
            // background counts as transparent.
            if (text && ((TextView) view).getCurrentTextColor() == background(view)) {
                faults.add(screen + ": " + name + " is in the colour of its background");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children inherit scrolled, and it also becomes true below a view that scrolls
                // itself.
                check(screen, root, group.getChildAt(i), window, scrolled || scrolls(view));
            }
        }
    }

    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof AbsListView || view instanceof ViewPager
                || view instanceof androidx.viewpager2.widget.ViewPager2;
    }

    /** Whether {@code view} slides with a scroll, as the content below a collapsing bar does. */
    private static boolean slides(View view) {
        // A view with a CoordinatorLayout behaviour moves with scrolling, so its place on screen
        // varies.
        return view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() != null;
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The same window coordinates that touch uses, so places and taps agree.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether a touch at x, y goes to {@code view}: the topmost view there that takes touches is it or inside it. */
    private static boolean reaches(View root, View view, int x, int y) {
        // Walks up from the view hit. The first clickable view met decides, and it passes when it
        // is the control or an ancestor that holds it; reaching the top with no clickable view
        // fails.
        for (View hit = hit(root, x, y); hit != null; hit = hit.getParent() instanceof View ? (View) hit.getParent() : null) {
            if (hit == view) {
                return true;
            }
            if (hit.isClickable()) {
                return isInside(view, hit);
            }
        }
        return false;
    }

    private static boolean isInside(View inner, View outer) {
        // Only strict ancestors count, since the equal case is handled by the caller.
        for (Object parent = inner.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == outer) {
                return true;
            }
        }
        return false;
    }

    /** The topmost shown view at x, y that takes touches (or the deepest one there). */
    private static View hit(View view, int x, int y) {
        // Gives up as soon as the point lies outside this view, so covered siblings elsewhere are
        // never searched.
        if (view.getVisibility() != View.VISIBLE || !place(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, because later children draw over earlier
            // ones.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                // A non-clickable leaf is passed over, so the search goes on to the children
                // beneath it, or to this group.
                if (found != null && (found.isClickable() || found instanceof ViewGroup)) {
                    return found;
                }
            }
        }
        return view;
    }

    private static boolean shows(View view) {
        if (view.getBackground() != null || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // One visible child with an image, text or its own drawn content is enough.
                if (child.getVisibility() == View.VISIBLE && (shows(child) || child instanceof ImageView
                        || child instanceof TextView && ((TextView) child).getText().length() > 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The solid colour behind {@code view}; transparent where none is known. */
    private static int background(View view) {
        // The nearest background up the parent chain decides, even when it is not a solid colour.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            Drawable drawable = at.getBackground();
            if (drawable instanceof ColorDrawable) {
                return ((ColorDrawable) drawable).getColor();
            }
            if (drawable != null) {
                // Reads the fill colour of a shape, or its default state when the colour is a
                // state list; any other drawable counts as transparent.
                return drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null
                        ? ((GradientDrawable) drawable).getColor().getDefaultColor() : Color.TRANSPARENT;
            }
        }
        return Color.TRANSPARENT;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        // Only ids with their top byte set are looked up, since those are resource ids; ids that
        // are generated at run time have no entry name.
        String id = view.getId() != View.NO_ID && (view.getId() & 0xff000000) != 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
    }
}
