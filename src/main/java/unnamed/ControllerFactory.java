/*
 * Dagger factory that assembles a DiscussionSyncer from injected providers. Nothing is resolved at
 * construction. Each get call asks every provider for a value in a fixed order and then builds the
 * DiscussionSyncer from them, so every call yields a new syncer made from whatever each provider
 * returns at that moment. The argument order of that constructor call is the contract with
 * DiscussionSyncer: swapping two values of the same type would still compile but change their
 * meaning.
 */
package unnamed;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;
import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory {
    private Provider<ModelSourceFactory> modelSourceFactoryProvider;
    private Provider<ListenerDispatcher> listenerDispatcherProvider;
    private Provider<DiscussionModel> modelProvider;
    private Provider<DataStoreConfig> dataStoreConfigProvider;
    private Provider<DocumentDiscussionArgs> documentArgsProvider;
    private Provider<ControllerModules> modulesProvider;
    private Provider<DiscussionTracker> executorProvider;
    private Provider<String> stringProvider;
    /**
     * Its value becomes the Boolean argument named flag in the syncer constructor.
     */
    private Provider<Boolean> booleanProvider;
    private Provider<DiscussionModelBridge> bridgeProvider;
    private Provider<EnumStateMonitor<DiscussionMilestone>> milestoneProvider;
    private Provider<UsageTracker> trackerProvider;
    private Provider<CanCommentStatusChecker> checkerProvider;
    private Provider<DiscussionLoader> loaderProvider;
    private Provider<DefaultConstructed> docsProvider;
    private Provider<AclFixerManager> aclFixerManagerProvider;
    private Provider<DiscussionStateController> viewStateProvider;
    private Provider<ConnectivityState> connectivityProvider;
    private Provider<ListenableExecutor> listenableExecutorProvider;
    private Provider<DiscussionService> serviceProvider;
    private Provider<ExecutionChecker> executionCheckerProvider;
    /**
     * Resolved inline in the constructor call as the seventeenth argument, just before the
     * integer.
     */
    private Provider<ModelSourceHolder> modelSourceHolderProvider;
    /**
     * Resolved last, inline, as the final Integer argument.
     */
    private Provider<Integer> integerProvider;

    /**
     * Only stores the twenty-three providers; no provider is called until get.
     */
    public ControllerFactory(Provider<ModelSourceFactory> modelSourceFactoryProvider,
            Provider<ListenerDispatcher> listenerDispatcherProvider,
            Provider<DiscussionModel> modelProvider,
            Provider<DataStoreConfig> dataStoreConfigProvider,
            Provider<DocumentDiscussionArgs> documentArgsProvider,
            Provider<ControllerModules> modulesProvider,
            Provider<DiscussionTracker> executorProvider,
            Provider<String> stringProvider,
            Provider<Boolean> booleanProvider,
            Provider<DiscussionModelBridge> bridgeProvider,
            Provider<EnumStateMonitor<DiscussionMilestone>> milestoneProvider,
            Provider<UsageTracker> trackerProvider,
            Provider<CanCommentStatusChecker> checkerProvider,
            Provider<DiscussionLoader> loaderProvider,
            Provider<DefaultConstructed> docsProvider,
            Provider<AclFixerManager> aclFixerManagerProvider,
            Provider<DiscussionStateController> viewStateProvider,
            Provider<ConnectivityState> connectivityProvider,
            Provider<ListenableExecutor> listenableExecutorProvider,
            Provider<DiscussionService> serviceProvider,
            Provider<ExecutionChecker> executionCheckerProvider,
            Provider<ModelSourceHolder> modelSourceHolderProvider,
            Provider<Integer> integerProvider) {
        this.modelSourceFactoryProvider = modelSourceFactoryProvider;
        this.listenerDispatcherProvider = listenerDispatcherProvider;
        this.modelProvider = modelProvider;
        this.dataStoreConfigProvider = dataStoreConfigProvider;
        this.documentArgsProvider = documentArgsProvider;
        this.modulesProvider = modulesProvider;
        this.executorProvider = executorProvider;
        this.stringProvider = stringProvider;
        this.booleanProvider = booleanProvider;
        this.bridgeProvider = bridgeProvider;
        this.milestoneProvider = milestoneProvider;
        this.trackerProvider = trackerProvider;
        this.checkerProvider = checkerProvider;
        this.loaderProvider = loaderProvider;
        this.docsProvider = docsProvider;
        this.aclFixerManagerProvider = aclFixerManagerProvider;
        this.viewStateProvider = viewStateProvider;
        this.connectivityProvider = connectivityProvider;
        this.listenableExecutorProvider = listenableExecutorProvider;
        this.serviceProvider = serviceProvider;
        this.executionCheckerProvider = executionCheckerProvider;
        this.modelSourceHolderProvider = modelSourceHolderProvider;
        this.integerProvider = integerProvider;
    }

    @Override
    public final Object get() {
        // Providers are called in this order, each once per get call, so any provider that builds
        // its value on demand does so here, before the syncer exists.
        ModelSourceFactory modelSourceFactory = this.modelSourceFactoryProvider.get();
        ListenerDispatcher listenerDispatcher = this.listenerDispatcherProvider.get();
        DiscussionModel model = this.modelProvider.get();
        DataStoreConfig dataStoreConfig = this.dataStoreConfigProvider.get();
        DocumentDiscussionArgs documentArgs = this.documentArgsProvider.get();
        ControllerModules modules = this.modulesProvider.get();
        this.executorProvider.get();
        this.stringProvider.get();
        // The boxed value is passed unchanged as the seventh constructor argument.
        Boolean flag = this.booleanProvider.get();
        this.bridgeProvider.get();
        // The raw EnumStateMonitor reference is passed as the eighth argument.
        EnumStateMonitor milestones = this.milestoneProvider.get();
        this.trackerProvider.get();
        CanCommentStatusChecker checker = this.checkerProvider.get();
        DiscussionLoader loader = this.loaderProvider.get();
        DefaultConstructed docs = this.docsProvider.get();
        AclFixerManager aclFixerManager = this.aclFixerManagerProvider.get();
        DiscussionStateController viewState = this.viewStateProvider.get();
        ConnectivityState connectivity = this.connectivityProvider.get();
        ListenableExecutor listenableExecutor = this.listenableExecutorProvider.get();
        DiscussionService service = this.serviceProvider.get();
        this.executionCheckerProvider.get();
        // Nothing is cached here, so two get calls yield two distinct syncers with separately
        // fetched dependencies.
        return new DiscussionSyncer(
                modelSourceFactory,
                listenerDispatcher,
                model,
                dataStoreConfig,
                documentArgs,
                modules,
                flag,
                milestones,
                checker,
                loader,
                docs,
                aclFixerManager,
                viewState,
                connectivity,
                listenableExecutor,
                service,
                this.modelSourceHolderProvider.get(),
                this.integerProvider.get());
    }
}
