/*
 * Fills the ten dependency fields of a give-access intent service from ten providers. The
 * constructor only stores the providers. Each call to injectMembers asks every provider for a
 * value once and writes it into the service, so a provider that hands out new instances gives each
 * injected service its own copies. Injection has to run before the service reads any of these
 * fields.
 */
package unnamed;

import com.google.android.apps.docs.notification.guns.GiveAccessIntentService;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

public final class GiveAccessIntentServiceMembersInjector implements MembersInjector<GiveAccessIntentService> {
    private Provider<NotificationController> accountsProvider;
    private Provider<NotificationBuilder> notificationsProvider;
    private Provider<EntryRepository> notificationStoreProvider;
    private Provider<DefaultEntryActionPolicy> preferencesProvider;
    private Provider<FeatureChecker> threadProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<SharingService> tasksProvider;
    private Provider<NotificationIdGenerator> syncProvider;
    private Provider<CommonTextRenderer> actionProvider;
    private Provider<FlagStore> contextProvider;

    /**
     * The providers are kept as given and none is called here, so no value is resolved until
     * injection.
     */
    public GiveAccessIntentServiceMembersInjector(final Provider<NotificationController> accountsProvider, final Provider<NotificationBuilder> notificationsProvider, final Provider<EntryRepository> notificationStoreProvider, final Provider<DefaultEntryActionPolicy> preferencesProvider, final Provider<FeatureChecker> threadProvider, final Provider<Connectivity> connectivityProvider, final Provider<SharingService> tasksProvider, final Provider<NotificationIdGenerator> syncProvider, final Provider<CommonTextRenderer> actionProvider, final Provider<FlagStore> contextProvider) {
        this.accountsProvider = accountsProvider;
        this.notificationsProvider = notificationsProvider;
        this.notificationStoreProvider = notificationStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.threadProvider = threadProvider;
        this.connectivityProvider = connectivityProvider;
        this.tasksProvider = tasksProvider;
        this.syncProvider = syncProvider;
        this.actionProvider = actionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final void injectMembers(final GiveAccessIntentService giveAccessIntentService) {
        // A null target fails at once with an explicit message, before any provider is asked for a
        // value.
        if (giveAccessIntentService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider field names do not line up with the service fields, and the pairing comes
        // only from this list. For example, accountsProvider fills notificationStore,
        // preferencesProvider fills accessChecker and contextProvider fills timeoutProvider. When
        // adding a dependency, edit the constructor and this list together.
        giveAccessIntentService.notificationStore = this.accountsProvider.get();
        giveAccessIntentService.notificationFactory = this.notificationsProvider.get();
        giveAccessIntentService.entryLoader = this.notificationStoreProvider.get();
        giveAccessIntentService.accessChecker = this.preferencesProvider.get();
        giveAccessIntentService.flagReader = this.threadProvider.get();
        giveAccessIntentService.connectivity = this.connectivityProvider.get();
        giveAccessIntentService.aclUpdater = this.tasksProvider.get();
        giveAccessIntentService.idAllocator = this.syncProvider.get();
        giveAccessIntentService.displayNameResolver = this.actionProvider.get();
        giveAccessIntentService.timeoutProvider = this.contextProvider.get();
    }
}
