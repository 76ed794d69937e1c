package checks;

/**
 * Argument checks that fail fast on null.
 */
public class NullChecks {

    /**
     * Returns the reference, or throws a NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
