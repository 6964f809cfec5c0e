/*
 * Dagger factory that builds a new ContentUriIntentStarter on each get(), taking one value from
 * each of its four providers in constructor order.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class ContentUriIntentStarterFactory implements Factory {
    private Provider<Activity> activityProvider;
    private Provider<MimeTypeRegistry> mimeTypeCheckerProvider;
    private Provider<DataProvider> permissionCheckerProvider;
    private Provider<DownloadManagerProvider> settingsProvider;

    @Override
    public final Object get() {
        // Nothing is cached here, so every call yields a separate starter; whether its
        // dependencies are shared depends on the providers passed in.
        return new ContentUriIntentStarter(this.activityProvider.get(), this.mimeTypeCheckerProvider.get(), this.permissionCheckerProvider.get(), this.settingsProvider.get());
    }

    public ContentUriIntentStarterFactory(Provider<Activity> activityProvider, Provider<MimeTypeRegistry> mimeTypeCheckerProvider, Provider<DataProvider> permissionCheckerProvider, Provider<DownloadManagerProvider> settingsProvider) {
        this.activityProvider = activityProvider;
        this.mimeTypeCheckerProvider = mimeTypeCheckerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.settingsProvider = settingsProvider;
    }
}
