package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.photos.PsynchoConfigurationAccessor;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Injection factory for PhotosPreferences. The account provider is passed through as is, not
 * resolved, so the account is read later on each use.
 */
public final class PhotosPreferencesFactory implements Factory {
    public PhotosPreferencesFactory(final MembersInjector<PhotosPreferences> membersInjector, final Provider2<AccountId> accountProvider, final Provider2<Activity> activityProvider, final Provider2<FeatureChecker> featureCheckerProvider, final Provider2<PsynchoConfigurationAccessor> configAccessorProvider, final Provider2<UiAnalyticsTracker> trackerProvider) {
        this.membersInjector = membersInjector;
        this.accountProvider = accountProvider;
        this.activityProvider = activityProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.configAccessorProvider = configAccessorProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Every call builds a new instance with the constructor and then injects its members.
     */
    @Override
    public final Object get() {
        final MembersInjector<PhotosPreferences> injector = this.membersInjector;
        // Provider results are cast to each parameter type. The providers must match the
        // constructor's parameter order.
        final PhotosPreferences photosPreferences = new PhotosPreferences(this.accountProvider, (Activity)this.activityProvider.get(), (FeatureChecker)this.featureCheckerProvider.get(), (PsynchoConfigurationAccessor)this.configAccessorProvider.get(), (UiAnalyticsTracker)this.trackerProvider.get());
        injector.injectMembers(photosPreferences);
        return (PhotosPreferences) photosPreferences;
    }

    private MembersInjector<PhotosPreferences> membersInjector;
    private Provider2<AccountId> accountProvider;
    private Provider2<Activity> activityProvider;
    private Provider2<FeatureChecker> featureCheckerProvider;
    private Provider2<PsynchoConfigurationAccessor> configAccessorProvider;
    private Provider2<UiAnalyticsTracker> trackerProvider;
}
