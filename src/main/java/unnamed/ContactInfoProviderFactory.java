/*
 * Dagger factory that builds a new ContactInfoProvider on each get(). It passes the Context and
 * ContactInfoFetcher from their providers and the error reporter as a lazy handle.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ContactInfoProviderFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<ContactInfoFetcher> contactInfoFetcherProvider;
    private Provider<ErrorReporter> errorReporterProvider;
    private Provider<ContextHolder> contextHolderProvider;

    public ContactInfoProviderFactory(Provider<Context> contextProvider, Provider<ContactInfoFetcher> contactInfoFetcherProvider, Provider<ContextHolder> contextHolderProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.contextProvider = contextProvider;
        this.contactInfoFetcherProvider = contactInfoFetcherProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        ContactInfoFetcher contactInfoFetcher = contactInfoFetcherProvider.get();
        contextHolderProvider.get();
        // DoubleCheck.lazy defers creating the ErrorReporter until its first get() and then
        // returns that same instance, so a provider that reports nothing never builds one.
        return new ContactInfoProvider(context, contactInfoFetcher, DoubleCheck.lazy(errorReporterProvider));
    }
}
