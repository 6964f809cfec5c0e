package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ContactInfoProviderFactory implements Factory {
    private Provider2<Context> contextProvider;
    private Provider2<ContactInfoFetcher> contactInfoFetcherProvider;
    private Provider2<ErrorReporter> errorReporterProvider;
    private Provider2<ContextHolder10> contextHolderProvider;

    public ContactInfoProviderFactory(Provider2<Context> contextProvider, Provider2<ContactInfoFetcher> contactInfoFetcherProvider, Provider2<ContextHolder10> contextHolderProvider, Provider2<ErrorReporter> errorReporterProvider) {
        this.contextProvider = contextProvider;
        this.contactInfoFetcherProvider = contactInfoFetcherProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    /**
     * Builds a new provider on every call. The error reporter is wrapped so it is created once,
     * lazily.
     */
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        ContactInfoFetcher contactInfoFetcher = contactInfoFetcherProvider.get();
        // Called only for its side effect. The holder is not passed to the provider.
        contextHolderProvider.get();
        return new ContactInfoProvider(context, contactInfoFetcher, DoubleCheck.b(errorReporterProvider));
    }
}
