package app.player.selection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.Assertions;

import context.SelectorContext;

public abstract class TrackSelector {
    @Nullable
    private InvalidationListener listener;
    @Nullable
    private SelectorContext context;

    public interface InvalidationListener {
    }

    public abstract void onInfoChanged(Object info);

    public abstract TrackSelectorResult selectTracks(e0_2[] capabilities, TrackGroupArray trackGroupArray) throws i_2;

    /**
     * Must run before getContext is used; until then context is null.
     */
    public final void init(InvalidationListener invalidationListener, SelectorContext selectorContext) {
        this.listener = invalidationListener;
        this.context = selectorContext;
    }

    protected final SelectorContext getContext() {
        return Assertions.e(this.context);
    }
}
