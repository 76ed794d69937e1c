package com.quavizo.app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's activities: shows {@link #getLayoutId()} and then calls {@link #initViews(Bundle)}.
 */
public abstract class BaseActivity<VM> extends AppCompatActivity {

    protected VM mViewModel;

    public abstract int getLayoutId();

    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews(savedInstanceState);
    }

    /** Puts {@code fragment} into the container {@code containerId} as the only page there. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }
}
