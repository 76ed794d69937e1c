package statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts click statistics in memory: per game type and event id, and per type, id and position.
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private final Map<String, Integer> counts = new HashMap<>();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    /** Counts one click of event id under the game type. */
    public void addStatistics(int type, int id) {
        increment(type + "_" + id);
    }

    /** Counts one click of event id under the game type at the given 1-based index. */
    public void addStatisticsWithIndex(int type, int id, int index) {
        increment(type + "_" + id + "_" + index);
    }

    /** Counts one event id under the game type at the given position. */
    public void addEvent(int type, int id, int position) {
        increment(type + "_" + id + "_" + position);
    }

    private synchronized void increment(String key) {
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
    }
}
