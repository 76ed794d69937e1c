package tracker;

import com.lzy.okgo.model.Progress;
import com.quavizo.app.core.data.model.game.GameExtraVo;

import java.util.HashMap;
import java.util.Map;

/**
 * The downloads of games still running, by game id: the latest progress of each, dropped when the download fails
 * or is removed.
 */
public class DownloadTracker {

    private static final DownloadTracker INSTANCE = new DownloadTracker();

    private final Map<Integer, Progress> running = new HashMap<>();

    public static DownloadTracker getInstance() {
        return INSTANCE;
    }

    /** Keeps {@code progress} as the latest of its game's download (the game is its extra1, a GameExtraVo). */
    public synchronized void update(Progress progress) {
        if (progress.extra1 instanceof GameExtraVo) {
            running.put(((GameExtraVo) progress.extra1).getGameid(), progress);
        }
    }

    /** Forgets the download of game {@code gameid}. */
    public synchronized void remove(int gameid) {
        running.remove(gameid);
    }
}
