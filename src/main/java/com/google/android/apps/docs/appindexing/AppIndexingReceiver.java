/*
 * Broadcast receiver that, once injected with the indexing operations, requests an immediate full
 * index for each non-null intent. It does so only on releases newer than KitKat with the indexing
 * flag enabled.
 */
package com.google.android.apps.docs.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import javax.inject.Inject;

import unnamed.AppIndexingComponentFactory;
import unnamed.AppIndexingOperations;
import unnamed.SubcomponentProvider;
import unnamed.EventBroadcastReceiver;

public class AppIndexingReceiver extends EventBroadcastReceiver {
    @Inject
    public AppIndexingOperations indexer;

    /**
     * Fills indexer from the application's subcomponent before onReceiveIntent reads it; the
     * application context must implement SubcomponentProvider.
     */
    @Override // unnamed.EventBroadcastReceiver
    public final void onReceiveContext(Context context) {
        ((AppIndexingComponentFactory) ((SubcomponentProvider) context.getApplicationContext()).getSubcomponent()).createAppIndexingComponent(context).inject(this);
    }

    @Override // unnamed.EventBroadcastReceiver
    public final void onReceiveIntent(Context context, Intent intent) {
        if (intent != null) {
            AppIndexingOperations appIndexingOperations = this.indexer;
            boolean z = true;
            // Both conditions must hold. Scheduling then uses delay 0, so the job waits for
            // charging, and nothing is added if one is already pending.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT || !appIndexingOperations.flagSet.isEnabled(AppIndexingOperations.ENABLED_FLAG)) {
                z = false;
            }
            if (z) {
                AppIndexingJobService.scheduleIndexing(context, true, 0L);
            }
        }
    }
}
