/*
 * Static helpers that the selection classes delegate updates to. The five-argument form drops the
 * queue and the iterators and calls the selection's three-argument update. The legacy form always
 * throws UnsupportedOperationException.
 */
package app.player.selection;

import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

public final class TrackSelectionUtil {
    public static void updateSelectedTrack(TrackSelection trackSelection, long positionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        trackSelection.updateSelectedTrack(positionUs, bufferedDurationUs, availableDurationUs);
    }

    @Deprecated
    public static void updateSelectedTrackLegacy(TrackSelection trackSelection, long positionUs, long bufferedDurationUs, long availableDurationUs) {
        throw new UnsupportedOperationException();
    }
}
