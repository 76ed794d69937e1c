/*
 * Pairs each renderer's configuration with the track selection at the same index, plus an opaque
 * info object; a null configuration marks a disabled renderer. Two results are equivalent when
 * they hold the same number of selections and, at every index, equal configurations and equal
 * selections.
 */
package app.player.selection;

import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.Util;

public final class TrackSelectorResult {
    public final Object info;
    public final int length;
    public final TrackSelectionArray selections;
    public final RendererConfiguration[] renderers;

    public boolean isEquivalentTo(TrackSelectorResult trackSelectorResult) {
        // Compares selection counts, and uses the same counts to bound the index checks that
        // follow.
        if (trackSelectorResult == null || trackSelectorResult.selections.length != this.selections.length) {
            return false;
        }
        for (int i = 0; i < this.selections.length; i++) {
            if (!isEquivalentAt(trackSelectorResult, i)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRendererEnabled(int index) {
        return this.renderers[index] != null;
    }

    public TrackSelectorResult(RendererConfiguration[] renderers, TrackSelection[] trackSelections, Object info) {
        this.renderers = renderers;
        this.selections = new TrackSelectionArray(trackSelections);
        this.info = info;
        // length counts renderers, not selections.
        this.length = renderers.length;
    }

    public boolean isEquivalentAt(TrackSelectorResult trackSelectorResult, int index) {
        // Util.areEqual treats two nulls as equal, so two disabled renderers with null selections
        // count as equivalent.
        return trackSelectorResult != null && Util.areEqual(this.renderers[index], trackSelectorResult.renderers[index]) && Util.areEqual(this.selections.getTrackSelection(index), trackSelectorResult.selections.getTrackSelection(index));
    }
}
