package com.quavizo.app.core.data.repository.bipartition;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.util.Map;
import java.util.TreeMap;

import scheduler.SchedulerProvider;

/**
 * The dual-open space's requests: the report of a finished game download.
 */
public class BipartitionRepository extends BaseRepository {

    /**
     * Reports that the download record {@code id} (of type {@code type}) of game {@code gameid} finished after
     * {@code downloadTime} ms of downloading: /game/download_log. Nothing waits for the answer.
     */
    public void reportDownloadTime(int id, int type, long downloadTime, int gameid) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        params.put("download_time", String.valueOf(downloadTime));
        params.put("gameid", String.valueOf(gameid));
        addDisposable(apiService.getGameDownloadLog(signParams(params))
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                    }
                }));
    }
}
