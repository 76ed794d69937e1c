/*
 * Builds a three-column picture grid whose list starts with one entry of type 1. Each
 * image-picking event for this grid turns its paths into type 0 entries and hands them to the
 * adapter's addAll. picDelete removes one entry. The fragment and the adapter work on the
 * adapter's list: picDelete reads it through getDatas and removes through deleteItem, and the
 * whole grid is redrawn after each change.
 */
package com.quavizo.app.core.view.game.forum;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.ThumbnailBean;
import com.quavizo.app.core.view.game.forum.holder.ThumbnailChangeAdapter;
import com.zszsy.gamegh.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import pickresult.ImagePickEvent;

/**
 * The short-post editor's picture grid: the pictures of the post and an "add" cell (ThumbnailChangeAdapter);
 * picked pictures are added before the add cell and the delete button removes one.
 */
public class ForumChangeFragment extends BaseFragment {

    /**
     * Set in initView; the event handler and picDelete use it and expect it to be set already.
     */
    private ThumbnailChangeAdapter thumbnailAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forum_change;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getString(R.string.forum_change_title));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_thumbnail);
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        List<ThumbnailBean> list = new ArrayList<>();
        ThumbnailBean add = new ThumbnailBean();
        // Type 1 marks the add cell, which is the list's only entry until pictures are picked.
        add.setType(1);
        list.add(add);
        thumbnailAdapter = new ThumbnailChangeAdapter(this, list);
        recyclerView.setAdapter(thumbnailAdapter);
        showSuccess();
    }

    /** Adds the pictures picked through the add cell. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onImagePicked(ImagePickEvent event) {
        // Picks made for another request code are left alone and stay sticky for their own
        // receiver.
        if (event.getRequestCode() != ThumbnailChangeAdapter.REQUEST_CODE) {
            return;
        }
        // EventBus hands sticky events to each new registration, so leaving it would add the same
        // pictures again later.
        EventBus.getDefault().removeStickyEvent(event);
        List<ThumbnailBean> picked = new ArrayList<>();
        for (String path : event.getPaths()) {
            ThumbnailBean bean = new ThumbnailBean();
            // Type 0 marks a picture cell, set apart from the add cell's type 1.
            bean.setType(0);
            bean.setImageType(0);
            bean.setLocalUrl(path);
            picked.add(bean);
        }
        thumbnailAdapter.addAll(picked);
        thumbnailAdapter.notifyDataSetChanged();
    }

    /** Removes the picture at {@code position} of the grid. */
    public void picDelete(ThumbnailBean thumbnailBean, int position) {
        List<ThumbnailBean> datas = thumbnailAdapter.getDatas();
        // The position is used only when the entry there is this very object; otherwise the object
        // is looked up. For example, position 4 in a list of 3 falls to indexOf, which gives -1
        // once the entry is gone, so nothing is removed.
        int index = position < datas.size() && datas.get(position) == thumbnailBean ? position : datas.indexOf(thumbnailBean);
        if (index >= 0) {
            thumbnailAdapter.deleteItem(index);
            thumbnailAdapter.notifyDataSetChanged();
        }
    }
}
