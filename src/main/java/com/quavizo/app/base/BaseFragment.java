package com.quavizo.app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mvvm.base.AbsViewModel;
import com.mvvm.base.BaseMvvmFragment;
import com.mvvm.stateview.LoadManager;
import com.quavizo.app.core.JumpHelper;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoFragment;
import com.quavizo.app.core.view.kefu.NewKefuCenterFragment;
import com.quavizo.app.core.view.login.LoginFragment;
import com.quavizo.app.core.view.user.BindPhoneFragment;
import com.quavizo.app.model.UserInfoModel;
import com.zszsy.gamegh.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import constants.StateEventKeys;
import event.EventMessage;

/**
 * Base of the app's screens. It makes {@code mViewModel} from the type argument, shows
 * {@link #getLayoutResId()} under an optional title bar with {@link #getContentResId()} as the content the
 * state views cover, loads its data the first time it is shown ({@link #lazyLoad()}), follows the load state
 * posted under {@link #getStateEventKey()}, receives the app's {@link EventMessage}s and opens other screens, each
 * in a {@link FragmentHolderActivity}.
 */
public abstract class BaseFragment<T extends AbsViewModel> extends BaseMvvmFragment {

    public static final int RESULT_OK = Activity.RESULT_OK;
    private static final String USER_AGREEMENT_URL = "https://api.app.example/agreement/user.html";
    private static final String PRIVACY_AGREEMENT_URL = "https://api.app.example/agreement/privacy.html";

    protected FragmentActivity _mActivity;
    protected T mViewModel;
    protected float density;
    protected LoadManager loadManager;
    /** The offer to install the dual-open plugin, while it shows. */
    protected Dialog bipartitonInstallDialog;

    private View rootView;
    private View titleBar;
    private ProgressDialog loadingDialog;
    private boolean loaded;

    /** Set on a screen opened by {@link #startForResult}: who gets its result, under which request code. */
    private BaseFragment<?> resultTarget;
    private int requestCode;
    private int resultCode;
    private Bundle resultData;

    public abstract int getLayoutResId();

    /** The view the state views cover; 0 (or an id not in the layout) for the whole layout. */
    public int getContentResId() {
        return 0;
    }

    public void initView(Bundle state) {
    }

    /** Loads the screen's data; called once, the first time the screen is shown. */
    protected void lazyLoad() {
    }

    /** The key under which the repositories post this screen's load state; null for none. */
    public Object getStateEventKey() {
        return null;
    }

    /** With the key, tells apart screens of one kind (the game or user they show). */
    protected String getStateEventTag() {
        return null;
    }

    protected String getUmengPageName() {
        return getClass().getSimpleName();
    }

    /** Loads the data again, after a failed load's state view is tapped. */
    protected void onStateRefresh() {
    }

