package unnamed;

import com.google.android.apps.docs.network.AccountMetadataEntry;

import java.util.Date;

/**
 * Data object contains an AccountMetadataEntry and its corresponding feed fetch date.
 *
 */
public final class AccountMetadataWithDate {

  /**
   * The metadata for the account.
   */
  public final AccountMetadataEntry accountMetadata;

  /**
   * The date the feed was fetched.
   */
  public final Date date;

  /**
   * Constructs a new AccountMetadataWithDate.
   *
   * @param accountMetadata the metadata for an account
   * @param date the date the feed was fetched
   */
  public AccountMetadataWithDate(
      AccountMetadataEntry accountMetadata,
      Date date) {
    // Neither field is checked for null.
    this.accountMetadata = accountMetadata;
    this.date = date;
  }
}
