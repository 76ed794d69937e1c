/*
 * Keeps no state and makes no decisions. Each method checks the inherited repository field pageId
 * and forwards its arguments in the same order, so any validation or paging logic sits in the
 * repository or the calling screen. When pageId is null, the call returns silently and the
 * screen's loading state is left to the caller.
 */
package com.quavizo.app.core.vm.game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.quavizo.app.core.data.repository.game.GameRepository;

import java.util.Map;

import callback.ResultCallback;

/**
 * The game screens' view model: each call goes to the same-named {@link GameRepository} request, and is dropped,
 * with no callback, when there is no repository.
 */
public class GameViewModel extends AbsViewModel<GameRepository> {

    /**
     * pageId is not assigned in this class; it comes from AbsViewModel.
     */
    public GameViewModel(@NonNull Application application) {
        super(application);
    }

    public void applyGame(String gameName, ResultCallback callback) {
        if (pageId != null) {
            pageId.applyGame(gameName, callback);
        }
    }

    public void gameH5List(ResultCallback callback) {
        if (pageId != null) {
            pageId.gameH5List(callback);
        }
    }

    public void gameSelectionList(ResultCallback callback) {
        if (pageId != null) {
            pageId.gameSelectionList(callback);
        }
    }

    /**
     * The ranking filter is whatever map the caller builds.
     */
    public void getRanking(Map<String, String> params, ResultCallback callback) {
        if (pageId != null) {
            pageId.getRanking(params, callback);
        }
    }

    public void getGameInfo(int gameId, ResultCallback callback) {
        if (pageId != null) {
            pageId.getGameInfo(gameId, callback);
        }
    }

    /**
     * Only a page number is sent; the page size is not chosen here.
     */
    public void getRefundRecords(int page, ResultCallback callback) {
        if (pageId != null) {
            pageId.getRefundRecords(page, callback);
        }
    }

    public void getServerList(int gameId, ResultCallback callback) {
        if (pageId != null) {
            pageId.getServerList(gameId, callback);
        }
    }

    public void getGameGiftList(int gameId, ResultCallback callback) {
        if (pageId != null) {
            pageId.getGameGiftList(gameId, callback);
        }
    }

    /**
     * The gift is identified by a String id here.
     */
    public void receiveGiftCard(int gameId, String giftId, ResultCallback callback) {
        if (pageId != null) {
            pageId.receiveGiftCard(gameId, giftId, callback);
        }
    }

    /**
     * Redeeming takes an int card id.
     */
    public void redeemGiftCard(int gameId, int cardId, ResultCallback callback) {
        if (pageId != null) {
            pageId.redeemGiftCard(gameId, cardId, callback);
        }
    }

    /**
     * Unlike the other game calls, the game id here is a String.
     */
    public void getUserGiftBagState(String gameId, ResultCallback callback) {
        if (pageId != null) {
            pageId.getUserGiftBagState(gameId, callback);
        }
    }

    /**
     * Paged by page number only, per game.
     */
    public void getCommentList(int gameId, int page, ResultCallback callback) {
        if (pageId != null) {
            pageId.getCommentList(gameId, page, callback);
        }
    }

    public void likeComment(int cid, ResultCallback callback) {
        if (pageId != null) {
            pageId.likeComment(cid, callback);
        }
    }

    public void getCommentInfo(int cid, ResultCallback callback) {
        if (pageId != null) {
            pageId.getCommentInfo(cid, callback);
        }
    }

    /**
     * Content and the pics string are forwarded as given, with no encoding or checks here.
     */
    public void replyComment(int cid, String content, String pics, ResultCallback callback) {
        if (pageId != null) {
            pageId.replyComment(cid, content, pics, callback);
        }
    }

    public void getUserReserveList(int page, ResultCallback callback) {
        if (pageId != null) {
            pageId.getUserReserveList(page, callback);
        }
    }

    /**
     * Takes only the game id; no page or extra options are passed.
     */
    public void gameAppointment(int gameId, ResultCallback callback) {
        if (pageId != null) {
            pageId.gameAppointment(gameId, callback);
        }
    }
}
