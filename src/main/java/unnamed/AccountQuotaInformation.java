package unnamed;

import android.util.Log;

import com.google.android.apps.docs.network.AccountMetadataEntry;

import java.util.Locale;

/**
 * A class to store information about account's quota.
 */
public final class AccountQuotaInformation {
  /** Storage quota total in bytes. */
  public final long quotaTotal;

  /** Storage quota used in bytes. */
  private long quotaUsed;

  /** Storage quota used in percent. */
  private long usedPercent;

  /** Aggregate storage quota used in bytes. */
  public final long quotaUsedAggregate;

  /** Aggregate storage quota used in percent. */
  public final long usedAggregatePercent;

  /** Quota type */
  public final AccountMetadataEntry.QuotaType quotaType;

  /**
   * @param accountMetadataWrapper wrapper for the {@link AccountMetadataEntry} to process.
   */
  public AccountQuotaInformation(AccountMetadataWithDate accountMetadataWrapper) {
    // Missing byte counts are read as 0, so a metadata response without quota fields never throws
    // here.
    this.quotaTotal = accountMetadataWrapper.accountMetadata.about.quotaBytesTotal != null ?
        accountMetadataWrapper.accountMetadata.about.quotaBytesTotal : 0;
    this.quotaUsed = accountMetadataWrapper.accountMetadata.about.quotaBytesUsed != null ?
        accountMetadataWrapper.accountMetadata.about.quotaBytesUsed : 0;
    this.quotaUsedAggregate = accountMetadataWrapper.accountMetadata.about.quotaBytesUsedAggregate
        != null ?
        accountMetadataWrapper.accountMetadata.about.quotaBytesUsedAggregate : 0;
    // valueOf throws IllegalArgumentException for a type name the enum lacks, and
    // NullPointerException when the type is absent.
    this.quotaType = AccountMetadataEntry.QuotaType.valueOf(accountMetadataWrapper.accountMetadata.about.quotaType);

    // A zero total is reported as 100 percent and also avoids division by zero. Example: 3 GB used
    // of 15 GB gives 20.
    this.usedPercent = quotaTotal == 0 ? 100 : 100 * quotaUsed / quotaTotal;
    // Only logs; out-of-range percentages are kept as computed rather than clamped.
    if (usedPercent < 0 || usedPercent > 100 || quotaTotal == 0) {
      if (5 >= LogConfig.level) {
        Log.w("AccountQuotaInformation",
            String.format(Locale.US, "Wrong quota info. Total: %s. Used: %s", quotaTotal, quotaUsed));
      }
    }
    // Aggregate usage is measured against the same total; nothing clamps it to 100.
    this.usedAggregatePercent = quotaTotal == 0 ? 100 : 100 * quotaUsedAggregate / quotaTotal;
    if (usedAggregatePercent < 0 || usedAggregatePercent > 100) {
      if (5 >= LogConfig.level) {
        Log.w("AccountQuotaInformation",
            String.format(Locale.US, "Wrong quota info. Total: %s. Used: %s", quotaTotal,
                quotaUsedAggregate));
      }
    }
  }
}
