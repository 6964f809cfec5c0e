/*
 * Dagger factory for UnifiedActionsModule. create stores the nine providers, and each get builds a
 * fresh module from them in constructor order. No null check happens here, so a null provider only
 * fails when get reaches the module constructor.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Implements the raw Factory, so get returns Object, while create exposes the instance as
 * Factory<UnifiedActionsModule>.
 */
public final class UnifiedActionsModuleFactory implements Factory {

        /**
         * Each field is passed unchanged to the module on every get.
         */
        private Provider<Context> contextProvider;
        private Provider<FragmentTransactionSafeWatcher> accountIdProvider;
        private Provider<HostActivity> activityProvider;
        private Provider<AnalyticsLogger> docsAccountProvider;
        private Provider<DefaultEntryActionPolicy> entrySpecProvider;
        private Provider<EntryRegistryBinding> preferencesProvider;
        private Provider<SelectionState> clockProvider;
        private Provider<AsyncTaskRunner> accountProviderProvider;
        private Provider<FolderColorResolver> selectionProviderProvider;

        /**
         * Private, so instances come only through create.
         */
        private UnifiedActionsModuleFactory(Provider<Context> contextProvider, Provider<FragmentTransactionSafeWatcher> accountIdProvider,
                                            Provider<HostActivity> activityProvider, Provider<AnalyticsLogger>
                                                    docsAccountProvider, Provider<DefaultEntryActionPolicy>
                                                    entrySpecProvider, Provider<EntryRegistryBinding>
                                                    preferencesProvider, Provider<SelectionState> clockProvider, Provider<AsyncTaskRunner> accountProviderProvider, Provider<FolderColorResolver> selectionProviderProvider) {
            this.contextProvider = contextProvider;
            this.accountIdProvider = accountIdProvider;
            this.activityProvider = activityProvider;
            this.docsAccountProvider = docsAccountProvider;
            this.entrySpecProvider = entrySpecProvider;
            this.preferencesProvider = preferencesProvider;
            this.clockProvider = clockProvider;
            this.accountProviderProvider = accountProviderProvider;
            this.selectionProviderProvider = selectionProviderProvider;
        }

        /**
         * Stores its arguments as they are; a null provider is not rejected here. It surfaces on
         * the first get, when the module constructor throws with that argument's index, for
         * example index 9 for selectionProviderProvider.
         */
        public static Factory<UnifiedActionsModule> create(Provider<Context> contextProvider,
                                                           Provider<FragmentTransactionSafeWatcher> accountIdProvider,
                                                           Provider<HostActivity> activityProvider,
                                                           Provider<AnalyticsLogger> docsAccountProvider,
                                                           Provider<DefaultEntryActionPolicy> entrySpecProvider,
                                                           Provider<EntryRegistryBinding> preferencesProvider,
                                                           Provider<SelectionState> clockProvider,
                                                           Provider<AsyncTaskRunner> accountProviderProvider,
                                                           Provider<FolderColorResolver> selectionProviderProvider) {
            // The order here must match the private constructor's parameters, which have the same
            // order as the module's constructor.
            return new UnifiedActionsModuleFactory(contextProvider, accountIdProvider, activityProvider, docsAccountProvider, entrySpecProvider, preferencesProvider, clockProvider, accountProviderProvider, selectionProviderProvider);
        }

        @Override
        public final Object get() {
            // Each call creates a separate module, and all of them share the same provider objects
            // because the references are passed as they are.
            return new UnifiedActionsModule(contextProvider, accountIdProvider, activityProvider, docsAccountProvider, entrySpecProvider, preferencesProvider, clockProvider, accountProviderProvider, selectionProviderProvider);
        }
    }
