/*
 * Dagger members injector that fills three fields of a NotificationIntentService, the action
 * handler, entry store and intent factory, calling get on each provider again for every injection.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.notification.impl.NotificationIntentService;

import dagger.MembersInjector;

public final class NotificationIntentServiceInjector implements MembersInjector {
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider<NotificationController> storeProvider;
    private Provider<IntentFactory> workerProvider;

    public NotificationIntentServiceInjector(Provider<NotificationController> storeProvider, Provider<EntryRepository<EntrySpec>> entrySpecProvider, Provider<IntentFactory> workerProvider) {
        this.storeProvider = storeProvider;
        this.entrySpecProvider = entrySpecProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        NotificationIntentService notificationIntentService = (NotificationIntentService) obj;
        // A null target fails here with a clear message before any provider runs; an object of
        // another type has already failed at the cast.
        if (notificationIntentService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        notificationIntentService.notificationActionHandler = this.storeProvider.get();
        notificationIntentService.entryStore = this.entrySpecProvider.get();
        notificationIntentService.intentFactory = this.workerProvider.get();
    }
}
