/*
 * Dagger factory that builds a new AclRepository on each get. On every call it resolves each of
 * its four providers once and passes the results to the constructor in a fixed order: sharing
 * service, contact info provider, connectivity, then entry executor. Reordering the constructor's
 * parameters means updating this call to match.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class SharingManagerFactory implements Factory
{
  private Provider<SharingService> serviceProvider;
  private Provider<ContactInfoProvider> accountProvider;
  private Provider<Connectivity> connectivityProvider;
    private Provider<EntryExecutor> executorProvider;

    public SharingManagerFactory(Provider<SharingService> serviceProvider, Provider<ContactInfoProvider> accountProvider, Provider<Connectivity> connectivityProvider, Provider<EntryExecutor> executorProvider) {
        this.serviceProvider = serviceProvider;
        this.accountProvider = accountProvider;
        this.connectivityProvider = connectivityProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new AclRepository(this.serviceProvider.get(), this.accountProvider.get(), this.connectivityProvider.get(), this.executorProvider.get());
    }
}
