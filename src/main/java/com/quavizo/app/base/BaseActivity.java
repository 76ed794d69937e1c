package com.quavizo.app.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mvvm.base.AbsViewModel;
import com.mvvm.stateview.LoadManager;
import com.quavizo.app.core.data.BaseRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import constants.StateEventKeys;
import event.EventMessage;

/**
 * Base of the app's activities: makes {@code mViewModel} from the type argument, shows {@link #getLayoutId()} and
 * then calls {@link #initViews(Bundle)}; like the screens, it follows the load state posted under
 * {@link #getStateEventKey()} and receives the app's {@link EventMessage}s.
 */
public abstract class BaseActivity<VM> extends AppCompatActivity {

    protected VM mViewModel;
    private LoadManager loadManager;

    public abstract int getLayoutId();

    public void initViews(Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> viewModelClass = AbsViewModel.TypeArguments.of(getClass(), BaseActivity.class);
        if (viewModelClass != null && ViewModel.class.isAssignableFrom(viewModelClass)) {
            mViewModel = (VM) new ViewModelProvider(this).get((Class<ViewModel>) viewModelClass);
        }
        setContentView(getLayoutId());
        loadManager = new LoadManager(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), this::onStateRefresh);
        EventBus.getDefault().register(this);
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The key under which the repositories post this screen's load state; null for none. */
    public Object getStateEventKey() {
        return null;
    }

    /** Loads the data again, after a failed load's state view is tapped. */
    protected void onStateRefresh() {
    }

    /** Called when the signed-in user changes (signed in, re-read, or signed out). */
    protected void onUserReLogin() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(BaseRepository.StateEvent event) {
        if (StateEventKeys.USER_INFO.equals(event.key)) {
            onUserReLogin();
        } else if (event.key != null && event.key.equals(getStateEventKey())) {
            loadManager.showState(event.value);
        }
    }

    /** Shows the content, in place of any state view. */
    public void showSuccess() {
        loadManager.showSuccess();
    }

    /** Draws the content under a transparent status bar, with dark status bar icons when {@code darkIcons}. */
    public void setImmersiveStatusBar(boolean darkIcons) {
        immersiveStatusBar(getWindow(), darkIcons);
    }

    static void immersiveStatusBar(Window window, boolean darkIcons) {
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Puts {@code fragment} into the container {@code containerId} as the only page there. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }
}
