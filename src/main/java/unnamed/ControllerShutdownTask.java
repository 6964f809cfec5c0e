/*
 * Tears down what ControllerInitTask built, in order. It stops the executor at once, then lets the
 * scheduler finish queued work for up to five seconds before forcing it down. It then calls sync
 * on the analytics service, detaches and closes the data store controller, and unhooks the result
 * cache from its model.
 */
package unnamed;

import android.util.Log;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.concurrent.TimeUnit;

/**
 * Shuts down the controller.
 */
public final class ControllerShutdownTask implements Runnable {
    private DiscussionSyncer controller;

    public ControllerShutdownTask(DiscussionSyncer controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        DiscussionSyncer syncer = controller;
        Object[] objArr = new Object[]{syncer};
        synchronized (syncer.executor) {
            syncer.executor.shutdownNow();
        }
        synchronized (syncer.scheduler) {
            syncer.scheduler.shutdown();
        }
        try {
            syncer.scheduler.awaitTermination(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch swallowed so callers still see it;
            // shutdownNow follows either way.
            Thread.currentThread().interrupt();
        }
        synchronized (syncer.scheduler) {
            syncer.scheduler.shutdownNow();
        }
        // The service's sync() cancels and forgets every pending task.
        syncer.analytics.sync();
        if (syncer.taskRunner != null) {
            syncer.taskRunner.corruptionHandler = null;
            DataStoreController dataStoreController = syncer.taskRunner;
            DiscussionModel discussionModel = dataStoreController.model;
            synchronized (discussionModel) {
                discussionModel.listeners.remove(dataStoreController);
            }
            if (dataStoreController.dataStore != null) {
                try {
                    dataStoreController.dataStore.close();
                } catch (DocosStoreException e2) {
                    // A failed close is logged at warning priority, Android's level 5, when
                    // LogConfig.level allows. Teardown still continues and marks the controller
                    // closed.
                    if (5 >= LogConfig.level) {
                        Log.w("ODStorageController", "Failed to close data store, may not be properly closed", e2);
                    }
                }
            }
            dataStoreController.closed = true;
        }
        if (syncer.resultCache != null) {
            DataStoreWrapper dataStoreWrapper = syncer.resultCache;
            dataStoreWrapper.model.removeListener(dataStoreWrapper);
        }
    }
}
