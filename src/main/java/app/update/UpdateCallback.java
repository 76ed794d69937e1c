package app.update;

/**
 * What a {@link VersionUpdater} made with it tells of the update.
 */
public interface UpdateCallback {
}
