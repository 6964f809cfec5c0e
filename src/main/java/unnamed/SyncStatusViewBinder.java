/*
 * Binds one document row's sync controls (pin, retry and cancel image buttons, a status line and a
 * progress bar) to the state held in a DocListEntrySyncState. bindEntry picks one of three
 * layouts: a download layout when the binder serves the offline filter, an upload layout outside
 * the file picker, or an all-hidden layout in the file picker. Each shown button gets a new click
 * listener for the entry; the inner listeners reach back into the binder for its task runner,
 * handler and tracker and queue a background task. The AsyncCallback tasks notify the tracker when
 * they finish. TransferProgressHolder tags the status label so later progress updates can find the
 * row for an entry and redraw its bar and byte count.
 */
package unnamed;

import static unnamed.Preconditions.checkNotNull;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier.ViewMode;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState.PinState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState.TransferState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.task.TaskInfo;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Manages displaying the sync status of a Document entry.
 *
 */
public final class SyncStatusViewBinder {
    /**
     * Its documentStore registry is where the cancel, reload and remove tasks look up an entry's
     * scheduled sync task; it is public so those tasks can reach it through a listener's outer
     * field.
     */
    public final ContentSyncTaskHandler entryController;
    private EntryRepository entryStore;
    /**
     * Handed to each ReloadEntryClickListener, whose task fetches an entry from it and inserts it
     * again.
     */
    private EntryDatabase transferDataStore;
    private OfflinePinner itemPinner;
    /**
     * Notified directly after a pin toggle and from onResult of each AsyncCallback task.
     */
    public final SelectedEntryTracker refresher;
    /**
     * One state object, never reassigned here; bindEntry reads its fields at call time, so it has
     * to describe the same entry as the entrySpec passed in.
     */
    private DocListEntrySyncState syncState;
    /**
     * Format string taking two arguments, bytes done and bytes total, for upload progress text;
     * downloadFormat plays the same role for downloads.
     */
    private String transferFormat;
    private String downloadFormat;
    public final AsyncTaskRunner taskRunner;
    /**
     * Fixed at construction: true only for the OFFLINE filter category, and then bindEntry always
     * uses the download layout.
     */
    private boolean offlineCategory;
    private DocListViewModeQuerier viewModeQuerier;
    /**
     * Every path through bindEntry sets this: true when the row ended with a status line shown,
     * false when all status was hidden.
     */
    public boolean statusShown;

    /**
     * Every argument except entriesFilterCategory goes through checkNotNull; entriesFilterCategory
     * is only compared, and a null one fails on the equals call.
     */
    public SyncStatusViewBinder(EntryRepository entryStore2, EntryDatabase transferDataStore2,
                                SelectedEntryTracker refresher2, DocListEntrySyncState syncState2,
                                ContentSyncTaskHandler entryController2, OfflinePinner itemPinner2,
                                DocListViewModeQuerier viewModeQuerier2, AsyncTaskRunner taskRunner2,
                                EntriesFilterCategory entriesFilterCategory,
                                String transferFormat2, String downloadFormat2) {
        this.entryStore = checkNotNull(entryStore2);
        this.transferDataStore = checkNotNull(transferDataStore2);
        this.refresher = checkNotNull(refresher2);
        this.syncState = checkNotNull(syncState2);
        this.entryController = checkNotNull(entryController2);
        this.itemPinner = checkNotNull(itemPinner2);
        this.viewModeQuerier = checkNotNull(viewModeQuerier2);
        this.taskRunner = checkNotNull(taskRunner2);
        this.transferFormat = checkNotNull(transferFormat2);
        this.downloadFormat = checkNotNull(downloadFormat2);
        this.offlineCategory = entriesFilterCategory.equals(EntriesFilterCategory.OFFLINE);
    }

