package com.quavizo.app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mvvm.base.AbsViewModel;

/**
 * Base of the app's activities: makes {@code mViewModel} from the type argument, shows {@link #getLayoutId()} and
 * then calls {@link #initViews(Bundle)}.
 */
public abstract class BaseActivity<VM> extends AppCompatActivity {

    protected VM mViewModel;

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
        initViews(savedInstanceState);
    }

    /** Puts {@code fragment} into the container {@code containerId} as the only page there. */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }
}