    /** Called on every screen when the signed-in user changes (signed in, re-read, or signed out). */
    protected void onUserReLogin() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
    }

    protected boolean isSetImmersiveStatusBar() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
        density = context.getResources().getDisplayMetrics().density;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> viewModelClass = AbsViewModel.TypeArguments.of(getClass(), BaseFragment.class);
        if (viewModelClass != null) {
            mViewModel = (T) new ViewModelProvider(this).get((Class<AbsViewModel>) viewModelClass);
        }
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        titleBar = rootView.findViewById(R.id.fl_title_bar);
        FrameLayout contentFrame = rootView.findViewById(R.id.fl_fragment_content);
        View layout = inflater.inflate(getLayoutResId(), contentFrame, false);
        contentFrame.addView(layout);
        View content = getContentResId() == 0 ? null : layout.findViewById(getContentResId());
        loadManager = new LoadManager(content != null ? content : layout, this::onStateRefresh);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        loadingComplete();
        if (resultTarget != null) {
            resultTarget.onFragmentResult(requestCode, resultCode, resultData);
            resultTarget = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(BaseRepository.StateEvent event) {
        if (StateEventKeys.USER_INFO.equals(event.key)) {
            onUserReLogin();
            return;
        }
        if (event.key != null && event.key.equals(getStateEventKey()) && loadManager != null) {
            loadManager.showState(event.value);
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return rootView == null ? null : (V) rootView.findViewById(id);
    }

    /** Shows the content, in place of any state view. */
    public void showSuccess() {
        if (loadManager != null) {
            loadManager.showSuccess();
        }
    }

    public void loading() {
        loading(null);
    }

    /** Shows the progress dialog; called from any thread, it shows on the main one. */
    public void loading(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            _mActivity.runOnUiThread(() -> loading(message));
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(_mActivity);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message == null ? getString(R.string.loading) : message);
        loadingDialog.show();
    }

    public void loadingComplete() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            _mActivity.runOnUiThread(this::loadingComplete);
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Whether someone is signed in; if not, opens the sign-in screen. */
    public boolean checkLogin() {
        if (UserInfoModel.getInstance().isLogined()) {
            return true;
        }
        startFragment(new LoginFragment());
        return false;
    }

    public void startFragment(Fragment fragment) {
        FragmentHolderActivity.startFragmentInActivity(_mActivity, fragment);
    }

    /** Opens {@code fragment}; when it closes, this screen's {@link #onFragmentResult} gets its result. */
    public void startForResult(BaseFragment<?> fragment, int requestCode) {
        fragment.resultTarget = this;
        fragment.requestCode = requestCode;
        startFragment(fragment);
    }

    public void setFragmentResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Closes this screen. */
    public void pop() {
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            _mActivity.finish();
        }
    }

    public void goGameDetail(int gameId, int gameType) {
        startFragment(GameDetailInfoFragment.newInstance(gameId, gameType));
    }

    /** As {@link #goGameDetail(int, int)}; the flag is for a detail screen that can start the download itself. */
    public void goGameDetail(int gameId, int gameType, boolean download) {
        goGameDetail(gameId, gameType);
    }

    /** Opens the user agreement. */
    public void goUserAgreement() {
        BrowserActivity.start(_mActivity, USER_AGREEMENT_URL);
    }

    /** Opens the privacy policy. */
    public void goPrivacyAgreement() {
        BrowserActivity.start(_mActivity, PRIVACY_AGREEMENT_URL);
    }

    /**
     * Whether the signed-in user has bound a phone; if not, offers to bind one and answers false.
     */
    public boolean checkUserBindPhoneTips1() {
        if (UserInfoModel.getInstance().isLogined()
                && !android.text.TextUtils.isEmpty(UserInfoModel.getInstance().getUserInfo().getMobile())) {
            return true;
        }
        new AlertDialog.Builder(_mActivity)
                .setMessage(R.string.bind_phone_tips)
                .setNegativeButton(R.string.bind_phone_later, null)
                .setPositiveButton(R.string.bind_phone_now,
                        (dialog, which) -> startFragment(BindPhoneFragment.newInstance(false, "")))
                .show();
        return false;
    }

    /** Whether {@code path} is a whole APK that the system can read. */
    public boolean isApkFileValid(String path) {
        return _mActivity.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }

    /** Offers to install the dual-open plugin (its package is in AppGlobals.doubleEnvInfo) from the app market. */
    public void showBipartitonDownloadDialog() {
        String packageName = AppGlobals.doubleEnvInfo == null ? null : AppGlobals.doubleEnvInfo.package_name;
        if (android.text.TextUtils.isEmpty(packageName)) {
            return;
        }
        bipartitonInstallDialog = new AlertDialog.Builder(_mActivity)
                .setMessage(R.string.bipartition_install_tips)
                .setNegativeButton(R.string.bind_phone_later, null)
                .setPositiveButton(R.string.bipartition_install, (dialog, which) -> startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))))
                .show();
    }

    /** Opens the customer-service centre. */
    public void goKefuCenter() {
        startFragment(new NewKefuCenterFragment());
    }

    public void appJumpAction(AppBaseJumpInfoBean jumpInfo) {
        new JumpHelper(_mActivity).jump(jumpInfo);
    }

    public void initActionBackBarAndTitle(String title) {
        initActionBackBarAndTitle(title, true);
    }

    /** Shows the title bar with {@code title}, and a back button that closes the screen when {@code showBack}. */
    public void initActionBackBarAndTitle(String title, boolean showBack) {
        titleBar.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_base_title)).setText(title);
        View back = findViewById(R.id.tv_base_back);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> pop());
    }

    /** The title bar's look: 1 light (the default), 2 in the app's main colour. */
    public void setTitleLayout(int style) {
        boolean main = style == 2;
        titleBar.setBackgroundColor(main ? ContextCompat.getColor(_mActivity, R.color.color_main) : Color.WHITE);
        ((TextView) findViewById(R.id.tv_base_title)).setTextColor(main ? Color.WHITE : Color.BLACK);
        ((TextView) findViewById(R.id.tv_base_back)).setTextColor(main ? Color.WHITE : Color.BLACK);
    }

    public void hideToolbar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    /** Told of each scroll of a screen's list. */
    public void onRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * Draws the content under a transparent status bar, with dark status bar icons when {@code darkIcons}.
     */
    public void setImmersiveStatusBar(boolean darkIcons) {
        BaseActivity.immersiveStatusBar(_mActivity.getWindow(), darkIcons);
    }
}
