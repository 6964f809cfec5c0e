/*
 * Confirms removing entries, with separate wording and analytics events for photo items. onCreate
 * restores the entry spec set and the collection spec from the arguments, and onCreateDialog takes
 * the first spec from the set, loads its entry and picks title, button, header and message
 * resources from its photo, downloaded and folder flags. onConfirmed either passes that first spec
 * and the collection spec to the listener's removeEntry or, when the delayedRemove argument is
 * true, removes every spec in the set at once through entryRemover. On dismissal the target
 * fragment, if any, is notified.
 */
package com.google.android.apps.docs.entry.impl.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.doclist.dialogs.AbstractDeleteOperationFragment;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.tracker.Tracker;
import unnamed.OperationNotifier;
import unnamed.Iterators;

import java.util.Iterator;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountRef;
import unnamed.UiEventTracker;
import unnamed.ComponentUtils;
import unnamed.AccountProvider;
import unnamed.DialogComponent;
import unnamed.EntryFields;
import unnamed.EntryImpressions;
import unnamed.EntrySpecSet;
import unnamed.HostActivity;
import unnamed.ImmutableList;
import unnamed.Lists;
import unnamed.PopupController;
import unnamed.RegularImmutableList;
import unnamed.SpecsImpressionContributor;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;
import unnamed.UiAnalyticsTracker;

public class RemoveDialogFragment extends AbstractDeleteOperationFragment {
    private EntrySpecSet entrySpecs;
    private EntrySpec entrySpec;
    private boolean isPhotoItem;
    @Deprecated
    @Inject
    public UiAnalyticsTracker photosLogger;
    @Inject
    public UiEventTracker tracker;
    private EntrySpec collectionEntrySpec;
    @Inject
    public PopupController accountSelector;
    @Inject
    public AccountProvider entryRemover;
    @Inject
    public EntryImpressions selectionProvider;
    private int titleResId;

    /**
     * Copies the set into an ArrayList for the bundle; delayedRemove is stored as false, which
     * selects the removeEntry branch in onConfirmed.
     */
    public static RemoveDialogFragment newInstance(final EntrySpecSet set, final EntrySpec entrySpec) {
        final Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("entrySpecs", Lists.newArrayList(set));
        arguments.putParcelable("collectionEntrySpec", entrySpec);
        arguments.putBoolean("delayedRemove", false);
        final RemoveDialogFragment removeDialogFragment = new RemoveDialogFragment();
        removeDialogFragment.setArguments(arguments);
        return removeDialogFragment;
    }

    /**
     * Logs a cancel event only when the dialog was built for a photo item; isPhotoItem is set in
     * onCreateDialog.
     */
    protected final void onCancelled() {
        if (this.isPhotoItem) {
            this.photosLogger.sendTimeSpanEvent("photos", "photosRemoveConfirmationDialogCancelClick", null, null);
        }
    }

    @Override
    public final void performOperation() {
        // Uses entrySpec, which onCreateDialog assigns from the set's first element.
        final AccountRef account = this.entryDatabase.getEntryByResource(this.entrySpec.accountId);
        this.dispatcher.apply(account, OperationNotifier.noOpCallback);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        Dialog dialog;
        // An empty set, or a first spec with no stored entry, falls back to the plain alert
        // dialog, leaving titleResId at 0 and isPhotoItem false.
        if (this.entrySpecs.isEmpty()) {
            dialog = this.createAlertDialog();
        }
        else {
            this.entrySpec = this.entrySpecs.iterator().next();
            final EntryFields entry = this.entrySpecStore.getEntry(this.entrySpec);
            if (entry == null) {
                dialog = this.createAlertDialog();
            }
            else {
                // Photo items get their own texts and logging; other entries pick folder or file
                // wording by isDownloaded (a folder's kind) and a variant that depends on isFolder.
                this.isPhotoItem = entry.getPlusMedia().equals(PlusMediaAttribute.PLUS_MEDIA_ITEM);
                int headerResId;
                int messageResId;
                if (this.isPhotoItem) {
                    this.titleResId = 2131886201;
                    this.positiveButtonLabel = 2131887343;
                    headerResId = 2131887344;
                    messageResId = 2131887345;
                    this.photosLogger.sendTimeSpanEvent("photos", "photosRemoveConfirmationDialogDisplayed", null, null);
                }
                else {
                    // Trace: a non-photo file (isFolder false) that is not downloaded gets button
                    // 2131887459, title 2131886201, header 2131887474 and message 2131886233, the
                    // message formatted with the file name.
                    this.positiveButtonLabel = (entry.isFolder() ? 2131887458 : 2131887459);
                    if (entry.isDownloaded()) {
                        this.titleResId = 2131886199;
                        headerResId = (entry.isFolder() ? 2131887460 : 2131887461);
                        messageResId = (entry.isFolder() ? 2131886232 : 2131886234);
                    }
                    else {
                        this.titleResId = 2131886201;
                        headerResId = (entry.isFolder() ? 2131887473 : 2131887474);
                        messageResId = (entry.isFolder() ? 2131886231 : 2131886233);
                    }
                }
                final Resources resources = this.getResources();
                final Object[] args = new Object[1];
                args[0] = entry.getFileName();
                final String string = resources.getString(messageResId, args);
                // The button label is assigned above, before this superclass call builds the
                // dialog.
                final Dialog onCreateDialog = super.onCreateDialog(bundle);
                dialog = onCreateDialog;
                this.setupDeleteDialog(onCreateDialog, headerResId, string);
            }
        }
        return dialog;
    }

