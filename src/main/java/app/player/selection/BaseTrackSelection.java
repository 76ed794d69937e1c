/*
 * Base TrackSelection over a fixed set of tracks from one TrackGroup, sorted by descending bitrate
 * so that index 0 is the highest bitrate. Subclasses supply getSelectedIndex, and
 * getSelectedFormat and getSelectedIndexInTrackGroup map through it. Blacklisting records an
 * expiry time for each index using SystemClock.elapsedRealtime, and it is refused when every other
 * track is already blacklisted. Equality and hashing depend only on the group's identity and the
 * sorted track indices. Both updateSelectedTrack overloads delegate to TrackSelectionUtil.
 */
package app.player.selection;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Holds a fixed set of tracks from one group, ordered by descending bitrate, with a blacklist
 * expiry time for each track.
 */
public abstract class BaseTrackSelection implements TrackSelection {
    /**
     * Equals tracks.length and formats.length.
     */
    protected final int trackCount;
    protected final TrackGroup trackGroup;
    protected final int[] tracks;
    /**
     * Holds, for each selection index, the elapsedRealtime in ms until which that track is
     * blacklisted. 0 means never blacklisted.
     */
    private final long[] blacklistUntilTimes;
    private final Format[] formats;
    /**
     * 0 means not yet computed, so a hash that truly equals 0 is recomputed on every call.
     */
    private int hashCodeCache;

    @Override
    public void enable() {
    }

    @Override
    public void onPlaybackSpeed(float speed) {
    }

    /**
     * Passes through to the legacy helper.
     */
    @Override
    public void updateSelectedTrack(long positionUs, long bufferedDurationUs, long availableDurationUs) {
        TrackSelectionUtil.updateSelectedTrackLegacy(this, positionUs, bufferedDurationUs, availableDurationUs);
    }

    @Override
    public void disable() {
    }

    /**
     * Needs at least one index. formats is sorted first and tracks is then rebuilt from it, so
     * tracks[i] and formats[i] always describe the same track and index 0 has the highest bitrate.
     */
    public BaseTrackSelection(TrackGroup trackGroup, int... trackIndices) {
        Assertions.checkArgument(trackIndices.length > 0);
        this.trackGroup = Assertions.checkNotNull(trackGroup);
        int length = trackIndices.length;
        this.trackCount = length;
        this.formats = new Format[length];
        for (int i = 0; i < trackIndices.length; i++) {
            // If an index is passed twice, its format appears twice and both entries map back to
            // the same group index.
            this.formats[i] = trackGroup.getFormat(trackIndices[i]);
        }
        // Sorting happens before tracks is filled, which is why tracks follows the bitrate order.
        Arrays.sort(this.formats, new BitrateDescendingComparator());
        this.tracks = new int[this.trackCount];
        int index = 0;
        // Rebuilds tracks from the sorted formats. For group indices {0, 2} with bitrates 500 and
        // 800, formats becomes [800-format, 500-format] and tracks becomes [2, 0]. The blacklist
        // array is allocated once every slot is filled.
        while (true) {
            int count = this.trackCount;
            if (index >= count) {
                this.blacklistUntilTimes = new long[count];
                return;
            } else {
                this.tracks[index] = trackGroup.indexOf(this.formats[index]);
                index++;
            }
        }
    }

    @Override
    public final int length() {
        return this.tracks.length;
    }

    @Override
    public final Format getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public final int indexOf(int indexInTrackGroup) {
        // Linear search; returns -1 when the group index is not part of this selection.
        for (int i = 0; i < this.trackCount; i++) {
            if (this.tracks[i] == indexInTrackGroup) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return this.tracks[index];
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public int hashCode() {
        if (this.hashCodeCache == 0) {
            // Uses identityHashCode because equals compares trackGroup by reference.
            this.hashCodeCache = (System.identityHashCode(this.trackGroup) * 31) + Arrays.hashCode(this.tracks);
        }
        return this.hashCodeCache;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean equal = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        // tracks is sorted by bitrate, so two selections built from the same indices in different
        // orders compare equal.
        if (this.trackGroup == baseTrackSelection.trackGroup && Arrays.equals(this.tracks, baseTrackSelection.tracks)) {
            equal = true;
        }
        return equal;
    }

    @Override
    public final boolean blacklist(int index, long blacklistDurationMs) {
        // canBlacklist starts true when the target is already blacklisted, so only its expiry is
        // extended. Otherwise it becomes true only if some other track is not blacklisted. With
        // two tracks where track 1 is blacklisted, blacklist(0) returns false.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean canBlacklist = isBlacklisted(index, elapsedRealtime);
        for (int i = 0; i < this.trackCount && !canBlacklist; i++) {
            canBlacklist = i != index && !isBlacklisted(i, elapsedRealtime);
        }
        if (!canBlacklist) {
            return false;
        }
        long[] untilTimes = this.blacklistUntilTimes;
        // Math.max means a shorter new duration never cuts an existing blacklist short.
        untilTimes[index] = Math.max(untilTimes[index], elapsedRealtime + blacklistDurationMs);
        return true;
    }

    @Override
    public void updateSelectedTrack(long positionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        TrackSelectionUtil.updateSelectedTrack(this, positionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
    }

    /**
     * Compares by reference, so a Format that is equal but a distinct object yields -1.
     */
    public final int indexOfFormat(Format format) {
        for (int i = 0; i < this.trackCount; i++) {
            if (this.formats[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.tracks[getSelectedIndex()];
    }

    @Override
    public final Format getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    /**
     * Uses a strict comparison: at exactly the expiry time, the track is no longer blacklisted.
     */
    protected final boolean isBlacklisted(int index, long nowMs) {
        return this.blacklistUntilTimes[index] > nowMs;
    }

    private static final class BitrateDescendingComparator implements Comparator<Format> {
        @Override
        public int compare(Format first, Format second) {
            // Larger bitrate sorts first: with bitrates of 800 and 500, 500 - 800 = -300 puts the
            // 800 format ahead.
            return second.bitrate - first.bitrate;
        }
    }
}
