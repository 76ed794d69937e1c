/*
 * RecyclerView adapter that keeps one list of items of mixed classes and hands all per-type work
 * to ItemHolder objects kept in a HolderRegistry. The Builder registers pairs of item class and
 * holder; an item's class gives its view type through the registry, and that view type picks the
 * holder used for view creation, binding, item ids and the attach, detach and recycle callbacks.
 * The add, insert, remove and clear methods change the list and post the matching notice, while
 * setDatas swaps the list without notifying. Click and long-click listeners are set at bind time
 * and look up the item's current index when the click comes.
 */
package com.quavizo.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.ItemHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import registry.HolderRegistry;
import checks.NullChecks;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types at or above this value get no attach, detach or recycle calls, and
     * onFailedToRecycleView returns false for them.
     */
    private final int maxItemType = 10000; // 类型最大值

    /**
     * Passed to every holder in onCreateViewHolder; putTag ignores null values.
     */
    public HashMap<Integer, Object> tags = new HashMap<>();

    /**
     * setDatas can replace this with a list the caller still holds, and later adds then change
     * that list too.
     */
    private List<T> items; // item对象的集合

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private LayoutInflater inflater;

    private HolderRegistry holderRegistry;

    /**
     * The builder must be non-null. Only its registry reference is kept, so later register calls
     * on the same builder also reach this adapter.
     */
    public BaseRecyclerAdapter(BaseRecyclerAdapter.Builder builder) {
        NullChecks.checkNotNull(builder);

        this.items = new ArrayList<>();
        this.holderRegistry = builder.registry;
    }

    private void dispatchItemClick(int position, View view) {
        // A row whose item has left the list (index -1) has no position; its click is dropped, as is a
        // long press.
        if (onItemClickListener != null && position >= 0) {
            Object item = items.get(position);
            onItemClickListener.onItemClick(view, position, item);
        }
    }

    private boolean dispatchItemLongClick(int position, View view) {
        if (onItemLongClickListener != null && position >= 0) {
            Object item = items.get(position);
            onItemLongClickListener.onItemLongClick(view, position, item);
        }
        // Returns true even when there is no listener or the index is -1, so a long press on a row
        // always counts as handled.
        return true;
    }

    /**
     * The key is the view type that getItemViewType derived from the item's class.
     */
    private ItemHolder getHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return holderRegistry.getHolder(viewHolder.getItemViewType());
    }

    /**
     * 添加集合
     *
     * @param items
     */
    public void addItems(List<T> items) {
        NullChecks.checkNotNull(items);
        this.items.addAll(items);
        // Worked case: 10 items plus 4 new ones gives 14, so the insert is reported at index 10
        // with a count of 4.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * 在指定位置添加
     *
     * @param position
     * @param item
     */
    public void insertItem(int position, T item) {
        NullChecks.checkNotNull(item);
        // The position must lie between 0 and the current size, or List.add throws
        // IndexOutOfBoundsException.
        this.items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * 添加元素
     * 调用的是items.add();
     *
     * @param item
     */
    public void addItem(T item) {
        // The new item goes to the end and is reported at size minus 1; for example, a fifth item
        // is reported at index 4.
        NullChecks.checkNotNull(item);
        this.items.add(item);
        /**
         * 最后一项元素index 从0开始
         */
        notifyItemInserted(this.items.size() - 1);
    }

    /**
     * 返回集合
     *
     * @return
     */
    public List<T> getItems() {
        // Returns the live list, so changes made through it are not notified.
        return items;
    }

    /**
     * 返回集合
     *
     * @return
     */
    public List<?> getItemsAny() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    /**
     * 返回对应position处的对象的id
     *
     * @param position
     * @return
     */
    @Override
    public final long getItemId(int position) {
        final int type = this.getItemViewType(position);
        // Item ids come from the holder registered for the item's class.
        return holderRegistry.getHolder(type).getItemId(items.get(position));
    }

    /**
     * 返回指定位置的viewType
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // 获得指定position的item
        final Object item = items.get(position);
        return getViewTypeOf(item);
    }

    public int getViewTypeOf(@NonNull Object model) {
        return holderRegistry.getViewType(model.getClass());

    }

    /**
     * 移除item
     *
     * @param item
     */
    public void removeItem(T item) {
        NullChecks.checkNotNull(item);
        // The index is taken before removal because it is no longer found afterwards. Only the
        // first equal item is removed.
        final int index = this.items.indexOf(item);
        this.items.remove(item);

        notifyItemRemoved(index);
    }

    public BaseRecyclerAdapter putTag(int key, Object tag) {
        if (tag != null) {
            this.tags.put(key, tag);
        }
        return this;
    }

    /**
     * 进入屏幕时进行绑定 也就是绑定视图的时候
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A full bind is the payload bind with an empty payload list.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    /**
     * 同上
     *
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ItemHolder itemHolder = holderRegistry.getHolder(holder.getItemViewType());
        // Position and list size are set on the holder just before binding, so its bind can read
        // them.
        itemHolder.setPosition(position);
        itemHolder.setListSize(getItemCount());
        T item = items.get(position);
        // The click listeners are set again on every bind, so a recycled view never reports the
        // item it showed before.
        itemHolder.onBindViewHolder(holder, item, payloads);
        // 设置点击事件
        holder.itemView.setOnClickListener(v -> BaseRecyclerAdapter.this.dispatchItemClick(items.indexOf(item), v));
        // Both listeners look the row's item up when the click comes, so a row that an insert or
        // removal moved reports its current position.
        holder.itemView.setOnLongClickListener(v -> BaseRecyclerAdapter.this.dispatchItemLongClick(items.indexOf(item), v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once, from the context of the first parent view, and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        //根据不同类型创建不同子类
        ItemHolder<?, ?> holder = this.holderRegistry.getHolder(viewType);
        // The tags reach the holder before it creates its view.
        holder.setTags(tags);
        return holder.onCreateViewHolder(inflater, parent);
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() < maxItemType && getHolder(holder).onFailedToRecycleView(holder);

    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < maxItemType) {
            getHolder(holder).onViewAttachedToWindow(holder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < maxItemType) {
            getHolder(holder).onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() < maxItemType) {
            getHolder(holder).onViewRecycled(holder);
        }
    }

    public void setDatas(List<T> datas) {
        NullChecks.checkNotNull(datas);
        // No notice is posted here; the caller must redraw, as refreshList does with
        // notifyDataSetChanged.
        items = datas;
    }

    /**
     * 长按点击的监听器
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position, Object item);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * 点击的监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, Object item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 建造者模式的一个类
     *
     * @param <T>
     */
    public static class Builder<T> {
        private HolderRegistry registry;

        public Builder() {
            registry = new HolderRegistry();
        }

        /**
         * Both arguments must be non-null. Returns the same builder so that calls can be chained.
         */
        public BaseRecyclerAdapter.Builder register(Class<? extends T> type, ItemHolder itemHolder) {
            NullChecks.checkNotNull(type);
            NullChecks.checkNotNull(itemHolder);

            registry.register(type, itemHolder);

            return this;
        }

        public BaseRecyclerAdapter build() {
            return new BaseRecyclerAdapter(this);
        }
    }

}
