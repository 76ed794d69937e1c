/*
 * Keeps the page count and current page pushed through the Indicator callbacks and draws from
 * those two fields. onPageChanged can change the width, so it asks for layout and a redraw;
 * onPageSelected only moves the highlight and redraws. onMeasure and onDraw use the same sizes, so
 * the bars fill exactly the measured width.
 */
package com.youth.banner2.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.youth.banner2.config.IndicatorConfig;

/**
 * A page indicator drawn as a row of small rounded bars, one per page; the current page's bar is
 * longer and opaque. Nothing is drawn for a single page.
 */
public class RectangleIndicator extends View implements Indicator {

    private static final int NORMAL_COLOR = 0x88FFFFFF;
    private static final int SELECTED_COLOR = 0xFFFFFFFF;

    private final IndicatorConfig config = new IndicatorConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float normalWidth;
    private final float selectedWidth;
    private final float barHeight;
    private final float space;
    private final float radius;
    private int count;
    private int currentPosition;

    public RectangleIndicator(Context context) {
        super(context);
        // Sizes are set in dp and turned into pixels here; at density 2 a bar is 16px, the
        // selected bar 28px, a gap 8px and the height 6px.
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = 8 * density;
        selectedWidth = 14 * density;
        barHeight = 3 * density;
        space = 4 * density;
        radius = 1.5f * density;
        int margin = Math.round(5 * density);
        // Margins holds ints, so 5dp is rounded to whole pixels and used on all four sides.
        config.setMargins(new IndicatorConfig.Margins(margin, margin, margin, margin));
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        this.count = count;
        this.currentPosition = currentPosition;
        // The width depends on count, so a redraw alone would keep the old measured size.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring to zero keeps a single page or no pages from taking any space.
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // One selected bar, plus a normal bar and a gap for each other page; count 4 at density 2
        // gives 28 + 3 × (16 + 8) = 100px, which matches where onDraw's last bar ends.
        float width = selectedWidth + (count - 1) * (normalWidth + space);
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(barHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        float left = 0;
        // Each bar starts where the previous one ended plus one gap, so the selected bar's extra
        // length pushes the later bars right.
        for (int i = 0; i < count; i++) {
            boolean selected = i == currentPosition;
            float width = selected ? selectedWidth : normalWidth;
            paint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawRoundRect(left, 0, left + width, barHeight, radius, radius, paint);
            left += width + space;
        }
    }
}