    @Override
    public final void inject(final Activity activity) {
        ComponentUtils.getComponent(DialogComponent.class, activity).inject(this);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.entrySpecs = EntrySpecSet.copyOf(this.getArguments().getParcelableArrayList("entrySpecs"));
        this.collectionEntrySpec = (EntrySpec)this.getArguments().getParcelable("collectionEntrySpec");
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        // The target gets result code 0 (Activity.RESULT_CANCELED) with the host activity's
        // intent, only when both a target and an attached activity exist, and before the
        // superclass handles the dismissal.
        final Fragment target = this.mTarget;
        final Activity activity = (this.mHost == null) ? null : ((HostActivity)this.mHost.activity);
        if (target != null && activity != null) {
            target.onActivityResult(this.mTargetRequestCode, 0, activity.getIntent());
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onConfirmed() {
        final ErrorHandlerCallback errorHandlerCallback = new ErrorHandlerCallback();
        final HostActivity hostActivity = (this.mHost == null) ? null : ((HostActivity)this.mHost.activity);
        // A titleResId of 0 means onCreateDialog took a fallback path, so there is no title to
        // announce.
        if (this.titleResId != 0 && hostActivity != null) {
            AccessibilityUtils.announceResId(hostActivity, this.dialogView, this.titleResId);
        }
        if (this.getArguments().getBoolean("delayedRemove")) {
            // Each spec becomes a SelectionItem with both flags false; the list is then built from
            // the builder's contents and size, using the shared empty list when the set is empty.
            final ImmutableList.Builder<SelectionItem> immutableListBuilder = new ImmutableList.Builder<SelectionItem>();
            final Iterator<EntrySpec> iterator = this.entrySpecs.iterator();
            while (iterator.hasNext()) {
                immutableListBuilder.add(new SelectionItem(iterator.next(), false, false));
            }
            immutableListBuilder.forceCopy = true;
            final Object[] contents = immutableListBuilder.contents;
            final int size = immutableListBuilder.size;
            final ImmutableList a;
            if (size == 0) {
                a = RegularImmutableList.EMPTY;
            }
            else {
                a = new RegularImmutableList<>(contents, size);
            }
            final TrackerEventBuilder.Builder impressionCode = new TrackerEventBuilder.Builder();
            // The event carries impression code 2247 and a contributor built from the selection
            // provider and the full spec set.
            impressionCode.impressionCode = 2247;
            final TrackerEvent build = impressionCode.addModifier(new SpecsImpressionContributor(this.selectionProvider, this.entrySpecs)).build();
            this.entryRemover.removeSelectedEntries(a, new TrackerSession(this.tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), build);
            // Message 0 is posted on the callback's handler right after removeSelectedEntries
            // returns, with no error path of its own.
            errorHandlerCallback.handler.sendMessage(errorHandlerCallback.handler.obtainMessage(0));
        }
        else {
            // Only the first spec from the set is passed, together with collectionEntrySpec.
            this.listener.removeEntry(this.entrySpec, this.collectionEntrySpec, new TrackerSession(this.tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), errorHandlerCallback);
        }
        // Photo items log a confirm click after either branch has started the removal.
        if (this.isPhotoItem) {
            this.photosLogger.sendTimeSpanEvent("photos", "photosRemoveConfirmationDialogConfirmClick", null, null);
        }
    }
}
