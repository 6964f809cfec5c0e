package unnamed;

import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;
import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import dagger.internal.Factory;

/**
 * Builds a DiscussionSyncer. Some providers are called only for their side effects, and their
 * values are not passed on.
 */
public final class ControllerFactory implements Factory {
    private Provider2<ModelSourceFactory> modelSourceFactoryProvider;
    private Provider2<ListenerDispatcher> listenerDispatcherProvider;
    private Provider2<DiscussionModel> modelProvider;
    private Provider2<DataStoreConfig> dataStoreConfigProvider;
    private Provider2<DocumentDiscussionArgs> documentArgsProvider;
    private Provider2<ControllerModules> modulesProvider;
    private Provider2<DiscussionTracker> executorProvider;
    private Provider2<String> stringProvider;
    private Provider2<Boolean> booleanProvider;
    private Provider2<DiscussionModelBridge> bridgeProvider;
    private Provider2<EnumStateMonitor<DiscussionMilestone>> milestoneProvider;
    private Provider2<UsageTracker> trackerProvider;
    private Provider2<CanCommentStatusChecker> checkerProvider;
    private Provider2<DiscussionLoader> loaderProvider;
    private Provider2<DefaultConstructed> docsProvider;
    private Provider2<AclFixerManager> aclFixerManagerProvider;
    private Provider2<DiscussionStateController> viewStateProvider;
    private Provider2<ConnectivityState> connectivityProvider;
    private Provider2<ListenableExecutor> listenableExecutorProvider;
    private Provider2<DiscussionService> serviceProvider;
    private Provider2<ExecutionChecker> executionCheckerProvider;
    private Provider2<ModelSourceHolder> modelSourceHolderProvider;
    private Provider2<Integer> integerProvider;

    public ControllerFactory(Provider2<ModelSourceFactory> modelSourceFactoryProvider,
            Provider2<ListenerDispatcher> listenerDispatcherProvider,
            Provider2<DiscussionModel> modelProvider,
            Provider2<DataStoreConfig> dataStoreConfigProvider,
            Provider2<DocumentDiscussionArgs> documentArgsProvider,
            Provider2<ControllerModules> modulesProvider,
            Provider2<DiscussionTracker> executorProvider,
            Provider2<String> stringProvider,
            Provider2<Boolean> booleanProvider,
            Provider2<DiscussionModelBridge> bridgeProvider,
            Provider2<EnumStateMonitor<DiscussionMilestone>> milestoneProvider,
            Provider2<UsageTracker> trackerProvider,
            Provider2<CanCommentStatusChecker> checkerProvider,
            Provider2<DiscussionLoader> loaderProvider,
            Provider2<DefaultConstructed> docsProvider,
            Provider2<AclFixerManager> aclFixerManagerProvider,
            Provider2<DiscussionStateController> viewStateProvider,
            Provider2<ConnectivityState> connectivityProvider,
            Provider2<ListenableExecutor> listenableExecutorProvider,
            Provider2<DiscussionService> serviceProvider,
            Provider2<ExecutionChecker> executionCheckerProvider,
            Provider2<ModelSourceHolder> modelSourceHolderProvider,
            Provider2<Integer> integerProvider) {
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
        // Providers are called in a fixed order; reordering changes when each dependency is
        // created.
        ModelSourceFactory modelSourceFactory = this.modelSourceFactoryProvider.get();
        ListenerDispatcher listenerDispatcher = this.listenerDispatcherProvider.get();
        DiscussionModel model = this.modelProvider.get();
        DataStoreConfig dataStoreConfig = this.dataStoreConfigProvider.get();
        DocumentDiscussionArgs documentArgs = this.documentArgsProvider.get();
        ControllerModules modules = this.modulesProvider.get();
        this.executorProvider.get();
        this.stringProvider.get();
        Boolean flag = this.booleanProvider.get();
        this.bridgeProvider.get();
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
