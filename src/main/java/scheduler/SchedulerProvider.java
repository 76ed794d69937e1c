package scheduler;

import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers for repository requests: work on the io scheduler, results on the main thread.
 */
public class SchedulerProvider {

    public static Scheduler io() {
        return Schedulers.io();
    }

    /** Subscribes on the io scheduler and observes on the Android main thread. */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
