/*
 * Activity behind the dialog for opening a trashed entry. onCreate reads the selectionItem extra,
 * looks the entry up on the loader's executor, and runs completionRunnable through
 * callbackExecutor, which is bound to this activity, when the lookup finishes. When the dialog
 * confirms, onFinished picks a follow-up from the intent extras and submits a one-entry batch
 * through documentOpener together with that follow-up. On cancel or back, it sets a cancelled
 * result when the caller passed responsePath.
 */
package com.google.android.apps.docs.trash;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.Lazy;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import unnamed.ActivityContext;
import unnamed.AsyncEntryStore;
import unnamed.UiEventTracker;
import unnamed.BaseDocActivity;
import unnamed.BatchOperationQueue;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.DocumentOpenerLauncher;
import unnamed.EntryFields;
import unnamed.EntryLookupTask;
import unnamed.FinishOkRunnable;
import unnamed.FinishWithResultRunnable;
import unnamed.LifecycleFragmentActivity;
import unnamed.ListenableFuture;
import unnamed.OpenTrashedFileDialogActivityInjector;
import unnamed.OperationBatch;
import unnamed.PostOpenMethodRunnable;
import unnamed.ShowEntryDialogRunnable;
import unnamed.StartOpenIntentRunnable;
import unnamed.ActivityUiThreadExecutor;

public class OpenTrashedFileDialogActivity extends BaseDocActivity implements ActivityContext, OperationDialogFragment.FinishCallback, ComponentHolder, OperationDialogFragment.CancelCallback {

    @Inject
    public BatchOperationQueue documentOpener;
    @Inject
    public UiEventTracker actionHandler;
    @Inject
    public AsyncEntryStore entryLoader;
    @Inject
    public Lazy<DocumentOpenerLauncher> lazyDocumentHelper;
    /**
     * Pending entry lookup started in onCreate; listeners added to it fire once it completes.
     */
    public ListenableFuture<EntryFields> entryFuture;
    private SelectionItem selectionItem;
    /**
     * Executor for the lookup's completion listener, built around this activity.
     */
    private Executor callbackExecutor = new ActivityUiThreadExecutor(this);

    public EntryFields entry;
    private Runnable completionRunnable = new ShowEntryDialogRunnable(this);

    private OpenTrashedFileDialogActivityInjector component;

    @Override
    public void onBackPressed() {
        // Result code 0 is RESULT_CANCELED, and it is set only when the caller passed
        // responsePath.
        if (getIntent().hasExtra("responsePath")) {
            setResult(0, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiEventTracker.SessionStartListener tracker = new UiEventTracker.SessionStartListener(this.actionHandler, 105, null, true);
        ((LifecycleFragmentActivity) this).listeners.addListener(tracker);
        // The intent must carry a selectionItem with a non-null entrySpec; otherwise onCreate
        // throws NullPointerException before any lookup starts.
        this.selectionItem = (SelectionItem) getIntent().getParcelableExtra("selectionItem");
        AsyncEntryStore loader = this.entryLoader;
        EntrySpec entrySpec = this.selectionItem.entrySpec;
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        // The lookup runs on the loader's executor, so onCreate does not wait for it;
        // completionRunnable runs through callbackExecutor once the lookup is done.
        this.entryFuture = loader.executor.submit(new EntryLookupTask(loader, entrySpec));
        this.entryFuture.addListener(this.completionRunnable, this.callbackExecutor);
    }

    @Override
    public final Object getComponent() {
        // Built once on first use and shared with injectMembers.
        if (this.component == null) {
            OpenTrashedFileDialogActivityInjector.Builder builder = (OpenTrashedFileDialogActivityInjector.Builder) ((SubcomponentProvider) getApplicationContext()).getSubcomponent();
            this.component = builder.createOpenTrashedFileDialogInjector(this);
        }
        return this.component;
    }

    @Override
    protected final void injectMembers() {
        if (this.component == null) {
            OpenTrashedFileDialogActivityInjector.Builder builder = (OpenTrashedFileDialogActivityInjector.Builder) ((SubcomponentProvider) getApplicationContext()).getSubcomponent();
            this.component = builder.createOpenTrashedFileDialogInjector(this);
        }
        this.component.inject(this);
    }

    @Override
    public final void onFinished() {
        Runnable callback;
        Intent intent = getIntent();
        // Extras are checked in a fixed order, so an intent with both documentOpenMethod and
        // responsePath gets PostOpenMethodRunnable; with none of the three, FinishOkRunnable is
        // used.
        if (intent.hasExtra("documentOpenMethod")) {
            callback = new PostOpenMethodRunnable(this, intent);
        } else if (intent.hasExtra("responsePath")) {
            callback = new FinishWithResultRunnable(this);
        } else if (intent.hasExtra("openIntent")) {
            callback = new StartOpenIntentRunnable(this);
        } else {
            callback = new FinishOkRunnable(this);
        }
        SelectionItem selectionItem = this.selectionItem;
        // The batch is built for the selected entry's account and holds only that entry; the
        // chosen callback is handed over with it.
        OperationBatch.OperationBatchBuilder builder = this.documentOpener.newBuilder(selectionItem.entrySpec.accountId);
        builder.addPermissionRemoval(selectionItem.entrySpec);
        OperationBatch batch = builder.build();
        this.documentOpener.submitBatch(batch, callback);
    }

    @Override
    public final void onCancelled() {
        Intent intent = getIntent();
        if (intent.hasExtra("responsePath")) {
            setResult(0, null);
        }
    }
}
