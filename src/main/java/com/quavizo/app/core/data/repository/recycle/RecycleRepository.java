package com.quavizo.app.core.data.repository.recycle;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.recycle.XhGameGroupListVo;
import com.quavizo.app.core.data.model.recycle.XhGameListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordListVo;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

/**
 * The user's 小号 (alternate game accounts): the games they have them in, one game's 小号 (deleted or not, to delete
 * or recover), and the records of those handed in for recycling, which can be cancelled.
 */
public class RecycleRepository extends BaseRepository {

    /** A page of the games the user has 小号 in, whose names contain {@code keyword}, in the order {@code sort}. */
    public void loadXhGameList(String sort, String keyword, int page, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("sort", sort);
        map.put("keyword", keyword);
        map.put("page", String.valueOf(page));
        send(apiService.getXhGame(signParams(map)), map, XhGameListVo.class, callback);
    }

    /** A page of "pagecount" of the user's recycle records. */
    public void loadRecycleRecords(int page, int pageCount, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        send(apiService.getRecycleNewCardList(signParams(map)), map, XhRecycleRecordListVo.class, callback);
    }

    /** Cancels the recycling of the record {@code id}, so the 小号 stays the user's. */
    public void cancelRecycle(String id, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        send(apiService.cancelRecycleNewCard(signParams(map)), map, BaseVo.class, callback);
    }

    /** The user's 小号 in the game {@code gameid}: the normal ones and the deleted ones (/xh/list). */
    public void loadXhList(String gameid, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", gameid);
        send(apiService.getXhList(signParams(map)), map, XhGameGroupListVo.class, callback);
    }

    /**
     * Deletes the 小号 {@code xhUid} (/xh/remove), or recovers a deleted one (/xh/recover). It is sent as "xh_uid",
     * the row's own field.
     */
    public void changeXh(String xhUid, boolean remove, ResultCallback callback) {
        Map<String, String> map = new TreeMap<>();
        map.put("xh_uid", xhUid);
        String data = signParams(map);
        send(remove ? apiService.removeXh(data) : apiService.recoverXh(data), map, BaseVo.class, callback);
    }
}
