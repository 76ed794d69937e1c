/*
 * Adds single selection to AbsAdapter. A row click stores its position in selectedPosition and
 * redraws every row, so a subclass's bindItem can restyle both the old and the new selection. The
 * click is then forwarded to the listener. A value of -1 means nothing is selected.
 */
package com.quavizo.app.adapter.abs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbsChooseAdapter<T> extends AbsAdapter<T> {
    protected int selectedPosition = -1;

    public AbsChooseAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    private void dispatchItemClick(int position, View view) {
        selectedPosition = position;
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, selectedPosition, datas.get(selectedPosition));
        }
    }

    public T getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        return datas.get(selectedPosition);
    }

    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }
    public void setSelectedPosition(int position) {
        // Callers must pass -1 or a valid index, since getSelectedItem reads the list at this
        // value.
        selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super and replaces the listener AbsAdapter set. That listener calls
        // AbsAdapter's private dispatchItemClick, which cannot be overridden, so replacing it here
        // is what makes clicks select.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
    }
}
