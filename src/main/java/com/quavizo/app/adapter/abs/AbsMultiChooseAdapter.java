/*
 * Adds multi-selection to AbsAdapter by keeping the selected positions as keys of a TreeMap, each
 * mapped to 1. Clicking a row toggles its key, redraws all rows and forwards the click. selectAll
 * fills the map and clearSelections empties it. Because the map is sorted by key, getSelectedItems
 * returns items in list order.
 */
package com.quavizo.app.adapter.abs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class AbsMultiChooseAdapter<T> extends AbsAdapter<T> {
    /**
     * isSelected checks only whether a key is present. getSelectedItems also requires the value to
     * be 1, which every put in this class stores.
     */
    protected Map<Integer, Integer> selectedPositions = new TreeMap<>();

    public AbsMultiChooseAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    private void dispatchItemClick(int position, View view) {
        // Toggle: clicking row 2 once adds key 2, and clicking it again removes it.
        if (selectedPositions.containsKey(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.put(position, 1);
        }
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, datas.get(position));
        }
    }


    public List<T> getSelectedItems() {
        if (selectedPositions == null) {
            return null;
        }
        List<T> selectedItems = new ArrayList<>();
        Set<Integer> positions = selectedPositions.keySet();
        Iterator<Integer> iterator = positions.iterator();
        while (iterator.hasNext()) {
            Integer position = iterator.next();
            Integer visible = selectedPositions.get(position);
            if (visible == 1) {
                selectedItems.add(datas.get(position));
            }
        }
        return selectedItems;
    }


    /**
     * Linear scan over the keys; the Integer key is unboxed for ==, so positions compare by value.
     */
    protected boolean isSelected(int position) {
        Set<Integer> positions = selectedPositions.keySet();
        Iterator<Integer> iterator = positions.iterator();
        boolean found = false;
        while (iterator.hasNext()) {
            if (iterator.next() == position) {
                found = true;
                break;
            }
        }
        return found;
    }

    public void clearSelections() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Marks indexes 0 to size-1; with 4 items the keys become 0, 1, 2 and 3.
     */
    public void selectAll() {
        for (int i = 0, len = datas.size(); i < len; i++) {
            selectedPositions.put(i, 1);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Replaces the listener set by super, because AbsAdapter's dispatchItemClick is private
        // and cannot be overridden to toggle selection.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
    }
}
