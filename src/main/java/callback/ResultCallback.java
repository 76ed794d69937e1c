package callback;

/**
 * Callback of a request: onBefore when it starts, onSuccess or onFailure with the result, then onAfter.
 */
public abstract class ResultCallback<T> {

    public void onBefore() {
    }

    public abstract void onSuccess(T data);

    public void onFailure(String msg) {
    }

    public void onAfter() {
    }
}
