package com.quavizo.app.core.data.repository.game;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.comment.CommentInfoVo;
import com.quavizo.app.core.data.model.forum.UserGiftBagStateVo;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GameHtmlItemVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.GameSelectionItemVo;
import com.quavizo.app.core.data.model.game.GameServerDataVo;
import com.quavizo.app.core.data.model.game.GetCardInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameDetailInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.refund.RefundRecordListVo;
import com.quavizo.app.core.data.model.user.UserReserveVo;
import com.quavizo.app.network.ApiService;

import java.util.Map;
import java.util.TreeMap;

import app.network.ApiClient;
import callback.ResultCallback;

/**
 * The game requests: the game lists (filtered, H5, curated, rankings), a game's servers and gift packs, taking and
 * redeeming a gift card, the review state that unlocks the review gift, asking for a game to be added, a game's
 * comments (listing, liking, replying), one game's information and the user's refunds.
 */
public class GameRepository extends BaseRepository {

    /** Asks for the game named {@code gameName} to be added to the platform (/game/apply_game). */
    public void applyGame(String gameName, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gamename", gameName);
        send(apiService.applyGame(signParams(params)), params, BaseVo.class, callback);
    }

    /** A page of games filtered by the one key {@code params} carries, in its order (/game/list). */
    public void getGameList(Map<String, String> params, ResultCallback callback) {
        Map<String, String> sorted = new TreeMap<>(params);
        send(apiService.getGameList(signParams(sorted)), sorted, GameListVo.class, callback);
    }

    /** The H5 games page: cover banners, curated and new games (/game/h5_list). */
    public void gameH5List(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getGameH5List(signParams(params)), params, GameHtmlItemVo.class, callback);
    }

    /** The curated new games with their cover banner (/game/selection_list). */
    public void gameSelectionList(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getGameSelectionList(signParams(params)), params, GameSelectionItemVo.class, callback);
    }

    /** A ranking: the one of {@code params}' "type", or the server's first when it has none (/game/ranking). */
    public void getRanking(Map<String, String> params, ResultCallback callback) {
        Map<String, String> sorted = new TreeMap<>(params);
        send(apiService.getGameRanking(signParams(sorted)), sorted, MainGameRankDataVo.class, callback);
    }

    /** The game {@code gameId}, for its detail page (/game/info). */
    public void getGameInfo(int gameId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameId));
        send(apiService.getGameInfo(signParams(params)), params, GameDetailInfoVo.class, callback);
    }

    /** A page of the signed-in user's refunds (/refund/detail; the "page" key is this project's own). */
    public void getRefundRecords(int page, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        send(apiService.getRefundDetail(signParams(params)), params, RefundRecordListVo.class, callback);
    }

    /** The servers of the game {@code gameId} and their opening times (/game/server). */
    public void getServerList(int gameId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameId));
        send(apiService.getGameServer(signParams(params)), params, GameServerDataVo.class, callback);
    }

    /** The gift packs of the game {@code gameId}, with what the signed-in user took of them (/game/benefit). */
    public void getGameGiftList(int gameId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameId));
        send(apiService.getGameBenefit(signParams(params)), params, GameGiftItemVo.class, callback);
    }

    /** Takes a card of the gift pack {@code giftId} of the game {@code gameId} (/user_assets/get_card). */
    public void receiveGiftCard(int gameId, String giftId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameId));
        params.put("id", giftId);
        send(apiService.getUserAssetsCard(signParams(params)), params, GetCardInfoVo.class, callback);
    }

    /**
     * Redeems a code of the gift pack whose card id is {@code cardId} once none is left to take: one already given
     * out, which the user may try (/user_assets/get_card with "cardid" in place of the gift's "id").
     */
    public void redeemGiftCard(int gameId, int cardId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameId));
        params.put("cardid", String.valueOf(cardId));
        send(apiService.getUserAssetsCard(signParams(params)), params, GetCardInfoVo.class, callback);
    }

    /**
     * Whether the signed-in user reviewed the game {@code gameId} in the forum ("none" when not), which the review
     * gift asks for (/forum.topic/user_state, on the forum's server).
     */
    public void getUserGiftBagState(String gameId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("api", "forum.topic");
        params.put("gameid", gameId);
        ApiService forumService = ApiClient.getInstance().createService("https://forum-api.example/", ApiService.class);
        send(forumService.getForumTopicUserState(signParams(params)), params, UserGiftBagStateVo.class, callback);
    }

    /** A page of the signed-in user's reservations (/game/reserve_list). */
    public void getUserReserveList(int page, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        send(apiService.getGameReserveList(signParams(params)), params, UserReserveVo.class, callback);
    }

    /** Reserves the game {@code gameId} for the signed-in user, or cancels its reservation (/game/reserve). */
    public void gameAppointment(int gameId, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameId));
        send(apiService.reserveGame(signParams(params)), params, GameAppointmentOpVo.class, callback);
    }

    /** The page {@code page} of the comments on the game {@code gameId} (/comment/list). */
    public void getCommentList(int gameId, int page, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gameid", String.valueOf(gameId));
        params.put("page", String.valueOf(page));
        send(apiService.getCommentList(signParams(params)), params, CommentInfoVo.class, callback);
    }

    /** Likes the comment {@code cid}, or takes the like back (/comment/like). */
    public void likeComment(int cid, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        send(apiService.likeComment(signParams(params)), params, BaseVo.class, callback);
    }

    /** The comment {@code cid}, or the one holding the reply {@code cid}, with its replies (/comment/info). */
    public void getCommentInfo(int cid, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        send(apiService.getCommentInfo(signParams(params)), params, CommentInfoVo.class, callback);
    }

    /**
     * Replies {@code content}, with the pictures {@code pics} (may be empty), to the comment {@code cid}
     * (/comment/reply).
     */
    public void replyComment(int cid, String content, String pics, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("cid", String.valueOf(cid));
        params.put("content", content);
        params.put("pics", pics);
        send(apiService.replyComment(signParams(params)), params, BaseVo.class, callback);
    }
}
