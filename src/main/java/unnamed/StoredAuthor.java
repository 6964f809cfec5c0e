package unnamed;

import com.google.android.apps.docs.database.table.AppMetadataTable;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

import java.io.File;

/**
 * The metadata of one app of an account, held in the AppMetadata table: the app's private
 * directory and the default author its comments show (name and photo URL), which
 * {@link OfflineAuthorSyncer} keeps.
 */
public final class StoredAuthor extends AbstractJournalOperation<AppMetadataTable, DatabaseInstance> {

  /** The row id of the account (Account table). */
  public final long accountKey;
  public final String appId;
  private final File directory;
  public String displayName;
  public String avatarUrl;

  public StoredAuthor(DatabaseInstance database, long accountKey, String appId, File directory,
      String displayName, String avatarUrl) {
    super(database, AppMetadataTable.INSTANCE, DocListProvider.ContentUri.APP_METADATA.uri);
    if (appId == null) {
      throw new NullPointerException();
    }
    this.accountKey = accountKey;
    this.appId = appId;
    this.directory = directory;
    this.displayName = displayName;
    this.avatarUrl = avatarUrl;
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putLong(AppMetadataTable.Field.ACCOUNT_ID, accountKey);
    setter.putString(AppMetadataTable.Field.APP_ID, appId);
    setter.putString(AppMetadataTable.Field.DIRECTORY,
        directory == null ? null : directory.getAbsolutePath());
    setter.putString(AppMetadataTable.Field.DISPLAY_NAME, displayName);
    setter.putString(AppMetadataTable.Field.AVATAR_URL, avatarUrl);
  }

  @Override
  public String toString() {
    return String.format("AppMetadata[accountKey=%s, appId=%s, directory=%s, sqlId=%s]",
        accountKey, appId, directory, sqlId);
  }
}
