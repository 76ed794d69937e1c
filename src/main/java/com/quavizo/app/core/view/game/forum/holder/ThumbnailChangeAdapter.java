/*
 * Drives a RecyclerView of picture thumbnails in which a bean of type 1 stands for the trailing
 * add tile and every other bean is a picture. getItemViewType maps each bean to one of two
 * layouts, and setData wires the clicks. The add tile opens ImagePicker with the remaining quota,
 * a picture opens a preview of every non-add bean, and its delete button defers to
 * ForumChangeFragment.picDelete. The list is shared with the caller through getDatas, and the
 * mutators only change it, so the caller must notify the adapter afterwards.
 */
package com.quavizo.app.core.view.game.forum.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.ThumbnailBean;
import com.quavizo.app.core.view.game.forum.ForumChangeFragment;
import com.zszsy.gamegh.R;

import java.util.ArrayList;
import java.util.List;

import utils.ToastUtils;

import imageloader.ImageLoader2;

import picker.ImagePicker;

/**
 * @Description 缩略图适配器
 */

public class ThumbnailChangeAdapter extends RecyclerView.Adapter<ThumbnailChangeAdapter
        .ThumbnailHolder> {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates one layout per
     * code.
     */
    private static final int LAYOUT_VIEW_TYPE_ADD_PIC = 1;
    private static final int LAYOUT_VIEW_TYPE_THUMBNAIL_PIC = 2;

    /**
     * Backing list, held by reference and returned as-is by getDatas, so caller and adapter see
     * the same items; it is expected to end with the add bean.
     */
    private List<ThumbnailBean> thumbnailBeanList;

    /**
     * Taken from the fragment at construction, so the fragment should be attached by then; it is
     * used for inflation, image loading, the picker and the preview.
     */
    private Activity mActivity;

    private BaseFragment mFragment;

    /**
     * 是否以图片添加开始
     */
    private final boolean isStartWithAddPic = false;

    /**
     * Upper bound on pictures, not counting the add tile; it is 9 unless the three-argument
     * constructor supplies another value.
     */
    private int maxCount = 9;

    /**
     * Request code handed to ImagePicker.pick when the add tile is tapped.
     */
    public static final int REQUEST_CODE = 17;

    public ThumbnailChangeAdapter(BaseFragment fragment, List<ThumbnailBean> thumbnailBeanList) {
        this.thumbnailBeanList = thumbnailBeanList;
        this.mActivity = fragment.getActivity();
        this.mFragment = fragment;
        maxCount = 9;
    }

    public ThumbnailChangeAdapter(BaseFragment fragment, List<ThumbnailBean> thumbnailBeanList, int count) {
        this.thumbnailBeanList = thumbnailBeanList;
        this.mActivity = fragment.getActivity();
        this.mFragment = fragment;
        maxCount = count;
    }

    public void add(ThumbnailBean thumbnailBean) {
        this.thumbnailBeanList.add(thumbnailBean);
    }

    /**
     * With a null list the items form a new list; otherwise they go in at size()-1, just ahead of
     * the add tile, e.g. [a, b, add] plus [c] gives [a, b, c, add].
     */
    public void addAll(List<ThumbnailBean> list) {
        if (thumbnailBeanList == null) {
            thumbnailBeanList = new ArrayList<>();
            thumbnailBeanList.addAll(0, list);
        } else {
            // insert before the trailing "add" item
            thumbnailBeanList.addAll(thumbnailBeanList.size() - 1, list);
        }
    }

    /**
     * 删除选中item
     */
    public void deleteItem(int position) {
        // Removes by adapter position without notifying the adapter.
        thumbnailBeanList.remove(position);
    }

    public List<ThumbnailBean> getDatas() {
        return thumbnailBeanList;
    }

    @NonNull
    private static Image getImage(ThumbnailBean thumbnailBean) {
        Image image = new Image();
        if (thumbnailBean.getImageType() == 0) {
            image.g(0);
            image.f(thumbnailBean.getLocalUrl());
        } else if (thumbnailBean.getImageType() == 1) {
            image.g(1);
            image.f(thumbnailBean.getHttpUrl());
        }
        return image;
    }

    @Override
    public int getItemCount() {
        return thumbnailBeanList == null ? 0 : thumbnailBeanList.size();
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts share ThumbnailHolder; the trailing null return is never reached because
        // getItemViewType yields only these two codes.
        if (viewType == LAYOUT_VIEW_TYPE_ADD_PIC) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pic_thumbnail_add1, null);
            return new ThumbnailHolder(view);
        } else if (viewType == LAYOUT_VIEW_TYPE_THUMBNAIL_PIC) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_pic_thumbnail1, null);
            return new ThumbnailHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        ThumbnailBean thumbnailBean = thumbnailBeanList.get(position);
        setData(holder, thumbnailBean, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the add tile; any other type is a picture.
        ThumbnailBean thumbnailBean = thumbnailBeanList.get(position);
        if (thumbnailBean.getType() == 1) {
            return LAYOUT_VIEW_TYPE_ADD_PIC;
        } else {
            return LAYOUT_VIEW_TYPE_THUMBNAIL_PIC;
        }
    }

    public void setData(ThumbnailHolder holder, final ThumbnailBean thumbnailBean, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == LAYOUT_VIEW_TYPE_ADD_PIC) {
            holder.mIvThumbnailAdd.setOnClickListener(v -> {
                // getItemCount()-1 counts pictures by assuming exactly one add tile; e.g. 3
                // pictures plus the tile with maxCount 9 lets the picker take 6 more, while 9
                // pictures show a toast naming maxCount instead.
                if (getItemCount() - 1 < maxCount) {
                    int sum = maxCount - (getItemCount() - 1);
                    ImagePicker.pick(mActivity,REQUEST_CODE,false,sum );
                } else {
                    ToastUtils.show(mActivity, "\u4eb2\uff0c\u6700\u591a\u53ea\u80fd\u9009\u53d6" + maxCount + "\u5f20\u56fe\u7247\u54e6~");
                }

            });
        } else if (itemViewType == LAYOUT_VIEW_TYPE_THUMBNAIL_PIC) {

            // Image type 0 loads from localUrl; every other value, not only 1, loads from httpUrl.
            if (thumbnailBean.getImageType() == 0) {
                ImageLoader2.loadImage(mActivity, thumbnailBean.getLocalUrl(), holder.mIvThumbnail);
            } else {
                ImageLoader2.loadImage(mActivity, thumbnailBean.getHttpUrl(), holder.mIvThumbnail);
            }

            holder.mIvDelete.setVisibility(View.VISIBLE);

            // The preview list skips add beans, so position indexes it correctly only while the
            // add tile is last, as addAll keeps it.
            holder.mIvThumbnail.setOnClickListener(v -> {
                    if (thumbnailBean.getType() != 1) {
                        ArrayList<Image> images = new ArrayList<>();
                        List<ThumbnailBean> thumbnailBeans = ThumbnailChangeAdapter.this.getDatas();
                        for (ThumbnailBean bean : thumbnailBeans) {
                            if (bean.getType() == 1) {
                                continue;
                            }
                            images.add(getImage(bean));
                        }
                        PreviewActivity.z(mActivity,  images,  true,  position,  true);
                    }
            });

            // Removal is left to the fragment, which gets the bean and the position captured at
            // bind time; with any other fragment type the tap does nothing.
            holder.mIvDelete.setOnClickListener(v -> {
                                    if (mFragment != null) {
                if (mFragment instanceof ForumChangeFragment) {
                    ((ForumChangeFragment) mFragment).picDelete(thumbnailBean, position);
                }
            }
            });
        }
    }

    /**
     * Linear scan for a type-1 bean that stops at the first match and returns false on an empty
     * list.
     */
    public boolean isContainsAdd() {
        boolean isContainsAdd = false;

        for (ThumbnailBean bean : thumbnailBeanList) {

            if (bean.getType() == 1) {

                isContainsAdd = true;

                break;
            }
        }

        return isContainsAdd;
    }

    /**
     * One holder for both layouts; each view type reads only the views its branch of setData uses,
     * so a view absent from the inflated layout may be null.
     */
    class ThumbnailHolder extends RecyclerView.ViewHolder {
        public ImageView mIvThumbnail;
        private ImageView mIvThumbnailAdd;
        public ImageView mIvDelete;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            mIvThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mIvThumbnailAdd = itemView.findViewById(R.id.iv_thumbnail_add);
        }
    }
}
