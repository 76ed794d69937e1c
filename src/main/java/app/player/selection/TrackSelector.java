/*
 * Abstract selector whose subclasses choose tracks for the renderers and are told when a chosen
 * result's info becomes active. init stores the listener and the bandwidth meter, and subclasses
 * reach the meter through getBandwidthMeter.
 */
package app.player.selection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class TrackSelector {
    @Nullable
    private InvalidationListener listener;
    @Nullable
    private BandwidthMeter bandwidthMeter;

    /**
     * Declares no methods, so the stored listener has nothing to call.
     */
    public interface InvalidationListener {
    }

    public abstract void onSelectionActivated(Object info);

    public abstract TrackSelectorResult selectTracks(RendererCapabilities[] capabilities, TrackGroupArray trackGroupArray) throws ExoPlaybackException;

    /**
     * Must run before getBandwidthMeter is used; until then bandwidthMeter is null.
     */
    public final void init(InvalidationListener invalidationListener, BandwidthMeter bandwidthMeter) {
        this.listener = invalidationListener;
        this.bandwidthMeter = bandwidthMeter;
    }

    protected final BandwidthMeter getBandwidthMeter() {
        // Throws if init has not run or was passed a null meter.
        return Assertions.checkNotNull(this.bandwidthMeter);
    }
}
