/*
 * Dagger members injector for NotificationPreferencesActivity. It assigns the account lookup, menu
 * helper and activity result handler fields from their providers, and calls get on all five
 * providers once per injection in a fixed order.
 */
package unnamed;

import com.google.android.apps.docs.notification.impl.NotificationPreferencesActivity;

import dagger.MembersInjector;

public final class NotificationPreferencesActivity_MembersInjector implements MembersInjector {
    private Provider<SyncAccountTracker> authProvider;
    private Provider<IntentUtils> dialogProvider;
    private Provider<NotificationPreferenceController> navigatorProvider;
    private Provider<ActionBarView> analyticsProvider;
    private Provider<FlagStore> preferencesProvider;

    public NotificationPreferencesActivity_MembersInjector(Provider<SyncAccountTracker> authProvider, Provider<FlagStore> preferencesProvider, Provider<ActionBarView> analyticsProvider, Provider<NotificationPreferenceController> navigatorProvider, Provider<IntentUtils> dialogProvider) {
        this.authProvider = authProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        NotificationPreferencesActivity notificationPreferencesActivity = (NotificationPreferencesActivity) obj;
        // A null target stops here with a NullPointerException, before any provider is called.
        if (notificationPreferencesActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get anew, so whether values are shared between activities depends
        // on the providers' scope.
        notificationPreferencesActivity.accountLookup = this.authProvider.get();
        this.preferencesProvider.get();
        notificationPreferencesActivity.menuHelper = this.analyticsProvider.get();
        notificationPreferencesActivity.activityResultHandler = this.navigatorProvider.get();
        this.dialogProvider.get();
    }
}
