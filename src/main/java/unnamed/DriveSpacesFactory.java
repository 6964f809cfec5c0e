package unnamed;

import dagger.internal.Factory;

/**
 * Supplies the Drive "spaces" the feeds list ({@link DriveModule#provideAppNames}, "drive,photos"):
 * the String that {@link DocListFeedTaskFactory} (clientId) and {@link SyncAlgorithmFactory}
 * (syncTag) take, and that the file list requests send as their spaces parameter.
 */
public final class DriveSpacesFactory implements Factory {
    public static final DriveSpacesFactory INSTANCE = new DriveSpacesFactory();

    @Override
    public final Object get() {
        String spaces = DriveModule.provideAppNames();
        if (spaces == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return spaces;
    }
}
