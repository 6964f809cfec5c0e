package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new UnifiedActionsModule on every get(), passing the same nine providers in
 * constructor order.
 */
public final class UnifiedActionsModuleFactory implements Factory {

        private Provider2<Context> contextProvider;
        private Provider2<DocListProvider2> accountIdProvider;
        private Provider2<HostActivity> activityProvider;
        private Provider2<AnalyticsLogger> docsAccountProvider;
        private Provider2<DefaultEntryActionPolicy> entrySpecProvider;
        private Provider2<EntryRegistryBinding> preferencesProvider;
        private Provider2<SelectionState> clockProvider;
        private Provider2<AsyncTaskRunner> accountProviderProvider;
        private Provider2<FolderColorResolver> selectionProviderProvider;

        /**
         * Private, so instances come only from create(). Providers are stored without checks, so a
         * null one fails only when get() builds the module, and the message names the index of the
         * first null argument.
         */
        private UnifiedActionsModuleFactory(Provider2<Context> contextProvider, Provider2<DocListProvider2> accountIdProvider,
                                            Provider2<HostActivity> activityProvider, Provider2<AnalyticsLogger>
                                                    docsAccountProvider, Provider2<DefaultEntryActionPolicy>
                                                    entrySpecProvider, Provider2<EntryRegistryBinding>
                                                    preferencesProvider, Provider2<SelectionState> clockProvider, Provider2<AsyncTaskRunner> accountProviderProvider, Provider2<FolderColorResolver> selectionProviderProvider) {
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
         * Each position has its own provider type, so passing arguments in the wrong order fails
         * to compile rather than wiring the wrong provider.
         */
        public static Factory<UnifiedActionsModule> create(Provider2<Context> contextProvider,
                                                           Provider2<DocListProvider2> accountIdProvider,
                                                           Provider2<HostActivity> activityProvider,
                                                           Provider2<AnalyticsLogger> docsAccountProvider,
                                                           Provider2<DefaultEntryActionPolicy> entrySpecProvider,
                                                           Provider2<EntryRegistryBinding> preferencesProvider,
                                                           Provider2<SelectionState> clockProvider,
                                                           Provider2<AsyncTaskRunner> accountProviderProvider,
                                                           Provider2<FolderColorResolver> selectionProviderProvider) {
            return new UnifiedActionsModuleFactory(contextProvider, accountIdProvider, activityProvider, docsAccountProvider, entrySpecProvider, preferencesProvider, clockProvider, accountProviderProvider, selectionProviderProvider);
        }

        /**
         * Returns Object because the raw Factory type is implemented. Nothing is cached, so each
         * call yields a distinct module that shares these providers.
         */
        @Override
        public final Object get() {
            return new UnifiedActionsModule(contextProvider, accountIdProvider, activityProvider, docsAccountProvider, entrySpecProvider, preferencesProvider, clockProvider, accountProviderProvider, selectionProviderProvider);
        }
    }
