/*
 * Handles a single selected item, switching behaviour on a feature flag read once at construction.
 * When the flag is on, both apply paths go to OfflineAvailabilityAction. When it is off, the
 * callback path toggles the entry's pinned state through AnalyticsLogger. Enablement ignores the
 * flag and asks the offline action about exactly one item.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import javax.inject.Inject;
import unnamed.Preconditions;
import unnamed.Iterators;

public final class ConditionalOfflineAction implements SelectionAction {

  /**
   * Snapshot of OFFLINE_SELECTION taken in the constructor, so later flag changes are not seen by
   * this instance.
   */
  private boolean offlineEnabled;

  private OfflineAvailabilityAction offlineAction;
  private AnalyticsLogger entryService;

  @Inject
  public ConditionalOfflineAction(AnalyticsLogger entryService, FeatureChecker featureChecker, OfflineAvailabilityAction offlineAction) {
    this.entryService = entryService;
    this.offlineAction = offlineAction;
    this.offlineEnabled = featureChecker.isEnabled(CommonFeature.OFFLINE_SELECTION);
  }

  @Override
  public final void applyToSelection(AccountId accountId, ImmutableList items) {
    if (this.offlineEnabled) {
      this.offlineAction.startBackgroundTask(items);
    }
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList itemList) {
    // Exactly one item is required on both branches; an empty or larger list throws
    // IllegalArgumentException before anything runs.
    Preconditions.checkArgument(itemList.size()  == 1);
    if (this.offlineEnabled) {
      this.offlineAction.applyWithCallback(onComplete, accountId, itemList);
    } else {
      EntryFields entry = ((SelectionItem) Iterators.getOnlyElement(itemList.iterator())).entry;
      // Pinned is set to the negation of isPending, e.g. a pending entry gets setPinned(entry,
      // false).
      this.entryService.setPinned(entry, !entry.isPending());
      onComplete.run();
    }
  }

  @Override
  public final boolean isEnabled(ImmutableList items, Object additionalParam) {
    if (items.size() == 1 && this.offlineAction.isAvailableOffline(items)) {
      return true;
    }
    return false;
  }
}
