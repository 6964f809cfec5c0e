/*
 * Creates a new EntryLoadParams on each get call. The tracker, account name and context providers
 * are resolved at that moment, so each instance reflects the current bindings and starts with a
 * zero timestamp and a false flag.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class EntryLoadParamsFactory implements Factory<EntryLoadParams> {
    private Provider<UiEventTracker> trackerProvider;
    private Provider<String> accountNameProvider;
    private Provider<Context> contextProvider;

    public EntryLoadParamsFactory(Provider<UiEventTracker> trackerProvider, Provider<String> accountNameProvider, Provider<Context> contextProvider) {
        this.trackerProvider = trackerProvider;
        this.accountNameProvider = accountNameProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final EntryLoadParams get() {
        return new EntryLoadParams(this.trackerProvider.get(), this.accountNameProvider.get(), this.contextProvider.get());
    }
}
