/*
 * Wires a DiscussionSyncer's model source, sync layer and on-disk store by writing straight into
 * its fields, then queues the store's opening and marks the model ready. The steps run in a fixed
 * order. First listenerAdapter is created and handed to componentFactory. Next, resultCache wraps
 * a TrackedApiarySyncer built from the syncer's account, document name, executor and syncerArgs
 * providers. Finally, taskRunner becomes a DataStoreController whose corruption handler refers to
 * resultCache. ControllerShutdownTask undoes these steps and checks taskRunner and resultCache for
 * null, which covers a run that stopped early.
 */
package unnamed;

import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Initializes the Discussion Model and other items required for the controller to work.
 */
public final class ControllerInitTask implements Runnable {
    private DiscussionSyncer controller;

    public ControllerInitTask(DiscussionSyncer controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        DiscussionSyncer syncer = controller;
        HostActivity hostActivity = syncer.hostActivity;
        AccountId accountIdForSource = syncer.accountId;
        ExecutorService executor = syncer.executor;
        // Must come first: the next two lines give componentFactory this source and point its
        // model delegate at the source's model.
        syncer.listenerAdapter = syncer.config.createModelSource(hostActivity, accountIdForSource, executor);
        syncer.componentFactory.source = syncer.listenerAdapter;
        syncer.componentFactory.model.delegate = syncer.listenerAdapter.getModel();
        ControllerCallback callback = new ControllerCallback(syncer);
        ControllerModules modules = syncer.updater;
        AccountId accountId = syncer.accountId;
        String docId = syncer.syncState.name;
        ExecutorService executor2 = syncer.executor;
        DiscussionModel discussionModel = syncer.model;
        ConnectivityState connectivityState = syncer.accountManager;
        DiscussionService analytics = syncer.analytics;
        ListenerDispatcher listenerDispatcher2 = syncer.changeObserver;
        // A null account stops the run with NullPointerException after the model source is made
        // but before resultCache and taskRunner are set.
        if (accountId == null) {
            throw new NullPointerException();
        }
        SyncerArgs syncerArgs = modules.syncerArgs;
        // Eight inputs pass through checkNotNullArg with positions 1 to 8; four of them come from
        // new get calls on the syncerArgs providers at this point.
        syncer.resultCache = new DataStoreWrapper(
                new TrackedApiarySyncer(
                        SyncerArgs.checkNotNullArg(accountId, 1),
                        SyncerArgs.checkNotNullArg(docId, 2),
                        SyncerArgs.checkNotNullArg(executor2, 3),
                        SyncerArgs.checkNotNullArg(syncerArgs.tokenManagerProvider.get(), 4),
                        SyncerArgs.checkNotNullArg(syncerArgs.settingsProvider.get(), 5),
                        SyncerArgs.checkNotNullArg(syncerArgs.suggestionsEnabledProvider.get(), 6),
                        SyncerArgs.checkNotNullArg(syncerArgs.trackerProvider.get(), 7),
                        SyncerArgs.checkNotNullArg(syncerArgs.docIdProvider.get(), 8)
                ),
                discussionModel,
                connectivityState,
                analytics,
                callback,
                listenerDispatcher2,
                modules.tracker,
                modules.name);

        DataStoreConfig dataStoreConfig = syncer.fetcher;
        HostActivity hostActivity2 = syncer.hostActivity;
        DiscussionModel discussionModel2 = syncer.model;
        CloseableHolder.CloseableResource closeableResource = new CloseableHolder.CloseableResource(syncer.syncState);
        ConnectivityState connectivityState2 = syncer.accountManager;
        DocosDataStore docosDataStore;
        if (closeableResource == null) {
            docosDataStore = null;
        } else {
            // The resource key must name an existing directory, else IllegalArgumentException is
            // thrown. The store lives in its discussions subfolder, so the key /tmp/doc gives
            // /tmp/doc/discussions.
            File file = new File(closeableResource.resource.key);
            if (!file.isDirectory()) {
                throw new IllegalArgumentException(String.valueOf("not a directory"));
            }
            docosDataStore = new DocosDataStore(hostActivity2, new File(file, "discussions").getPath(),
                    dataStoreConfig.storeSchema, dataStoreConfig.storeSerializer, dataStoreConfig.storeExecutor);
        }
        syncer.taskRunner = new DataStoreController(discussionModel2, dataStoreConfig.controllerOptions,
                dataStoreConfig.controllerListener, docosDataStore, closeableResource, connectivityState2);
        DocumentDiscussionArgs docIdLoadHandler = syncer.syncHandler;
        // Built after resultCache so that it captures the wrapper just created; it becomes
        // taskRunner's corruption handler.
        DataStoreController.DataStoreControllerBuilder builder = new DataStoreController.DataStoreControllerBuilder(syncer.taskRunner, syncer.accountManager, syncer.resultCache, docIdLoadHandler.entry, docIdLoadHandler.title);
        syncer.taskRunner.corruptionHandler = builder;
        // Locks the same scheduler monitor as ControllerShutdownTask, so the open task is queued
        // only while the scheduler has not been shut down.
        synchronized (syncer.scheduler) {
            if (!syncer.scheduler.isShutdown()) {
                syncer.scheduler.execute(new DataStoreCloseTask(syncer));
            }
        }
        syncer.model.addListener(MainThreadUtils.mainExecutor, new NoOpModelListener());
        // Signalled only after the model, sync layer and store are wired; ListenersNotifyTask
        // later adds DISCUSSION_UI_READY.
        syncer.milestones.addState(DiscussionMilestone.DISCUSSION_MODEL_READY);
        ItemSelector itemSelector = syncer.itemSelector;
        ItemSelector.Item listener = syncer.dialogController.fragmentCallback;
        itemSelector.items.add(listener);
    }
}
