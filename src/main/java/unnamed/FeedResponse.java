package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.table.AccountMetadataTable;

import java.util.Date;

/**
 * The AccountMetadata row of one account: the About and app list contents as the server last sent
 * them, and when.
 */
public final class FeedResponse extends AbstractJournalOperation<AccountMetadataTable, DatabaseInstance> {
  /** The date of content that was never fetched (the bundled baseline's). */
  public static final Date defaultDate = new Date(0L);

  /** The row id of the account in the Account table. */
  public final long accountSqlId;
  /** The About resource (JSON), or null when not fetched yet. */
  public String aboutData;
  /** The app list (JSON), or null when not fetched yet. */
  public String appListData;
  /** When the content was fetched; {@link #defaultDate} when it never was. */
  public Date date = defaultDate;
  /** The largest change id of the About content; 0 when not known. */
  public long feedTime;

  /** A new row for the account, not saved yet. */
  public FeedResponse(DatabaseInstance database, long accountSqlId) {
    super(database, AccountMetadataTable.INSTANCE, null);
    this.accountSqlId = accountSqlId;
  }

  /** The row the cursor stands on. */
  public static FeedResponse fromCursor(DatabaseInstance database, Cursor cursor) {
    FeedResponse response = new FeedResponse(database,
        AccountMetadataTable.Field.ACCOUNT_ID.get().readLong(cursor));
    response.setSqlId(cursor.getLong(cursor.getColumnIndexOrThrow(AccountMetadataTable.INSTANCE.getIdColumnName())));
    response.aboutData = AccountMetadataTable.Field.CAPABILITY_CONTENT.get().readString(cursor);
    response.appListData = AccountMetadataTable.Field.APP_LIST_CONTENT.get().readString(cursor);
    Long date = AccountMetadataTable.Field.LAST_UPDATED_DATE.get().readLong(cursor);
    response.date = date == null ? defaultDate : new Date(date.longValue());
    Long largestChangeId = AccountMetadataTable.Field.LARGEST_CHANGE_ID.get().readLong(cursor);
    response.feedTime = largestChangeId == null ? 0L : largestChangeId.longValue();
    return response;
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putLong(AccountMetadataTable.Field.ACCOUNT_ID, accountSqlId);
    setter.putString(AccountMetadataTable.Field.CAPABILITY_CONTENT, aboutData);
    setter.putString(AccountMetadataTable.Field.APP_LIST_CONTENT, appListData);
    setter.putLong(AccountMetadataTable.Field.LAST_UPDATED_DATE, date.getTime());
    setter.putLong(AccountMetadataTable.Field.LARGEST_CHANGE_ID, feedTime);
  }
}
