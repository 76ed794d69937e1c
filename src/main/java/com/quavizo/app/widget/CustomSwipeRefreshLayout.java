package com.quavizo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout whose content scrolls in a view deeper down (a NestedScrollView under an app bar): the
 * pull starts a refresh only while that view is scrolled to its top.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private View nestedScrollView;

    public CustomSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view whose scroll decides whether a pull refreshes. */
    public void setNestedScrollView(View nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (nestedScrollView != null) {
            return nestedScrollView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
