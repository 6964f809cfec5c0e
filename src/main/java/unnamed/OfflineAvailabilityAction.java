/*
 * Checks whether a selection can be queued for download, and queues it. isAvailableOffline
 * requires an active connection, a non-empty list, and every entry to be not yet downloaded and
 * copyable under DefaultEntryActionPolicy. applyToSelection and startBackgroundTask hand the
 * entries to EnqueueDownloadsTask. ConditionalOfflineAction and MultiSelectionOfflineAction call
 * startBackgroundTask and isAvailableOffline directly.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.Preconditions;

/**
 * Downloads the selected entries to the device's Downloads by queuing their downloads on a
 * background AsyncTask (EnqueueDownloadsTask).
 */
public final class OfflineAvailabilityAction implements SelectionAction {

  private Connectivity connectivity;
  private Context context;
  private DefaultEntryActionPolicy featureChecker;
  private EntryDownloadHelper taskExecutor;

  @Inject
  public OfflineAvailabilityAction(Connectivity connectivity, Context context, DefaultEntryActionPolicy featureChecker, EntryDownloadHelper taskExecutor) {
    this.connectivity = connectivity;
    this.context = context;
    this.featureChecker = featureChecker;
    this.taskExecutor = taskExecutor;
  }

  @Override
  public final void applyToSelection(AccountId accountId, ImmutableList items) {
    this.startBackgroundTask(items);
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList items) {
    // Only runs the callback; queuing happens through applyToSelection or startBackgroundTask.
    onComplete.run();
  }

  public final void startBackgroundTask(ImmutableList<SelectionItem> items) {
    // An empty selection throws IllegalArgumentException before any resource lookup or task
    // creation.
    Preconditions.checkArgument(!items.isEmpty());
    // Resolved on the calling thread and handed to the task as its third constructor argument.
    String fileName = this.context.getString(2131886706);
    ImmutableList entries = SelectionItem.getEntries(items);
    EntryDownloadHelper loader = this.taskExecutor;
    if (entries == null) {
      throw new NullPointerException();
    }
    ((AsyncTask) new EnqueueDownloadsTask(loader, entries, fileName)).execute(new Void[0]);
  }

  @Override
  public final boolean isEnabled(ImmutableList items, Object additionalArg) {
    return this.isAvailableOffline(items);
  }

  public final boolean isAvailableOffline(ImmutableList items) {
    NetworkInfo network = this.connectivity.connectivityManager.getActiveNetworkInfo();
    // No connection or an empty list means unavailable.
    if (network != null && network.isConnected() && !items.isEmpty()) {
      int size = items.size();
      for (int i = 0; i < size; i++) {
        SelectionItem item = (SelectionItem) items.get(i);
        // One downloaded or non-copyable entry disables the whole selection, e.g. for three items
        // where the second is downloaded, the loop returns false at index 1.
        if (item.entry.isDownloaded() || !this.featureChecker.canCopy(item.entry)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }
}
