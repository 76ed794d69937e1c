package com.youth.banner2.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner2.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a banner, one per list entry. With more than one entry it holds two extra pages,
 * a copy of the last entry before the first and a copy of the first after the last, so the
 * banner can loop without end; onBindView always gets the entry's own index. A tap on a page is
 * reported to the banner's OnBannerListener.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mDatas = new ArrayList<>();
    private OnBannerListener<T> mOnBannerListener;

    public BannerAdapter(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /** Makes the holder of one page. */
    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    /** Shows entry data, the position-th of size, in holder. */
    public abstract void onBindView(VH holder, T data, int position, int size);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        final int realPosition = getRealPosition(position);
        final T data = mDatas.get(realPosition);
        onBindView(holder, data, realPosition, getRealCount());
        holder.itemView.setOnClickListener(v -> {
            if (mOnBannerListener != null) {
                mOnBannerListener.OnBannerClick(data, realPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        int realCount = getRealCount();
        return realCount > 1 ? realCount + 2 : realCount;
    }

    /** The number of entries, without the two copy pages. */
    public int getRealCount() {
        return mDatas.size();
    }

    /** The entry a page position shows, the copy pages included. */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount <= 1) {
            return position;
        }
        int realPosition = (position - 1) % realCount;
        return realPosition < 0 ? realPosition + realCount : realPosition;
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
    }
}
