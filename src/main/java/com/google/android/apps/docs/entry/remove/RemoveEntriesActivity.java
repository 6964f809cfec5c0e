/*
 * Removes the entries that were passed in the intent, either permanently or not, depending on the
 * "RemoveEntriesActivity.permanent" extra. onCreate reads the mode, the selection items and their
 * properties. It then shows a RemoveEntriesFragment for confirmation, hands the work to a
 * RemoveEntriesTask, or removes at once and finishes. onFinished does the removal itself. It is
 * called directly from onCreate and by RemoveEntriesFragment once the user confirms. getComponent
 * and injectMembers share one lazily built component.
 */
package com.google.android.apps.docs.entry.remove;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.app.remove.RemoveMode;
import com.google.android.apps.docs.doclist.dialogs.OperationDialogFragment;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionItemsProperties;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Set;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.UiEventTracker;
import unnamed.AsyncTaskRunner;
import unnamed.BaseDocActivity;
import unnamed.BatchOperationQueue;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.AccountProvider;
import unnamed.DeleteForeverOperation;
import unnamed.DeleteOperationFactory;
import unnamed.EntryDatabase;
import unnamed.EntryFetcher;
import unnamed.EntryImpressions;
import unnamed.EntrySpecSet;
import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;
import unnamed.ImmutableList;
import unnamed.LifecycleFragmentActivity;
import unnamed.OperationBatch;
import unnamed.RemoveEntriesComponent;
import unnamed.RemoveEntriesTask;
import unnamed.SpecsImpressionContributor;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;

public class RemoveEntriesActivity extends BaseDocActivity implements ComponentHolder, OperationDialogFragment.FinishCallback {

    @Inject
    public AccountProvider delayedRemoveEntriesOperation;
    @Inject
    public UiEventTracker activityTracker;
    @Inject
    public EntryImpressions entryImpressions;
    @Inject
    public BatchOperationQueue batchOperationQueue;
    @Inject
    public EntryFetcher entryFetcher;
    @Inject
    public EntryDatabase entryDatabase;
    @Inject
    public AsyncTaskRunner asyncTaskRunner;
    /**
     * Set in onCreate. It picks the session code there and the removal path in onFinished.
     */
    public boolean removePermanently = false;
    private ImmutableList<SelectionItem> selectionItems;
    /**
     * Built from selectionItems in onCreate; onFinished reads it, so it needs onCreate to have run
     * first.
     */
    private Set<EntrySpec> entrySpecs;
    private RemoveEntriesComponent component;

    public RemoveEntriesActivity() {
    }

