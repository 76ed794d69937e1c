package listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An AppBarLayout offset listener that reports when the bar becomes expanded, collapsed or
 * in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Where the app bar stands.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /**
     * Called once each time the bar moves into another state.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
