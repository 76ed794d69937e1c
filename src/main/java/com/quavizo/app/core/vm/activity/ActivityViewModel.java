/*
 * Forwards activity-list and activity-reward requests to the ActivityRepository in pageId, passing
 * type, paging and game arguments unchanged and leaving results to the ResultCallback.
 */
package com.quavizo.app.core.vm.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.activity.ActivityRepository;

import callback.ResultCallback;

public class ActivityViewModel extends AbsViewModel<ActivityRepository> {
    public ActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public void getActivities(int type, int page, int gameId,ResultCallback callBack) {
        // A null repository makes this call a no-op, so the callback never fires.
        if (pageId != null) {
            pageId.getActivities(type, page, gameId,callBack);
        }
    }

    public void getActivityRewards(int page, int pageCount, ResultCallback callBack) {
        if (pageId != null) {
            pageId.getActivityRewards(page, pageCount,callBack);
        }
    }

}
