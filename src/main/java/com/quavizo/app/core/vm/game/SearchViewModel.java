package com.quavizo.app.core.vm.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.game.GameRepository;

import java.util.Map;

import callback.ResultCallback;

/**
 * The filtered game list's view model: a page of games for the filter in the parameters (/game/list); dropped, with
 * no callback, when there is no repository.
 */
public class SearchViewModel extends AbsViewModel<GameRepository> {

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGameList(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.getGameList(params, callback);
        }
    }
}
