package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.docs.network.AccountMetadataEntry;

/**
 * The presenter of the navigation drawer's storage item: it shows how much of the current
 * account's storage is used ({@link PreviewStateLoadTask} reads it off the main thread), and the
 * item opens the storage purchase screen for that account.
 */
public final class PreviewState {
  public final View view;
  public final Context context;
  /** The current account. */
  public final Provider<AccountId> entryProvider;
  public final AccountAboutContentReader quotaReader;
  /** The storage upgrade settings; not read here yet. */
  public final StorageUpgradeSettings upgradeSettings;
  /** The account whose quota the item shows; null without an account, and nothing is loaded. */
  public final AccountId pendingEntry;

  public PreviewState(View view, Context context, Provider<AccountId> entryProvider,
      AccountAboutContentReader quotaReader, StorageUpgradeSettings upgradeSettings) {
    this.view = view;
    this.context = context;
    this.entryProvider = entryProvider;
    this.quotaReader = quotaReader;
    this.upgradeSettings = upgradeSettings;
    this.pendingEntry = entryProvider.get();
  }

  /** Shows the quota read for {@link #pendingEntry}: what is used, and of how much. */
  public void showQuota(AccountMetadataWithDate metadata) {
    AccountQuotaInformation quota = new AccountQuotaInformation(metadata);
    String text;
    if (AccountMetadataEntry.QuotaType.UNLIMITED.equals(quota.quotaType)) {
      text = context.getString(R.string.storage_quota_format_unlimited,
          QuotaFormatter.format(quota.quotaUsedAggregate));
    } else {
      text = context.getString(R.string.storage_quota_format,
          QuotaFormatter.format(quota.quotaUsedAggregate), QuotaFormatter.format(quota.quotaTotal));
    }
    TextView label = (TextView) view.findViewById(R.id.storage_quota_text);
    if (label != null) {
      label.setText(text);
    }
    view.setContentDescription(text);
  }
}
