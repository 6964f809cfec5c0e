/*
 * Offline action for selections of two or more items; it applies nothing itself and forwards both
 * apply paths to OfflineAvailabilityAction. It is enabled only when the OFFLINE_SELECTION flag,
 * read once at construction, is on and the offline action reports the items available.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import javax.inject.Inject;
import unnamed.Preconditions;

public final class MultiSelectionOfflineAction implements SelectionAction {
    
  private OfflineAvailabilityAction offlineAction;
  private boolean offlineEnabled;
  
  @Inject
  public MultiSelectionOfflineAction(OfflineAvailabilityAction offlineAction, FeatureChecker featureChecker) {

    this.offlineAction = offlineAction;
    this.offlineEnabled = featureChecker.isEnabled(CommonFeature.OFFLINE_SELECTION);
  }

  @Override
  public final void applyToSelection(AccountId accountId, ImmutableList items) {
    // Lists of one or zero items throw IllegalArgumentException, matching the size >= 2
    // requirement in isEnabled.
    Preconditions.checkArgument(items.size() > 1);
    this.offlineAction.startBackgroundTask(items);
  }

  @Override
  public final void applyWithCallback(Runnable onComplete, AccountId accountId, ImmutableList items) {
    Preconditions.checkArgument(items.size() > 1);
    this.offlineAction.applyWithCallback(onComplete, accountId, items);
  }

  @Override
  public final boolean isEnabled(ImmutableList items, Object additionalParam) {
    if (this.offlineEnabled && items.size() >= 2) {
      return this.offlineAction.isAvailableOffline(items);
    }
    return false;
  }
}
