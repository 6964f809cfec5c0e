/*
 * Records how far a paged feed fetch for one account has progressed, and writes that state as a
 * row through the journal base class. The constructor validates its arguments, including that
 * nextUri and clipTime are both present or both absent. fillValues then copies each field into the
 * setter under the matching table field. The partial-feed content URI handed to the super
 * constructor must already be initialized.
 */
package unnamed;

import com.google.android.apps.docs.database.table.PartialFeedTable;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.Locale;

public final class PartialFeed extends AbstractJournalOperation<PartialFeedTable, DatabaseInstance> {

  public PartialFeed(DatabaseInstance db, long accountSqlId, String teamDriveId,
      ImmutableSyncUriString initialUri, ImmutableSyncUriString nextUri, Long clipTime,
      Long cachedSearchId, long numPagesRetrieved) {
    super(db, PartialFeedTable.INSTANCE,
        checkInitialized(DocListProvider.ContentUri.PARTIAL_FEED).uri);

    if (accountSqlId < 0L) {
      throw new IllegalArgumentException();
    }
    if (initialUri == null) {
      throw new NullPointerException();
    }
    if (numPagesRetrieved < 0L) {
      throw new IllegalArgumentException();
    }
    // Example: a nextUri with a null clipTime makes the two null tests differ, so this throws with
    // both values in the message.
    checkUriAndClipTime(nextUri, clipTime);

    this.accountSqlId = accountSqlId;
    this.teamDriveId = teamDriveId;
    this.initialUri = initialUri;
    this.nextUri = nextUri;
    this.clipTime = clipTime;
    this.cachedSearchId = cachedSearchId;
    this.numPagesRetrieved = numPagesRetrieved;
  }

  private long accountSqlId;
  private String teamDriveId;
  public final ImmutableSyncUriString initialUri;
  /**
   * The constructor enforces the nextUri and clipTime pairing, but these public fields can be
   * reassigned later without that check.
   */
  public ImmutableSyncUriString nextUri;
  public Long clipTime;
  private Long cachedSearchId;
  public long numPagesRetrieved;

  // Runs before the super constructor, so it must be static.
  private static DocListProvider.ContentUri checkInitialized(
      DocListProvider.ContentUri contentUri) {
    // Failing here gives a clear message instead of handing a null URI to the base class.
    if (contentUri.uri == null) {
      throw new IllegalStateException("ContentUri not initialized");
    }
    return contentUri;
  }

  public static void checkUriAndClipTime(ImmutableSyncUriString nextUri, Long clipTime) {
    boolean haveUri = (nextUri == null);
    boolean haveClipTime = (clipTime == null);
    String msg = "Invalid nextUri=" + nextUri + ", clipTime=" + clipTime;
    if (haveUri != haveClipTime) {
      throw new IllegalArgumentException(msg);
    }
  }

  @Override
  protected void fillValues(FieldValueSetter setter) {
    setter.putLong(PartialFeedTable.Field.ACCOUNT_ID, accountSqlId);
    setter.putString(PartialFeedTable.Field.TEAM_DRIVE_ID, teamDriveId);
    setter.putString(PartialFeedTable.Field.INITIAL_URI,
        initialUri == null ? null : initialUri.uriString);
    setter.putString(PartialFeedTable.Field.NEXT_URI, nextUri == null ? null : nextUri.uriString);
    setter.putLong(PartialFeedTable.Field.CLIP_TIME, clipTime);
    setter.putLong(PartialFeedTable.Field.CACHED_SEARCH_ID, cachedSearchId);
    setter.putLong(PartialFeedTable.Field.NUM_PAGES_RETRIEVED, numPagesRetrieved);
  }

  @Override
  public String toString() {
    // Locale.US keeps the number formatting independent of the device locale; sqlId comes from the
    // base class.
    return String.format(Locale.US, "PartialFeed[" +
        "accountSqlId=%s, teamDriveId=%s, initialUri=%s, nextUri=%s, clipTime=%s, " +
        "cachedSearchId=%s, sqlId=%s, numPagesRetrieved=%d]",
        accountSqlId, teamDriveId, initialUri, nextUri, clipTime,
        cachedSearchId, sqlId, numPagesRetrieved);
  }
}
