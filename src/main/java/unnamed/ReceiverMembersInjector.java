/*
 * Dagger members injector that fills a NotificationChannelReceiver's flags field from a
 * FeatureChecker provider. A null target throws NullPointerException, and any other object type
 * fails the cast.
 */
package unnamed;

import com.google.android.apps.docs.notification.common.NotificationChannelReceiver;

import dagger.MembersInjector;

public final class ReceiverMembersInjector implements MembersInjector {
    private Provider<FeatureChecker> provider;

    public ReceiverMembersInjector(Provider<FeatureChecker> provider) {
        this.provider = provider;
    }

    @Override
    public final void injectMembers(Object obj) {
        NotificationChannelReceiver notificationChannelReceiver = (NotificationChannelReceiver) obj;
        if (notificationChannelReceiver == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection. Whether each receiver gets its own checker
        // depends on how the provider is bound.
        notificationChannelReceiver.flags = this.provider.get();
    }
}
