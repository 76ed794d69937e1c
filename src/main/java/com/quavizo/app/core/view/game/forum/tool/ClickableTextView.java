/*
 * Extends AppCompatTextView so that a tap on an inline ImageSpan reports that span's source string
 * to an OnImageClickListener. onTouchEvent remembers where the finger went down. On lift it treats
 * the gesture as a tap only if the finger moved less than TOUCH_SLOP on both axes, then looks up
 * the span at the character under the finger. Down and up are always consumed here, while other
 * actions go to the TextView's own handling.
 */
package com.quavizo.app.core.view.game.forum.tool;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickableTextView extends AppCompatTextView {

    private float startX;
    private float startY;

    /**
     * Limit in raw MotionEvent pixels, not scaled by screen density.
     */
    private static final int TOUCH_SLOP = 20;

    /**
     * Optional; with none set, taps on images are still consumed but reported nowhere.
     */
    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;

    }

    public ClickableTextView(Context context) {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Returning true claims the gesture so the matching ACTION_UP is delivered to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();
                float deltaX = Math.abs(endX - startX);
                // E.g. down at (100,50) and up at (112,58) give deltas 12 and 8, both under 20, so
                // it counts as a tap; up at (125,50) gives deltaX 25 and is ignored.
                float deltaY = Math.abs(endY - startY);
                // a tap: report the image span under the finger, if any
                if (deltaX < TOUCH_SLOP && deltaY < TOUCH_SLOP) {
                    int position = getOffsetForPosition((int) event.getX(), (int) event.getY());
                    // The text is copied into a builder only to query its spans; if several
                    // ImageSpans sit at the offset, only the first is reported.
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getText());
                    ImageSpan[] imageSpans = stringBuilder.getSpans(position, position, ImageSpan.class);
                    if (imageSpans.length > 0) {
                        ImageSpan clickedSpan = imageSpans[0];
                        if (onImageClickListener != null) {
                            onImageClickListener.onImageClick(clickedSpan.getSource());
                        }
                    }
                }
                return true;
            default:
                // Move, cancel and other actions keep the default TextView behaviour.
                return super.onTouchEvent(event);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(String uri);
    }
}
