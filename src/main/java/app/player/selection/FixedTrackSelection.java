/*
 * Selection that always holds exactly one track. The superclass receives a single index, so index
 * 0 is the only entry and the choice never changes. The five-argument update is overridden to do
 * nothing. The short constructor uses a selection reason of 0 and no selection data.
 */
package app.player.selection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

public final class FixedTrackSelection extends BaseTrackSelection {
    @Nullable
    private final Object selectionData;
    private final int selectionReason;

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    @Nullable
    public Object getSelectionData() {
        return this.selectionData;
    }

    @Override
    public int getSelectionReason() {
        return this.selectionReason;
    }

    /**
     * Left empty so that the base class delegation to TrackSelectionUtil never runs for this
     * class.
     */
    @Override
    public void updateSelectedTrack(long positionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
    }

    public FixedTrackSelection(TrackGroup trackGroup, int track) {
        this(trackGroup, track, 0, null);
    }

    public FixedTrackSelection(TrackGroup trackGroup, int track, int selectionReason, @Nullable Object selectionData) {
        super(trackGroup, track);
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
    }
}
