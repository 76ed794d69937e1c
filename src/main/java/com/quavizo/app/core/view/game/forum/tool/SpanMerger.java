/*
 * Rebuilds the text as a new spannable. A first pass spreads every StyleSpan and UnderlineSpan
 * into per-character arrays and copies all other spans across unchanged. Two later passes scan
 * those arrays for runs of equal value and add one span per run. The result holds the editable's
 * plain text plus these spans, and the editable itself is not changed.
 */
package com.quavizo.app.core.view.game.forum.tool;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Joins the per-character bold/italic/underline spans of the editor into one span per run of equal style, so
 * Html.toHtml writes one tag per run instead of one per character. Other spans are kept as they are.
 */
public class SpanMerger {

    public static Spanned mergeSpans(Editable editable) {
        int length = editable.length();
        int[] styles = new int[length];
        boolean[] underlines = new boolean[length];
        SpannableStringBuilder out = new SpannableStringBuilder(editable.toString());
        for (Object span : editable.getSpans(0, length, Object.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (span instanceof StyleSpan) {
                for (int i = start; i < end; i++) {
                    // OR joins overlapping spans, so a bold span and an italic span over the same
                    // character give BOLD_ITALIC there.
                    styles[i] |= ((StyleSpan) span).getStyle();
                }
            } else if (span instanceof UnderlineSpan) {
                for (int i = start; i < end; i++) {
                    underlines[i] = true;
                }
            } else {
                // The same span object is set on the copy, with its original range and flags.
                out.setSpan(span, start, end, editable.getSpanFlags(span));
            }
        }
        // For empty text neither scan runs and no style spans are added.
        int runStart = 0;
        for (int i = 1; i <= length; i++) {
            // A run ends where the style changes or at the end of the text. For example, styles
            // 1,1,0,2 give a bold span over 0 to 2 and an italic span over 3 to 4, and the normal
            // character gets none.
            if (i == length || styles[i] != styles[runStart]) {
                if (styles[runStart] != Typeface.NORMAL) {
                    out.setSpan(new StyleSpan(styles[runStart]), runStart, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                runStart = i;
            }
        }
        runStart = 0;
        for (int i = 1; i <= length; i++) {
            // Same run scan as above, for underline: one span per stretch of true.
            if (i == length || underlines[i] != underlines[runStart]) {
                if (underlines[runStart]) {
                    out.setSpan(new UnderlineSpan(), runStart, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                runStart = i;
            }
        }
        return out;
    }
}
