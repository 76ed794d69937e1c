/*
 * Fixed-length wrapper over an array of TrackSelections that compares element by element and
 * caches its hash. Entries may be null.
 */
package app.player.selection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.Arrays;

public final class TrackSelectionArray {
    private int hashCodeCache;
    public final int length;
    private final TrackSelection[] trackSelections;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        // The caller's array is stored without being copied, so later writes to it show through
        // here.
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    @Nullable
    public TrackSelection getTrackSelection(int index) {
        return this.trackSelections[index];
    }

    public TrackSelection[] getTrackSelections() {
        // Returns a copy, so changes to the result do not reach the stored array.
        return this.trackSelections.clone();
    }

    @Override
    public int hashCode() {
        if (this.hashCodeCache == 0) {
            // Adds 527 (17 * 31) to the element hash. As in BaseTrackSelection, a cached 0 means
            // the hash is recomputed.
            this.hashCodeCache = 527 + Arrays.hashCode(this.trackSelections);
        }
        return this.hashCodeCache;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSelectionArray.class != obj.getClass()) {
            return false;
        }
        // Each element's equals is used, so BaseTrackSelection entries match on group identity and
        // track indices.
        return Arrays.equals(this.trackSelections, ((TrackSelectionArray) obj).trackSelections);
    }
}
