/*
 * Holds one RecyclerView row view and finds child views within it.
 */
package com.quavizo.app.base.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row's views.
 */
public class AbsHolder extends RecyclerView.ViewHolder {

    public AbsHolder(View itemView) {
        super(itemView);
    }

    /**
     * Searches only this row; V is inferred from the assignment.
     */
    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
