/*
 * IntentService that makes the same check as the broadcast receiver. For each non-null intent, on
 * releases newer than KitKat with the indexing flag on, it asks AppIndexingJobService for a full
 * index with no delay. Its indexing component is created lazily and cached in one field shared by
 * getComponent and injection.
 */
package com.google.android.apps.docs.appindexing;

import android.content.Intent;
import android.os.Build;

import javax.inject.Inject;

import unnamed.AppIndexingComponent;
import unnamed.AppIndexingComponentFactory;
import unnamed.AppIndexingOperations;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.InjectingIntentService;

public class AppIndexingService extends InjectingIntentService implements ComponentHolder {
    private AppIndexingComponent component;
    @Inject
    public AppIndexingOperations indexer;

    public AppIndexingService() {
        super("AppIndexingService");
    }

    @Override // unnamed.ComponentHolder
    public final Object getComponent() {
        // Whichever of getComponent and injectMembersDagger runs first builds the component, and
        // the other reuses the cached one.
        if (this.component == null) {
            this.component = ((AppIndexingComponentFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createAppIndexingComponent(this);
        }
        return this.component;
    }

    @Override // unnamed.InjectingIntentService
    protected void injectMembersDagger() {
        if (this.component == null) {
            this.component = ((AppIndexingComponentFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createAppIndexingComponent(this);
        }
        this.component.inject(this);
    }

    @Override // android.app.IntentService
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs on the IntentService worker thread, so the pending-job query and
        // scheduling happen off the main thread.
        if (intent != null) {
            AppIndexingOperations appIndexingOperations = this.indexer;
            boolean z = true;
            // Unless both the release check and the flag pass, the intent is dropped without
            // scheduling.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT || !appIndexingOperations.flagSet.isEnabled(AppIndexingOperations.ENABLED_FLAG)) {
                z = false;
            }
            if (z) {
                AppIndexingJobService.scheduleIndexing(this, true, 0L);
            }
        }
    }
}
