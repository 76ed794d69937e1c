package com.quavizo.app.core.vm.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.main.HomePageRepository;

import callback.ResultCallback;

/**
 * View model of the home screen's pages: loads a page's sections, and a collection's games, through
 * {@link HomePageRepository}.
 */
public class BtGameViewModel extends AbsViewModel<HomePageRepository> {

    public BtGameViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the sections of home page {@code homePageId} (null: the server's first page). */
    public void getMainHomePageData(String homePageId, ResultCallback callBack) {
        if (pageId != null) {
            pageId.getMainHomePageData(homePageId, callBack);
        }
    }

    /** Loads the collection {@code containerId} with all its games. */
    public void getGameContainer(int containerId, ResultCallback callBack) {
        if (pageId != null) {
            pageId.getGameContainer(containerId, callBack);
        }
    }
}
