package com.mvvm.base;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments, as the screens that hold child pages type them.
 */
public abstract class BaseMvvmFragment extends Fragment {
}
