/*
 * Forwards each call to the inherited repository pageId, doing nothing when it is null. Ids such
 * as the game id and the account uid are passed as strings, exactly as received.
 */
package com.quavizo.app.core.vm.recycle;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.recycle.RecycleRepository;

import callback.ResultCallback;

/**
 * The 小号 screens' view model, over {@link RecycleRepository}.
 */
public class RecycleViewModel extends AbsViewModel<RecycleRepository> {

    public RecycleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sort and keyword are passed on as given; page is the caller's page number.
     */
    public void getXhGameList(String sort, String keyword, int page, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadXhGameList(sort, keyword, page, callback);
        }
    }

    public void getRecycleRecordList(int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadRecycleRecords(page, pageCount, callback);
        }
    }

    /**
     * The record id is a String, handed on unchanged.
     */
    public void cancelRecycle(String id, ResultCallback callback) {
        if (pageId != null) {
            pageId.cancelRecycle(id, callback);
        }
    }

    public void getXhList(String gameid, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadXhList(gameid, callback);
        }
    }

    /**
     * The remove flag is forwarded as is; the repository decides what each value does.
     */
    public void changeXh(String xhUid, boolean remove, ResultCallback callback) {
        if (pageId != null) {
            pageId.changeXh(xhUid, remove, callback);
        }
    }
}
