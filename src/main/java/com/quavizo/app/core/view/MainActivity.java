/*
 * Runs the bottom tab bar, where each tab in tabIds owns the page in pages at the same index. A
 * page is built lazily by createPage the first time its tab is shown, and later switches only hide
 * and show pages rather than replacing them. Each switch recolours the tab texts and then redraws
 * the tab icons from the theme's cached image files; the same redraw runs again when the
 * cached-icons event arrives. At start-up the activity also asks the view model for the app
 * version, the start-up data and the theme, and each answer is handled in its own callback.
 */
package com.quavizo.app.core.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.quavizo.app.AppGlobals;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.data.model.InitMoreVo;
import com.quavizo.app.core.data.model.theme.MainThemeVo;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.core.view.main.homepage.NewMainPageCollectionFragment;
import com.quavizo.app.core.view.splash.AppStyleHelper;
import com.quavizo.app.core.view.user.NewUserMineFragment;
import com.quavizo.app.core.vm.AppViewModel;
import com.zszsy.gamegh.R;

import java.io.File;

import app.update.VersionUpdater;
import callback.ResultCallback;
import event.EventMessage;
import storage.AppDirUtils;

/**
 * The launcher: hosts the top-level pages, one per tab at the bottom, checks for a newer release and loads the
 * start-up data and the theme, whose cached tab icons the tabs show.
 */
public class MainActivity extends BaseActivity<Object> {

    /**
     * tabIconNumbers and pages are indexed the same way as this array, so all three must keep one
     * length and one order.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_user};
    /** Each tab's number among the theme's tab icons (ic_tab_main_N_normal/select: 1 home ... 5 user). */
    private final int[] tabIconNumbers = {1, 5};
    /**
     * A slot stays null until its tab is first shown; after a recreation it is refilled from the
     * fragment manager.
     */
    private final Fragment[] pages = new Fragment[tabIds.length];
    /**
     * Index of the visible page, which decides which tab gets the selected icon in showTabIcons.
     */
    private int shownPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        for (int i = 0; i < tabIds.length; i++) {
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showPage(index));
            // After a recreation the fragment manager still holds the pages under the tags "page0"
            // and "page1" given in showPage; picking them up here keeps a second copy from being
            // added.
            pages[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
        }
        // The home tab is shown whenever the views are built, including after a restore.
        showPage(0);
        checkVersion();
        loadStartData();
    }

    /** The start-up data (the dual-open plugin) and the theme, whose icons AppStyleHelper caches. */
    private void loadStartData() {
        AppViewModel viewModel = new ViewModelProvider(this).get(AppViewModel.class);
        viewModel.getIndexAdditionalData(new ResultCallback<InitMoreVo>() {
            @Override
            public void onSuccess(InitMoreVo data) {
                // Only a successful answer with data replaces the dual-open info; a failed answer
                // leaves AppGlobals untouched.
                if (data != null && data.isStateOK() && data.getData() != null) {
                    AppGlobals.doubleEnvInfo = data.getData().double_env;
                }
            }
        });
        viewModel.getIndexTheme(new ResultCallback<MainThemeVo>() {
            @Override
            public void onSuccess(MainThemeVo data) {
                if (data != null && data.isStateOK() && data.getData() != null) {
                    AppStyleHelper.getInstance().saveThemeConfig(MainActivity.this, new Gson().toJson(data.getData()), data.getData());
                } else if (data != null && data.isStateOK()) {
                    AppStyleHelper.getInstance().clearThemeConfig(MainActivity.this);
                }
            }
        });
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // 30010: AppStyleHelper has cached the theme's tab icons
        if (eventMessage.getCode() == 30010) {
            showTabIcons();
        }
    }

    /** Gives the tabs the theme's cached icons, the shown page's selected one, while a theme is stored. */
    private void showTabIcons() {
        // With no stored theme the tabs keep whatever drawables they already have.
        if (AppStyleHelper.getInstance().getThemeConfig(this) == null) {
            return;
        }
        for (int i = 0; i < tabIds.length; i++) {
            // For example, the user tab while shown reads ic_tab_main_5_select.png from the style
            // directory, while the hidden home tab reads ic_tab_main_1_normal.png.
            File icon = new File(AppDirUtils.getStyleDir(this),
                    "ic_tab_main_" + tabIconNumbers[i] + (i == shownPage ? "_select" : "_normal") + ".png");
            Bitmap bitmap = BitmapFactory.decodeFile(icon.getPath());
            // A missing or unreadable file decodes to null, and that tab keeps its current icon.
            if (bitmap != null) {
                ((TextView) findViewById(tabIds[i])).setCompoundDrawablesWithIntrinsicBounds(null,
                        new BitmapDrawable(getResources(), bitmap), null, null);
            }
        }
    }

    private void checkVersion() {
        new ViewModelProvider(this).get(AppViewModel.class).getAppVersion(new ResultCallback<VersionVo>() {
            @Override
            public void onSuccess(VersionVo data) {
                if (data != null && data.isStateOK()) {
                    // Failed or empty answers are ignored; only a successful one reaches the
                    // updater.
                    new VersionUpdater(MainActivity.this).checkUpdate(data.getData());
                }
            }
        });
    }

    /** The page of tab {@code index}, made the first time it is shown. */
    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                // no page id: the server's home page
                return NewMainPageCollectionFragment.newInstance(null);
            case 1:
                return new NewUserMineFragment();
            default:
                // Any other index gives no page, so showPage then only hides the others and adds
                // nothing.
                return null;
        }
    }

    private void showPage(int index) {
        shownPage = index;
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.color_main : R.color.color_tab_normal));
        }
        // Every existing page is hidden first, so at most one page is visible after the commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            if (page != null) {
                transaction.hide(page);
            }
        }
        if (pages[index] != null) {
            transaction.show(pages[index]);
        } else if ((pages[index] = createPage(index)) != null) {
            transaction.add(R.id.fl_main_content, pages[index], "page" + index);
        }
        // commitNow applies the change at once, so it is done before the icons are redrawn.
        transaction.commitNow();
        showTabIcons();
    }
}
