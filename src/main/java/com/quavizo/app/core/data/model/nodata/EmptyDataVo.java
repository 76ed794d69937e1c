package com.quavizo.app.core.data.model.nodata;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row shown in place of an empty list: an icon, an optional text and how tall the row is.
 */
public class EmptyDataVo {

    /** Lets the screen adjust the empty row's views when it is bound. */
    public interface OnLayoutListener {
        void onLayout(RecyclerView.ViewHolder holder);
    }

    private int emptyResourceId;
    private String emptyWord;
    private int resEmptyWordColor;
    private OnLayoutListener onLayoutListener;
    /** 1: the row fills the list; 2: it wraps its content below {@link #paddingTop}. */
    private int layoutWidth = 1;
    private int paddingTop;
    private boolean bgWhite;

    public EmptyDataVo() {
    }

    public EmptyDataVo(int emptyResourceId) {
        this.emptyResourceId = emptyResourceId;
    }

    public int getEmptyResourceId() {
        return emptyResourceId;
    }

    public String getEmptyWord() {
        return emptyWord;
    }

    public int getResEmptyWordColor() {
        return resEmptyWordColor;
    }

    public OnLayoutListener getOnLayoutListener() {
        return onLayoutListener;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public boolean isBgWhite() {
        return bgWhite;
    }
}
