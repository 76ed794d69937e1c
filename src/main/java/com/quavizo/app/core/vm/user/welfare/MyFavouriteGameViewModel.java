package com.quavizo.app.core.vm.user.welfare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.user.welfare.FavouriteGameRepository;

import callback.ResultCallback;

/**
 * The favourites tab's view model, over {@link FavouriteGameRepository}: the user's favourite games, and turning
 * a game's favourite mark on or off.
 */
public class MyFavouriteGameViewModel extends AbsViewModel<FavouriteGameRepository> {

    public MyFavouriteGameViewModel(@NonNull Application application) {
        super(application);
    }

    public void getFavouriteGameList(int page, int pageCount, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadFavouriteGames(page, pageCount, callback);
        }
    }

    public void toggleFavourite(int gameid, ResultCallback callback) {
        if (pageId != null) {
            pageId.loadGameFavourite(gameid, callback);
        }
    }
}
