package com.quavizo.app.network.statistics;

import android.util.Log;

/**
 * Records the app's statistics events (login, register, purchase). No endpoint for them is known,
 * so each event is written to the log under the tag "TsStatistics".
 */
public class TsStatisticsApi {

    private static final TsStatisticsApi INSTANCE = new TsStatisticsApi();

    private TsStatisticsApi() {
    }

    public static TsStatisticsApi getInstance() {
        return INSTANCE;
    }

    /** Records one occurrence of the named event. */
    public void onEvent(String event) {
        Log.i("TsStatistics", event);
    }
}
