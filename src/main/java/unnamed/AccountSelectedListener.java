/*
 * On each pick in the account spinner, records the account at that position as the activity's
 * selected one and fetches the folder resolved for it, with UploadFolderCallback taking the
 * result.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.shareitem.UploadMenuActivity;

import java.util.List;

/**
 * Switches the upload to the account picked in the spinner and loads that account's collection.
 */
public final class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
  private final UploadMenuActivity activity;
  private final List<AccountId> accountIds;

  public AccountSelectedListener(UploadMenuActivity activity, List<AccountId> accountIds) {
    this.activity = activity;
    this.accountIds = accountIds;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    AccountId accountId = accountIds.get(position);
    activity.selectedAccount = accountId;
    // The second argument is true only when touch exploration is off.
    activity.entryFetcher.execute(new UploadFolderCallback(activity, activity.resolveEntrySpec(accountId)),
        !AccessibilityUtils.isTouchExplorationEnabled(activity.entryFetcher.context));
  }

  /**
   * When nothing is picked, the selected account and the last fetch stay as they are.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) {
  }
}
