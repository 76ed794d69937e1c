package com.quavizo.app.core.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.data.model.version.VersionVo;
import com.quavizo.app.core.view.main.homepage.NewMainPageCollectionFragment;
import com.quavizo.app.core.view.user.NewUserMineFragment;
import com.quavizo.app.core.vm.AppViewModel;
import com.zszsy.gamegh.R;

import app.update.VersionUpdater;
import callback.ResultCallback;

/**
 * The launcher: hosts the top-level pages, one per tab at the bottom, and checks for a newer release.
 */
public class MainActivity extends BaseActivity<Object> {

    private final int[] tabIds = {R.id.tab_home, R.id.tab_user};
    private final Fragment[] pages = new Fragment[tabIds.length];

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        for (int i = 0; i < tabIds.length; i++) {
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showPage(index));
        }
        showPage(0);
        checkVersion();
    }

    private void checkVersion() {
        new ViewModelProvider(this).get(AppViewModel.class).getAppVersion(new ResultCallback<VersionVo>() {
            @Override
            public void onSuccess(VersionVo data) {
                if (data != null && data.isStateOK()) {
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
                return null;
        }
    }

    private void showPage(int index) {
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.color_main : R.color.color_tab_normal));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            if (page != null) {
                transaction.hide(page);
            }
        }
        if (pages[index] != null) {
            transaction.show(pages[index]);
        } else if ((pages[index] = createPage(index)) != null) {
            transaction.add(R.id.fl_main_content, pages[index]);
        }
        transaction.commitNow();
    }
}
