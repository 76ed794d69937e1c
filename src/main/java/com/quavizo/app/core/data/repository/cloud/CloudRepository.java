package com.quavizo.app.core.data.repository.cloud;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.cloud.CloudCourseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.VeTokenVo;

import java.util.Map;
import java.util.TreeMap;

import callback.ResultCallback;

/**
 * The cloud hang-up ("云挂机") requests: the games, tutorial and notices of its guide, the cloud account a hang-up plays with, and the start and end of a hang-up.
 */
public class CloudRepository extends BaseRepository {

    /** The cloud account (ak, sk, token) for the hang-up {@code gid}: /cloud_volcengine/getkey. */
    public void getVeToken(String gid, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("gid", gid);
        send(apiService.getVolcengineCloudKey(signParams(params)), params, VeTokenVo.class, callback);
    }

    /** Starts the hang-up {gid, gameid, reserved_id} on its cloud device: /cloud_volcengine/start. */
    public void startHangup(Map<String, String> params, ResultCallback callback) {
        send(apiService.startVolcengine(signParams(params)), params, BaseVo.class, callback);
    }

    /** Ends the hang-up {gid}, whose cloud device has dropped out: /cloud_volcengine/outof. */
    public void exitHangup(Map<String, String> params, ResultCallback callback) {
        send(apiService.getVolcengineOutof(signParams(params)), params, BaseVo.class, callback);
    }

    /** The games that can hang up on a cloud device: /cloud_volcengine/gamelist. */
    public void getGameList(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getVolcengineGameList(signParams(params)), params, GameListVo.class, callback);
    }

    /** The hang-up tutorial: /cloud_volcengine/faq. */
    public void getCourse(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getVolcengineFaq(signParams(params)), params, CloudCourseVo.class, callback);
    }

    /** The hang-up notices, texts in the reply's data: /cloud/faq. */
    public void getNotices(ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(apiService.getCloudFaq(signParams(params)), params, BaseResponseVo.class, callback);
    }
}
