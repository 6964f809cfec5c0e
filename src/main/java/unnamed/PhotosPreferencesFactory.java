/*
 * Creates PhotosPreferences objects for dependency injection: each get builds a new instance from
 * the providers and then runs the members injector on it.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.photos.PsynchoConfigurationAccessor;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PhotosPreferencesFactory implements Factory {
    public PhotosPreferencesFactory(final MembersInjector<PhotosPreferences> membersInjector, final Provider<AccountId> accountProvider, final Provider<Activity> activityProvider, final Provider<FeatureChecker> featureCheckerProvider, final Provider<PsynchoConfigurationAccessor> configAccessorProvider, final Provider<UiAnalyticsTracker> trackerProvider) {
        this.membersInjector = membersInjector;
        this.accountProvider = accountProvider;
        this.activityProvider = activityProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.configAccessorProvider = configAccessorProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        final MembersInjector<PhotosPreferences> injector = this.membersInjector;
        // The account provider is passed as is rather than as its current value, so
        // PhotosPreferences reads the account whenever it calls get, in onCreatePreferences and in
        // its tasks. The activity, feature checker, config accessor and tracker are resolved once
        // here.
        final PhotosPreferences photosPreferences = new PhotosPreferences(this.accountProvider, this.activityProvider.get(), this.featureCheckerProvider.get(), this.configAccessorProvider.get(), this.trackerProvider.get());
        // Injection runs on the fully built object, after the constructor has set its fields.
        injector.injectMembers(photosPreferences);
        return photosPreferences;
    }

    private MembersInjector<PhotosPreferences> membersInjector;
    private Provider<AccountId> accountProvider;
    private Provider<Activity> activityProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<PsynchoConfigurationAccessor> configAccessorProvider;
    private Provider<UiAnalyticsTracker> trackerProvider;
}
