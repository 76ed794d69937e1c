/*
 * Shows any fragment instance as a screen of its own. The fragment is parked in a static map under
 * a fresh numeric key, and only that key goes into the launching intent. The new activity then
 * takes the fragment back out of the map when it builds its views, so the fragment object itself
 * never travels inside the intent.
 */
package com.quavizo.app.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quavizo.app.base.BaseActivity;
import com.zszsy.gamegh.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts one fragment as a screen of its own.
 */
public class FragmentHolderActivity extends BaseActivity<Object> {

    private static final String EXTRA_FRAGMENT_KEY = "fragment_key";
    /** Fragments handed to {@link #startFragmentInActivity} until their activity picks them up. */
    private static final Map<String, Fragment> PENDING_FRAGMENTS = new HashMap<>();
    /**
     * Counter behind the keys; it is pre-incremented, so the first key handed out is "1".
     */
    private static int nextKey;

    public static void startFragmentInActivity(Context context, Fragment fragment) {
        startFragmentInActivity(context, fragment, false);
    }

    public static void startFragmentInActivity(Context context, Fragment fragment, boolean newTask) {
        String key = String.valueOf(++nextKey);
        PENDING_FRAGMENTS.put(key, fragment);
        Intent intent = new Intent(context, FragmentHolderActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_KEY, key);
        // A context that is not an activity, such as the application, cannot start an activity
        // outside a new task, so the flag is added then as well as when the caller asks for it.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The entry is removed, not just read, so the map drops its hold on the fragment; after
        // the activity is recreated the key is gone and this yields null. A missing extra becomes
        // the text "null", which is never a key.
        Fragment fragment = PENDING_FRAGMENTS.remove(String.valueOf(getIntent().getStringExtra(EXTRA_FRAGMENT_KEY)));
        // On a restore the fragment manager brings back the fragment it already had, so a root is
        // loaded only on a first start.
        if (savedInstanceState == null && fragment != null) {
            loadRootFragment(R.id.content, fragment);
        }
    }
}