    /**
     * Chains rightward focus from the row to the retry button and on to the pin button when both
     * are visible, or else from the row to the cancel button. Links are only added here; links set
     * by an earlier bind are left as they were. With retry hidden and cancel shown, the pin gets
     * no link from this method.
     */
    private static void linkFocusNeighbors(ItemViewHolder itemViewHolder) {
        if (itemViewHolder.retryButton.getVisibility() == View.VISIBLE) {
            itemViewHolder.rowView.setNextFocusRightId(itemViewHolder.retryButton.getId());
            itemViewHolder.retryButton.setNextFocusLeftId(itemViewHolder.rowView.getId());
            if (itemViewHolder.pinButton.getVisibility() == View.VISIBLE) {
                itemViewHolder.retryButton.setNextFocusRightId(itemViewHolder.pinButton.getId());
                itemViewHolder.pinButton.setNextFocusLeftId(itemViewHolder.retryButton.getId());
            }
        } else if (itemViewHolder.cancelButton.getVisibility() == View.VISIBLE) {
            itemViewHolder.rowView.setNextFocusRightId(itemViewHolder.cancelButton.getId());
            itemViewHolder.cancelButton.setNextFocusLeftId(itemViewHolder.rowView.getId());
        }
    }

    /**
     * Shows or hides the holder's retry button. When shown, the button gets the cancel-pending
     * description and a CancelTransferClickListener, whose task marks the entry's scheduled sync
     * task done.
     */
    private final void bindCancelButton(ItemViewHolder itemViewHolder, EntrySpec entrySpec, boolean visible) {
        Resources resources = itemViewHolder.resources;
        if (visible) {
            itemViewHolder.retryButton.setVisibility(View.VISIBLE);
            itemViewHolder.retryButton.setContentDescription(resources.getString(R.string.description_cancel_pending_file));
            View retryButton = itemViewHolder.retryButton;
            // A new listener on each bind replaces the one left by an earlier bind of a recycled
            // row, so a click acts on the current entry.
            CancelTransferClickListener cancelTransferClickListener = new CancelTransferClickListener(entrySpec);
            retryButton.setOnClickListener(cancelTransferClickListener);
            // The extra touch target is the pin's (optional in the layout): it takes the listener
            // only when the button is the pin button, so a tap beside the pin never cancels.
            if ((retryButton == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(cancelTransferClickListener);
        } else {
            itemViewHolder.retryButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null text leaves the label's current text untouched; the in-progress download path passes
     * null and lets TransferProgressHolder write the text.
     */
    private static void setStatusText(ItemViewHolder itemViewHolder, boolean visible, String statusText) {
        if (visible) {
            itemViewHolder.statusText.setVisibility(View.VISIBLE);
            if (statusText != null) itemViewHolder.statusText.setText(statusText);
        } else {
            itemViewHolder.statusText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the pin button with the make-available-offline description and a
     * PinToggleClickListener built from the binder's repository, pinner and tracker, or else hides
     * it.
     */
    private final void bindPinToggleButton(ItemViewHolder itemViewHolder, EntrySpec entrySpec, boolean visible) {
        if (visible) {
            itemViewHolder.pinButton.setVisibility(View.VISIBLE);
            itemViewHolder.pinButton.setContentDescription(itemViewHolder.resources.getString(R.string.description_make_available_offline));
            View pinButton = itemViewHolder.pinButton;
            PinToggleClickListener pinToggleClickListener = new PinToggleClickListener(entryStore, itemPinner, entrySpec, refresher);
            pinButton.setOnClickListener(pinToggleClickListener);
            // pinButton is always itemViewHolder.pinButton here, so the pin's extra touch target,
            // when present, gets the same toggle listener.
            if ((pinButton == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(pinToggleClickListener);
        } else {
            itemViewHolder.pinButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the holder's cancel button. When shown, the button gets the cancel-offline
     * description and a RetryTransferClickListener, whose task calls releaseEntry for the entry.
     */
    private final void bindRetryButton(ItemViewHolder itemViewHolder, EntrySpec entrySpec, boolean visible) {
        Resources resources = itemViewHolder.resources;
        if (visible) {
            itemViewHolder.cancelButton.setVisibility(View.VISIBLE);
            itemViewHolder.cancelButton.setContentDescription(resources.getString(R.string.description_cancel_offline_file));
            View cancelButton = itemViewHolder.cancelButton;
            RetryTransferClickListener retryTransferClickListener = new RetryTransferClickListener(entrySpec);
            cancelButton.setOnClickListener(retryTransferClickListener);
            if ((cancelButton == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(retryTransferClickListener);
        } else {
            itemViewHolder.cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the bar also attaches a TransferProgressHolder with the download format and the sync
     * state's download task. When that task is non-null, the bar and label are drawn at once;
     * hiding the bar attaches nothing.
     */
    private final void bindTransferProgress(ItemViewHolder itemViewHolder, EntrySpec entrySpec, boolean visible) {
        if (visible) {
            itemViewHolder.progressBar.setVisibility(View.VISIBLE);
            TransferProgressHolder.attachTo(entrySpec, itemViewHolder.statusText, itemViewHolder.progressBar, downloadFormat, syncState.downloadTask);
        } else {
            itemViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the visibility of every control on each call, so a recycled row shows nothing from its
     * previous entry. In the offline filter the download layout is used even in the file picker;
     * the file-picker check only decides between the upload layout and the all-hidden one.
     */
    public final void bindEntry(ItemViewHolder itemViewHolder, EntrySpec entrySpec) {
        boolean notFilePicker;
        checkNotNull(itemViewHolder);
        checkNotNull(entrySpec);
        if (!ViewMode.FILE_PICKER.equals(viewModeQuerier.getViewMode())) notFilePicker = true;
        else notFilePicker = false;
        if (offlineCategory) {
            TransferState transferState = syncState.downloadState;
            boolean inProgress = transferState.equals(TransferState.IN_PROGRESS);
            boolean transferActive;
            // transferActive covers every download state except NO_TRANSFER and IN_PROGRESS, so
            // ERROR or WAITING_FOR_WIFI count as active while a running download does not.
            if (!transferState.equals(TransferState.NO_TRANSFER) && !inProgress) transferActive = true;
            else transferActive = false;
            Resources resources = itemViewHolder.resources;
            // Clears the EntrySpecTagKey from an earlier bind, so findForSpec no longer reaches
            // this label for the old entry; attachTo sets it again when the progress bar is shown.
            itemViewHolder.statusText.setTag(null);
            boolean hasContent;
            if (syncState.offlineFile != null) {
                DocListEntrySyncState docListEntrySyncState = syncState;
                EntryIdentity entryIdentity = docListEntrySyncState.entryIdentity;
                EntryFields docListEntry = docListEntrySyncState.offlineFile;
                checkNotNull(docListEntry);
                ProviderHolder providerHolder = entryIdentity.providerHolder;
                String resourceId = docListEntry.getResourceId();
                // The three negations below cancel out: hasContent ends up equal to this
                // statesyncing flag for the offline file's MIME type, and is false when there is
                // no offline file.
                boolean isDeleted = providerHolder.docInfo.getAppConfig(docListEntry.getMimeType()).statesyncing;
                boolean isTrashed;
                if (!isDeleted) isTrashed = true;
                else isTrashed = false;
                boolean isRemoved;
                if (!isTrashed) isRemoved = true;
                else isRemoved = false;
                if (isRemoved) hasContent = true;
                else hasContent = false;
            } else {
                hasContent = false;
            }
            // All four controls are hidden; the only possible status is a cache-cleared line,
            // shown when the offline file's local content is not available.
            if (hasContent) {
                Resources resources2 = itemViewHolder.resources;
                bindCancelButton(itemViewHolder, entrySpec, false);
                bindRetryButton(itemViewHolder, entrySpec, false);
                bindPinToggleButton(itemViewHolder, entrySpec, false);
                bindTransferProgress(itemViewHolder, entrySpec, false);
                DocListEntrySyncState docListEntrySyncState2 = syncState;
                boolean contentAvailable;
                // Content counts as available only when the content manager reports it for the
                // offline file under a ContentKey built from the file's resource id.
                if (docListEntrySyncState2.offlineFile != null && docListEntrySyncState2.contentManager.getLocalContentState(docListEntrySyncState2.offlineFile, new ContentKey(docListEntrySyncState2.offlineFile.getResourceId())).available) contentAvailable = true;
                else contentAvailable = false;
                if (!contentAvailable) {
                    itemViewHolder.statusText.setVisibility(View.VISIBLE);
                    itemViewHolder.statusText.setText(resources2.getString(R.string.doclist_docstate_cache_cleared));
                    statusShown = true;
                } else {
                    setStatusText(itemViewHolder, false, null);
                    statusShown = false;
                }
            } else if (!syncState.pinState.equals(PinState.UP_TO_DATE) && !transferActive && !inProgress) {
                bindCancelButton(itemViewHolder, entrySpec, true);
                bindRetryButton(itemViewHolder, entrySpec, false);
                bindPinToggleButton(itemViewHolder, entrySpec, true);
                setStatusText(itemViewHolder, true, resources.getString(R.string.doclist_docstate_pending));
                bindTransferProgress(itemViewHolder, entrySpec, false);
                statusShown = true;
            } else if (transferActive) {
                // PENDING and WAITING_FOR_NETWORK show the cancel button with the retry listener
                // and a waiting or preparing line picked by ordinal; any ordinal other than 1 or 4
                // reaching the switch throws.
                if (EnumSet.of(TransferState.PENDING, TransferState.WAITING_FOR_NETWORK).contains(transferState)) {
                    bindCancelButton(itemViewHolder, entrySpec, false);
                    bindRetryButton(itemViewHolder, entrySpec, true);
                    bindPinToggleButton(itemViewHolder, entrySpec, false);
                    switch (transferState.ordinal()) {
                        case 1:
                            setStatusText(itemViewHolder, true, resources.getString(R.string.doclist_docstate_waiting_for_network));
                            break;
                        case 4:
                            setStatusText(itemViewHolder, true, resources.getString(R.string.doclist_docstate_download_preparing));
                            break;
                        default:
                            throw new RuntimeException("What are we waiting for?");
                    }
                    bindTransferProgress(itemViewHolder, entrySpec, false);
                } else if (TransferState.WAITING_FOR_WIFI.equals(transferState)) {
                    Resources resources3 = itemViewHolder.resources;
                    itemViewHolder.retryButton.setVisibility(View.VISIBLE);
                    itemViewHolder.retryButton.setContentDescription(resources3.getString(R.string.description_cancel_pending_file));
                    View retryButton = itemViewHolder.retryButton;
                    RemoveOfflineClickListener removeOfflineClickListener = new RemoveOfflineClickListener(entrySpec);
                    retryButton.setOnClickListener(removeOfflineClickListener);
                    if ((retryButton == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(removeOfflineClickListener);
                    bindRetryButton(itemViewHolder, entrySpec, false);
                    bindPinToggleButton(itemViewHolder, entrySpec, true);
                    setStatusText(itemViewHolder, true, resources.getString(R.string.doclist_docstate_waiting_for_wifi));
                    bindTransferProgress(itemViewHolder, entrySpec, false);
                } else if (EnumSet.of(TransferState.ERROR, TransferState.PAUSED_MANUALLY).contains(transferState)) {
                    bindCancelButton(itemViewHolder, entrySpec, true);
                    bindRetryButton(itemViewHolder, entrySpec, false);
                    bindPinToggleButton(itemViewHolder, entrySpec, true);
                    switch (transferState.ordinal()) {
                        case 3:
                            setStatusText(itemViewHolder, true, resources.getString(R.string.doclist_docstate_paused));
                            break;
                        case 0:
                            setStatusText(itemViewHolder, true, resources.getString(R.string.doclist_docstate_error));
                            break;
                        default:
                            String stateName = String.valueOf(transferState);
                            // 37 is the length of the message prefix, so the builder is sized for
                            // the prefix plus the state name.
                            throw new RuntimeException(new StringBuilder(37 + String.valueOf(stateName).length()).append("No status set for this upload state: ").append(stateName).toString());
                    }
                    bindTransferProgress(itemViewHolder, entrySpec, false);
                } else {
                    bindCancelButton(itemViewHolder, entrySpec, false);
                    bindRetryButton(itemViewHolder, entrySpec, true);
                    bindPinToggleButton(itemViewHolder, entrySpec, false);
                    setStatusText(itemViewHolder, true, resources.getString(R.string.doclist_docstate_download_preparing));
                    bindTransferProgress(itemViewHolder, entrySpec, false);
                }
                // Set once for all four active sub-branches above.
                statusShown = true;
            } else if (inProgress) {
                bindCancelButton(itemViewHolder, entrySpec, false);
                bindRetryButton(itemViewHolder, entrySpec, true);
                bindPinToggleButton(itemViewHolder, entrySpec, false);
                setStatusText(itemViewHolder, true, null);
                bindTransferProgress(itemViewHolder, entrySpec, true);
                statusShown = true;
            } else {
                bindCancelButton(itemViewHolder, entrySpec, false);
                bindRetryButton(itemViewHolder, entrySpec, false);
                bindPinToggleButton(itemViewHolder, entrySpec, false);
                setStatusText(itemViewHolder, false, null);
                bindTransferProgress(itemViewHolder, entrySpec, false);
                statusShown = false;
            }
            // Runs after every visibility is final, since linkFocusNeighbors decides the links
            // from them.
            linkFocusNeighbors(itemViewHolder);
        } else if (notFilePicker) {
            Resources resources4 = itemViewHolder.resources;
            TransferState transferState2 = syncState.uploadState;
            itemViewHolder.statusText.setTag(null);
            // ERROR and PAUSED_MANUALLY show the retry button with the retry-upload description
            // and a CancelTransferClickListener. The pin button gets a ReloadEntryClickListener,
            // whose task cancels the sync task and inserts the entry again.
            if (EnumSet.of(TransferState.ERROR, TransferState.PAUSED_MANUALLY).contains(transferState2)) {
                itemViewHolder.retryButton.setVisibility(View.VISIBLE);
                itemViewHolder.retryButton.setContentDescription(resources4.getString(R.string.description_retry_upload));
                View retryButton2 = itemViewHolder.retryButton;
                CancelTransferClickListener cancelTransferClickListener = new CancelTransferClickListener(entrySpec);
                retryButton2.setOnClickListener(cancelTransferClickListener);
                if ((retryButton2 == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(cancelTransferClickListener);
                itemViewHolder.cancelButton.setVisibility(View.GONE);
                itemViewHolder.pinButton.setVisibility(View.VISIBLE);
                itemViewHolder.pinButton.setContentDescription(resources4.getString(R.string.description_delete_pending_upload));
                View pinButton = itemViewHolder.pinButton;
                ReloadEntryClickListener reloadEntryClickListener = new ReloadEntryClickListener(transferDataStore, entryController, entrySpec);
                pinButton.setOnClickListener(reloadEntryClickListener);
                // Always true, because pinButton is the holder's pinButton: the pin's extra touch
                // target, when present, gets the same listener.
                if ((pinButton == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) {
                    itemViewHolder.touchTargetView.setOnClickListener(reloadEntryClickListener);
                }
                int statusRes;
                // The ordinal picks both the text and the bar: ordinal 0 hides the bar and ordinal
                // 3 shows it; any other ordinal throws.
                switch (transferState2.ordinal()) {
                    case 0:
                        statusRes = R.string.doclist_docstate_upload_error;
                        itemViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case 3:
                        statusRes = R.string.doclist_docstate_upload_paused;
                        itemViewHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    default:
                        String stateName2 = String.valueOf(transferState2);
                        throw new RuntimeException(new StringBuilder(37 + String.valueOf(stateName2).length()).append("No status set for this upload state: ").append(stateName2).toString());
                }
                itemViewHolder.statusText.setVisibility(View.VISIBLE);
                itemViewHolder.statusText.setText(resources4.getString(statusRes));
                statusShown = true;
            } else if (EnumSet.of(TransferState.PENDING, TransferState.WAITING_FOR_NETWORK).contains(transferState2)) {
                itemViewHolder.retryButton.setVisibility(View.GONE);
                itemViewHolder.cancelButton.setVisibility(View.VISIBLE);
                itemViewHolder.cancelButton.setContentDescription(resources4.getString(R.string.description_cancel_upload));
                View cancelButton = itemViewHolder.cancelButton;
                RetryTransferClickListener retryTransferClickListener2 = new RetryTransferClickListener(entrySpec);
                cancelButton.setOnClickListener(retryTransferClickListener2);
                if ((cancelButton == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(retryTransferClickListener2);
                itemViewHolder.pinButton.setVisibility(View.GONE);
                itemViewHolder.statusText.setVisibility(View.VISIBLE);
                int statusRes2;
                switch (transferState2.ordinal()) {
                    case 1:
                        statusRes2 = R.string.doclist_docstate_waiting_to_upload;
                        break;
                    case 4:
                        statusRes2 = R.string.doclist_docstate_upload_preparing;
                        break;
                    default:
                        throw new RuntimeException("What are we waiting for?");
                }
                itemViewHolder.statusText.setText(resources4.getString(statusRes2));
                itemViewHolder.progressBar.setVisibility(View.GONE);
                // With a null task this only tags the label with the entry and a holder, so later
                // progress updates can find this row through findForSpec; nothing is drawn now.
                TransferProgressHolder.attachTo(entrySpec, itemViewHolder.statusText, itemViewHolder.progressBar, transferFormat, null);
                statusShown = true;
            } else if (transferState2.equals(TransferState.IN_PROGRESS)) {
                itemViewHolder.retryButton.setVisibility(View.GONE);
                itemViewHolder.cancelButton.setVisibility(View.VISIBLE);
                itemViewHolder.cancelButton.setContentDescription(resources4.getString(R.string.description_cancel_upload));
                View cancelButton2 = itemViewHolder.cancelButton;
                RetryTransferClickListener retryTransferClickListener3 = new RetryTransferClickListener(entrySpec);
                cancelButton2.setOnClickListener(retryTransferClickListener3);
                if ((cancelButton2 == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(retryTransferClickListener3);
                itemViewHolder.pinButton.setVisibility(View.GONE);
                itemViewHolder.statusText.setVisibility(View.VISIBLE);
                itemViewHolder.progressBar.setVisibility(View.VISIBLE);
                TransferProgressHolder.attachTo(entrySpec, itemViewHolder.statusText, itemViewHolder.progressBar, transferFormat, syncState.uploadTask);
                statusShown = true;
            } else if (TransferState.WAITING_FOR_WIFI.equals(transferState2)) {
                itemViewHolder.retryButton.setVisibility(View.VISIBLE);
                itemViewHolder.retryButton.setContentDescription(resources4.getString(R.string.description_retry_upload));
                View retryButton3 = itemViewHolder.retryButton;
                RemoveOfflineClickListener removeOfflineClickListener = new RemoveOfflineClickListener(entrySpec);
                retryButton3.setOnClickListener(removeOfflineClickListener);
                if ((retryButton3 == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(removeOfflineClickListener);
                itemViewHolder.cancelButton.setVisibility(View.GONE);
                itemViewHolder.pinButton.setVisibility(View.VISIBLE);
                itemViewHolder.pinButton.setContentDescription(resources4.getString(R.string.description_delete_pending_upload));
                View pinButton2 = itemViewHolder.pinButton;
                ReloadEntryClickListener reloadEntryClickListener2 = new ReloadEntryClickListener(transferDataStore, entryController, entrySpec);
                pinButton2.setOnClickListener(reloadEntryClickListener2);
                if ((pinButton2 == itemViewHolder.pinButton) && (itemViewHolder.touchTargetView != null)) itemViewHolder.touchTargetView.setOnClickListener(reloadEntryClickListener2);
                itemViewHolder.statusText.setVisibility(View.VISIBLE);
                itemViewHolder.statusText.setText(resources4.getString(R.string.doclist_docstate_waiting_for_wifi));
                itemViewHolder.progressBar.setVisibility(View.GONE);
                statusShown = true;
            } else {
                itemViewHolder.retryButton.setVisibility(View.GONE);
                itemViewHolder.cancelButton.setVisibility(View.GONE);
                itemViewHolder.pinButton.setVisibility(View.GONE);
                itemViewHolder.statusText.setVisibility(View.GONE);
                itemViewHolder.progressBar.setVisibility(View.GONE);
                statusShown = false;
            }
            linkFocusNeighbors(itemViewHolder);
        } else {
            itemViewHolder.retryButton.setVisibility(View.GONE);
            itemViewHolder.cancelButton.setVisibility(View.GONE);
            itemViewHolder.pinButton.setVisibility(View.GONE);
            itemViewHolder.progressBar.setVisibility(View.GONE);
            itemViewHolder.statusText.setVisibility(View.GONE);
            itemViewHolder.statusText.setTag(null);
            itemViewHolder.progressBar.setTag(null);
            statusShown = false;
        }
    }

    /**
     * Looks up the row's controls once by id. touchTargetView is null when the layout has no extra
     * touch target, so every listener hookup checks it first.
     */
    public static final class ItemViewHolder {
        public final Resources resources;
        public final View rowView;
        public final View touchTargetView;
        public final ImageButton pinButton;
        public final ImageButton retryButton;
        public final ImageButton cancelButton;
        public final TextView statusText;
        public final ProgressBar progressBar;

        public ItemViewHolder(View view) {
            this.resources = view.getResources();
            this.pinButton = (ImageButton)view.findViewById(R.id.pin_button);
            this.retryButton = (ImageButton)view.findViewById(R.id.retry_button);
            this.cancelButton = (ImageButton)view.findViewById(R.id.cancel_button);
            this.statusText = (TextView)view.findViewById(R.id.status_text);
            this.progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
            this.rowView = view.findViewById(R.id.document_entry_layout);
            this.touchTargetView = view.findViewById(R.id.pin_button_extra_touch_target);
        }
    }

    /**
     * Wraps an EntrySpec as a view tag whose equality depends only on the spec, so findViewWithTag
     * with a new key for the same spec matches the tag that attachTo set.
     */
    static final class EntrySpecTagKey {
        private EntrySpec spec;

        EntrySpecTagKey(EntrySpec entrySpec) {
            spec = checkNotNull(entrySpec);
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z;
            if (!(obj instanceof EntrySpecTagKey)) {
                z = false;
            } else {
                z = spec.equals(((EntrySpecTagKey) obj).spec);
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // Hashes a one-element array of the spec, which stays consistent with equals because
            // both use only spec.
            Object[] values = new Object[1];
            values[0] = spec;
            return Arrays.hashCode(values);
        }
    }

    /**
     * A helper class for associating tasks to the views that will display
     * their progress.
     */
    public static final class TransferProgressHolder {
        private ProgressBar progressBar;
        private TextView label;
        private String progressFormat;

        private TransferProgressHolder(TextView label, ProgressBar progressBar, String format) {
            this.label = checkNotNull(label);
            this.progressBar = checkNotNull(progressBar);
            this.progressFormat = checkNotNull(format);
        }

        /**
         * Searches the given hierarchy for the label tagged with an equal EntrySpecTagKey and
         * returns the holder stored on that label under the fixed key. Returns null when no row
         * carries that entry's tag.
         */
        public static TransferProgressHolder findForSpec(EntrySpec entrySpec, View view) {
            TextView textView = (TextView) view.findViewWithTag(new EntrySpecTagKey(entrySpec));
            return textView != null ? (TransferProgressHolder) textView.getTag(2131689557) : null;
        }

        /**
         * Replaces both tags on the label, so the newest bind of a recycled row wins. With a
         * non-null info the bar and label are drawn at once.
         */
        public static void attachTo(EntrySpec spec, TextView label, ProgressBar progressBar, String format, TaskInfo info) {
            TransferProgressHolder progressHolder = new TransferProgressHolder(label, progressBar, format);
            label.setTag(new EntrySpecTagKey(spec));
            label.setTag(2131689557, progressHolder);
            if (info != null) progressHolder.updateProgress(info);
        }

        /**
         * Acts on the task's overall status by ordinal: 0 and 2 hide the bar, 3 draws progress,
         * and any other value leaves the views as they are.
         */
        public final void updateProgress(TaskInfo task) {
            checkNotNull(task);
            checkNotNull(progressBar);
            checkNotNull(label);
            switch (task.status.overallStatus.ordinal()) {
                case 0:
                case 2:
                    progressBar.setVisibility(View.GONE);
                    break;
                case 3:
                    progressBar.setVisibility(View.VISIBLE);
                    // Negative loaded counts are clamped to zero. With a known total the bar shows
                    // a whole percentage: 512 of 2048 bytes gives 100.0 * 512 / 2048 = 25.0, and
                    // the int cast truncates any fraction.
                    long max = Math.max(0L, task.bytesLoaded);
                    long bytesTotal = task.totalBytes;
                    boolean hasTotal = bytesTotal > 0;
                    if (hasTotal) {
                        progressBar.setIndeterminate(false);
                        int progress = (int) (100.0 * max / bytesTotal);
                        progressBar.setProgress(progress);
                        TextView label = this.label;
                        String progressFormat = this.progressFormat;
                        Object[] args = new Object[2];
                        // The label reads the format filled with the formatted loaded and total
                        // byte counts, in that order.
                        args[0] = QuotaFormatter.format(max);
                        args[1] = QuotaFormatter.format(bytesTotal);
                        label.setText(String.format(progressFormat, args));
                        this.label.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        // A total of zero or less counts as unknown size: the bar spins
                        // indeterminately and the label is hidden.
                        progressBar.setIndeterminate(true);
                        this.label.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks the entry up at click time. If the repository returns none, the click does nothing and
     * no refresh is sent. Otherwise it calls setPinned with the negation of isPending and notifies
     * the tracker at once.
     */
    static final class PinToggleClickListener implements OnClickListener {
        private EntrySpec spec;
        private EntryRepository entryStore;
        private SelectedEntryTracker refresher;
        private OfflinePinner itemPinner;

        PinToggleClickListener(EntryRepository entryStore, OfflinePinner itemPinner, EntrySpec entrySpec, SelectedEntryTracker refresher) {
            this.entryStore = checkNotNull(entryStore);
            this.itemPinner = checkNotNull(itemPinner);
            this.spec = checkNotNull(entrySpec);
            this.refresher = checkNotNull(refresher);
        }

        @Override
        public final void onClick(View view) {
            LegacyEntry entry = (LegacyEntry) entryStore.getEntry(spec);
            if (entry != null) {
                itemPinner.setPinned(entry, !entry.isPending());
                refresher.notifyListenersRefreshed();
            }
        }
    }

    /**
     * Static, so it carries its own database and handler references; ReloadEntryTask reads these
     * public fields.
     */
    static final class ReloadEntryClickListener implements OnClickListener {
        public final EntrySpec spec;
        public final EntryDatabase transferDataStore;
        public final ContentSyncTaskHandler entryController;

        ReloadEntryClickListener(EntryDatabase transferDataStore, ContentSyncTaskHandler entryController, EntrySpec entrySpec) {
            this.transferDataStore = checkNotNull(transferDataStore);
            this.spec = checkNotNull(entrySpec);
            this.entryController = checkNotNull(entryController);
        }

        /**
         * Each click builds a new ReloadEntryTask, since an AsyncTask instance can be executed
         * only once.
         */
        @Override
        public final void onClick(View view) {
            ((AsyncTask) new ReloadEntryTask(this)).execute(new Void[0]);
        }
    }

    final class RemoveOfflineClickListener implements OnClickListener {
        public final EntrySpec spec;
        // Gives the background task access to the enclosing binder.
        final SyncStatusViewBinder outer = SyncStatusViewBinder.this;

        public RemoveOfflineClickListener(EntrySpec entrySpec) {
            spec = checkNotNull(entrySpec);
        }

        /**
         * Each click queues a new RemoveOfflineTask on the binder's runner, passing as the second
         * argument whether touch exploration is off.
         */
        @Override
        public final void onClick(View view) {
            AsyncTaskRunner asyncTaskRunner = SyncStatusViewBinder.this.taskRunner;
            RemoveOfflineTask task = new RemoveOfflineTask(this);
            asyncTaskRunner.execute(task, !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context));
        }
    }

    final class RetryTransferClickListener implements OnClickListener {
        public final EntrySpec spec;
        // Gives the background task access to the enclosing binder.
        final SyncStatusViewBinder outer = SyncStatusViewBinder.this;

        public RetryTransferClickListener(EntrySpec entrySpec) {
            spec = checkNotNull(entrySpec);
        }

        /**
         * Each click queues a new RetryTransferTask, with the same touch-exploration argument as
         * the other listeners.
         */
        @Override
        public final void onClick(View view) {
            AsyncTaskRunner asyncTaskRunner = SyncStatusViewBinder.this.taskRunner;
            RetryTransferTask task = new RetryTransferTask(this);
            asyncTaskRunner.execute(task, !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context));
        }
    }

    final class CancelTransferClickListener implements OnClickListener {
        public final EntrySpec spec;
        // Gives the background task access to the enclosing binder.
        final SyncStatusViewBinder outer = SyncStatusViewBinder.this;

        public CancelTransferClickListener(EntrySpec entrySpec) {
            spec = checkNotNull(entrySpec);
        }

        /**
         * Each click queues a new CancelTransferTask, whose onResult notifies the binder's
         * tracker.
         */
        @Override
        public final void onClick(View view) {
            AsyncTaskRunner asyncTaskRunner = SyncStatusViewBinder.this.taskRunner;
            CancelTransferTask task = new CancelTransferTask(this);
            asyncTaskRunner.execute(task, !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context));
        }
    }
}
