package listener;

/**
 * Outcome of a check that returns no data: onSuccess when it passed, onError with the reason when it did not.
 */
public interface StatusCallback {

    void onSuccess();

    void onError(String message);
}
