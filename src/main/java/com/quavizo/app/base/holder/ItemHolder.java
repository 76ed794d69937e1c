package com.quavizo.app.base.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * What {@link com.quavizo.app.base.BaseRecyclerAdapter} asks of the holder registered for an item class: it
 * makes and binds the rows of that class.
 */
public abstract class ItemHolder<T, VH extends RecyclerView.ViewHolder> {

    /** Position of the row being bound, and the adapter's item count at that bind. */
    protected int position;
    protected int listSize;
    /** The adapter's tags (such as R.id.tag_fragment), copied onto each row view it makes. */
    protected HashMap<Integer, Object> tags = new HashMap<>();

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public void setTags(HashMap<Integer, Object> tags) {
        this.tags = tags;
    }

    public abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads);

    public long getItemId(@NonNull T item) {
        return RecyclerView.NO_ID;
    }

    public boolean onFailedToRecycleView(@NonNull VH holder) {
        return false;
    }

    public void onViewAttachedToWindow(@NonNull VH holder) {
    }

    public void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    public void onViewRecycled(@NonNull VH holder) {
    }
}
