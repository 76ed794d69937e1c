/*
 * Base RecyclerView adapter over a list supplied by the caller. Subclasses provide a layout id, a
 * holder factory and a bind step; this class inflates rows, binds them and routes row clicks to an
 * OnItemClickListener with the position and the item. The list is kept by reference. add, addAll
 * and clear edit it in place and send the matching RecyclerView notification, while setDatas swaps
 * it without one.
 */
package com.quavizo.app.adapter.abs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import checks.NullChecks;

import listener.OnItemClickListener;

public abstract class AbsAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected OnItemClickListener itemClickListener;
    protected List<T> datas;

    public AbsAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Does nothing when no listener is set; the item is read at the position captured when the row
     * was bound.
     */
    private void dispatchItemClick(int pos, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, pos, datas.get(pos));
        }
    }

    public void addAll(List<T> datas) {
        NullChecks.checkNotNull(datas);
        this.datas.addAll(datas);
        // The start index is the old size: with 3 items and 2 added, the size becomes 5 and rows 3
        // and 4 are reported as inserted.
        notifyItemRangeInserted(this.datas.size() - datas.size(), datas.size());
    }

    public void add(T data) {
        NullChecks.checkNotNull(data);
        this.datas.add(data);
        notifyItemInserted(this.datas.size() - 1);
    }

    /**
     * Empties the list and tells the RecyclerView that its rows are gone.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listener is set before bindItem runs, so code that runs afterwards can replace it,
        // such as a subclass's onBindViewHolder.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
        bindItem(holder, datas.get(position), position);
    }

    public abstract AbsViewHolder createViewHolder(View view);

    public abstract int getLayoutId();

    public abstract void bindItem(RecyclerView.ViewHolder holder, T data, int position);

    /**
     * Replaces the list reference without any notify call, so the RecyclerView shows the old rows
     * until the caller triggers a refresh.
     */
    public void setDatas(List<T> datas) {
        NullChecks.checkNotNull(datas);
        this.datas = datas;
    }

    public static class AbsViewHolder extends RecyclerView.ViewHolder {

        public AbsViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The generic return type lets callers assign the result to the concrete view type without
         * a cast.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }
}
