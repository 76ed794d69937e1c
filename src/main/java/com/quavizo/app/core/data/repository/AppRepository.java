package com.quavizo.app.core.data.repository;

import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.InitMoreVo;
import com.quavizo.app.core.data.model.theme.MainThemeVo;
import com.quavizo.app.core.data.model.version.VersionVo;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import callback.ResultCallback;
import io.reactivex.Flowable;

/**
 * The app's own data: its newest release, the start-up data and the home theme.
 */
public class AppRepository extends BaseRepository {

    public void getAppVersion(ResultCallback callback) {
        request(apiService::getVersion, VersionVo.class, callback);
    }

    /** The start-up data of /index/init_more, such as the dual-open plugin. */
    public void getIndexAdditionalData(ResultCallback callback) {
        request(apiService::getIndexAdditionalData, InitMoreVo.class, callback);
    }

    /** The theme of /index/theme: the tab icons and colours, in its {@code data}. */
    public void getIndexTheme(ResultCallback callback) {
        request(apiService::getIndexTheme, MainThemeVo.class, callback);
    }

    /** Calls {@code call} with no parameters of its own and gives its reply to {@code callback} as a {@code type}. */
    private void request(Function<String, Flowable<BaseResponseVo>> call, Class<?> type, ResultCallback callback) {
        Map<String, String> params = new TreeMap<>();
        send(call.apply(signParams(params)), params, type, callback);
    }
}
