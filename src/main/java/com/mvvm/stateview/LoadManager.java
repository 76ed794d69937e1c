package com.mvvm.stateview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.InvocationTargetException;

/**
 * Shows a state view (loading, failed) over a screen's content, or the content itself.
 */
public class LoadManager {

    private final FrameLayout container;
    private final Runnable onRetry;
    private View stateView;

    /** Puts {@code content} into a frame, in its place in its parent if it has one. */
    public LoadManager(View content, Runnable onRetry) {
        this.onRetry = onRetry;
        container = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(container, index, params);
        } else if (params != null) {
            container.setLayoutParams(params);
        }
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The frame that holds the content and the state views. */
    public FrameLayout getContainer() {
        return container;
    }

    public void showStateView(Class<? extends View> type) {
        removeStateView();
        try {
            stateView = type.getConstructor(android.content.Context.class).newInstance(container.getContext());
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                 | InvocationTargetException e) {
            throw new IllegalArgumentException("cannot show " + type.getName(), e);
        }
        if (stateView instanceof NetworkErrorStateView) {
            stateView.setOnClickListener(v -> {
                showStateView(NetworkLoadingStateView.class);
                onRetry.run();
            });
        }
        container.addView(stateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the load state a repository posted: "1" loading, "2" failed, "4" loaded; other values change nothing. */
    public void showState(Object state) {
        if ("1".equals(state)) {
            showStateView(NetworkLoadingStateView.class);
        } else if ("2".equals(state)) {
            showStateView(NetworkErrorStateView.class);
        } else if ("4".equals(state)) {
            showSuccess();
        }
    }

    public void showSuccess() {
        removeStateView();
    }

    private void removeStateView() {
        if (stateView != null) {
            container.removeView(stateView);
            stateView = null;
        }
    }
}
