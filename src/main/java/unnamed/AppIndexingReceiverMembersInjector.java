/*
 * Dagger members injector that fills the receiver's indexer field with an AppIndexingOperations
 * from its provider.
 */
package unnamed;

import com.google.android.apps.docs.appindexing.AppIndexingReceiver;

import dagger.MembersInjector;

public final class AppIndexingReceiverMembersInjector implements MembersInjector {
    private Provider<AppIndexingOperations> operationsProvider;

    public AppIndexingReceiverMembersInjector(Provider<AppIndexingOperations> provider) {
        this.operationsProvider = provider;
    }

    @Override
    public final void injectMembers(Object obj) {
        AppIndexingReceiver appIndexingReceiver = (AppIndexingReceiver) obj;
        if (appIndexingReceiver == null) {
            // A null receiver throws before the provider is read, so no operations object is
            // requested for it.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        appIndexingReceiver.indexer = this.operationsProvider.get();
    }
}
