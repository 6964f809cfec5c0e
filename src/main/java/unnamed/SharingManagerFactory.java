package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

/**
 * Dagger factory; each get() builds a new AclRepository from the current provider values.
 */
public final class SharingManagerFactory implements Factory
{
  private Provider2<SharingService> serviceProvider;
  private Provider2<ContactInfoProvider> accountProvider;
  private Provider2<Connectivity> connectivityProvider;
    private Provider2<EntryExecutor> executorProvider;

    public SharingManagerFactory(Provider2<SharingService> serviceProvider, Provider2<ContactInfoProvider> accountProvider, Provider2<Connectivity> connectivityProvider, Provider2<EntryExecutor> executorProvider) {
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