    @Override
    public final void onFinished() {
        // For a non-permanent removal, the selected items go out with a tracker event whose
        // modifier carries the entry specs.
        if (!this.removePermanently) {
            TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
            builder.impressionCode = 2247;
            TrackerEvent event = builder.addModifier(new SpecsImpressionContributor(this.entryImpressions, this.entrySpecs)).build();
            this.delayedRemoveEntriesOperation.removeSelectedEntries(this.selectionItems, new TrackerSession(this.activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
        } else {
            // The batch account comes from the first spec. An empty set would throw
            // NoSuchElementException from next().
            OperationBatch.OperationBatchBuilder batchBuilder = this.batchOperationQueue.newBuilder(this.entrySpecs.iterator().next().accountId);
            for (EntrySpec spec : this.entrySpecs) {
                // All entries of one batch must belong to the same account.
                if (!spec.accountId.equals(batchBuilder.account.accountId)) {
                    throw new IllegalArgumentException();
                }
                DeleteOperationFactory deleteOperationFactory = batchBuilder.deleteOperations;
                TrackerSession trackerSession = batchBuilder.session;
                // Each spec gets its own DeleteForeverOperation, which shares the batch's tracker
                // session.
                DeleteForeverOperation operation = new DeleteForeverOperation(DeleteOperationFactory.checkNotNull(deleteOperationFactory.provider.get(), 1), DeleteOperationFactory.checkNotNull(trackerSession, 2), DeleteOperationFactory.checkNotNull(spec, 3));
                batchBuilder.operations.add(operation);
            }
            OperationBatch batch = batchBuilder.build();
            // All permanent deletes are queued as one batch instead of one request per entry.
            this.batchOperationQueue.submitBatch(batch, null);
        }
    }

    public final void showFragment(RemoveEntriesFragment removeEntriesFragment) {
        // The fragment is added under the tag "RemoveEntriesFragment" with no container, as a
        // dialog fragment needs.
        FragmentTransactionBase transaction = ((FragmentManager2) this.fragments.host.fragmentManager).beginTransaction();
        transaction.add(removeEntriesFragment, "RemoveEntriesFragment");
        transaction.commit();
    }

    @Override
    public final Object getComponent() {
        // getComponent and injectMembers both build the component if it is missing, so whichever
        // runs first creates it and the other reuses it.
        if (this.component == null) {
            this.component = ((RemoveEntriesComponent.Builder) ((SubcomponentProvider) ((Activity) this).getApplicationContext()).getSubcomponent()).createRemoveEntriesComponent(this);
        }
        return this.component;
    }

    @Override
    protected final void injectMembers() {
        if (this.component == null) {
            this.component = ((RemoveEntriesComponent.Builder) ((SubcomponentProvider) ((Activity) this).getApplicationContext()).getSubcomponent()).createRemoveEntriesComponent(this);
        }
        this.component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        String stringExtra = intent.getStringExtra("RemoveEntriesActivity.permanent");
        // A missing extra compares as not equal, so the default is a non-permanent removal.
        this.removePermanently = RemoveMode.DELETE_PERMENANTLY.name().equals(stringExtra);
        // The session code depends on the mode: 106 for a permanent delete, 23 otherwise.
        int code = this.removePermanently ? 106 : 23;
        UiEventTracker.SessionStartListener listener = new UiEventTracker.SessionStartListener(this.activityTracker, code, null, true);
        ((LifecycleFragmentActivity) this).listeners.addListener(listener);
        this.selectionItems = ImmutableList.copyOf(intent.getParcelableArrayListExtra("itemKeys"));
        this.entrySpecs = SelectionItem.getEntrySpecs(this.selectionItems);
        SelectionItemsProperties selectionItemsProperties = (SelectionItemsProperties) intent.getParcelableExtra("RemoveEntriesActivity.selectionItemsProperties");
        boolean containsPlusMedia = selectionItemsProperties.containsPlusMedia;
        boolean differentPermission = selectionItemsProperties.isAmbiguous;
        ResourceSpec resourceSpec = selectionItemsProperties.resourceSpec;
        // The sharedCount property is passed on as the folder count used to choose the dialog
        // wording.
        int numFolders = selectionItemsProperties.sharedCount;
        EntrySpecSet copy = EntrySpecSet.copyOf(this.entrySpecs);
        // && binds tighter than ||. A dialog is shown for a permanent delete with no resourceSpec,
        // or whenever plus media or differing permissions are present. For example, permanent with
        // a resourceSpec and neither flag set skips this branch.
        if (this.removePermanently && resourceSpec == null || containsPlusMedia || differentPermission) {
            this.showFragment(RemoveEntriesFragment.newInstance(copy, this.removePermanently, differentPermission, null, numFolders));
        } else if (resourceSpec != null) {
            AsyncTaskRunner asyncTaskRunner = this.asyncTaskRunner;
            RemoveEntriesTask removeEntriesTask = new RemoveEntriesTask(this, resourceSpec, this.entryDatabase, this.entryFetcher, this, copy, differentPermission, numFolders);
            // The task runs with the flag set to true when accessibility is off.
            boolean accessibilityDisabled = !AccessibilityUtils.isAccessibilityEnabled(asyncTaskRunner.context);
            asyncTaskRunner.execute(removeEntriesTask, accessibilityDisabled);
        } else {
            // A non-permanent removal with no resourceSpec and neither flag set needs no dialog,
            // so it runs straight away and the activity closes.
            this.onFinished();
            ((Activity) this).finish();
        }
    }
}
