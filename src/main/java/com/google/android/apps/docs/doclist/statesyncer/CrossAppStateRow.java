package com.google.android.apps.docs.doclist.statesyncer;

import android.database.Cursor;
import android.util.Log;

import com.google.android.apps.docs.database.table.AccountTable;
import com.google.android.apps.docs.database.table.DocumentContentTable;
import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryTable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AccountId;
import unnamed.GoogleDocMimeTypes;
import unnamed.LogConfig;
import unnamed.VersionedField;

/**
 * A row of cross-app document state read from a {@link Cursor}.
 * <p>
 * Note that some columns are not present in all versions of the provider.
 */
public final class CrossAppStateRow {

  /**
   * The column names, in the order of {@link RowEntryData}.
   */
  public static final String[] columnNames;

  static {
    // Column order follows enum declaration order, so index i in columnNames matches ordinal i in
    // Builder.values.
    RowEntryData[] values = RowEntryData.values();
    columnNames = new String[values.length];
    for (int i = 0; i < columnNames.length; i++) {
      columnNames[i] = values[i].columnName;
    }
  }

  public enum RowEntryData {
    ID("_id"), // Always the first column.
    RESOURCE_ID(EntryTable.Field.RESOURCE_ID.get()),
    ACCOUNT_HOLDER_NAME(AccountTable.Field.ACCOUNT_HOLDER_NAME.get()),
    DEPRECATED_KIND(EntryTable.Field.KIND.get()),
    MIME_TYPE(EntryTable.Field.MIME_TYPE.get()),
    HTML_URI(DocumentTable.Field.HTML_URI.get()),
    PINNED(EntryTable.Field.PINNED.get()),
    LAST_PINNED_STATE_CHANGE_TIME(EntryTable.Field.LAST_PINNED_STATE_CHANGE_TIME.get()),
    LAST_OFFLINE_CONTENT_UPDATE_TIME(EntryTable.Field.LAST_OFFLINE_CONTENT_UPDATE_TIME.get()),
    CONTENT_TYPE(DocumentContentTable.Field.CONTENT_TYPE.get()),
    OWNED_FILE_PATH(DocumentContentTable.Field.OWNED_FILE_PATH.get()),
    SERVER_SIDE_LAST_MODIFIED_TIME(DocumentContentTable.Field.SERVER_SIDE_LAST_MODIFIED_TIME.get());

    public final VersionedField field;
    public final String columnName;

    RowEntryData(String column) {
      this.columnName = column;
      this.field = null;
    }

    RowEntryData(VersionedField field) {
      // Each field is checked when the enum is initialized, so a missing field fails class
      // loading, not a later read.
      field.checkPresent();
      this.columnName = field.definition.name;
      this.field = field;
    }
  }

  public final AccountId accountId;
  public final String resourceId;
  public final String htmlUri;

  public final String mimeType;

  public final Long lastPinnedStateChangeTime;
  public final Long lastOfflineContentUpdateTime;
  public final Boolean isPinned;
  public final String contentType;
  public final String ownedFilePath;
  public final Long serverSideLastModifiedTime;

  /**
   * The document kind, read from the cursor for old provider versions and
   * derived from the mime type otherwise.
   */
  private String kind;

  /**
   * Constructs an instance from the current row of a {@link Cursor}.
   */
  public CrossAppStateRow(Cursor cursor, int version) {
    boolean isValid = true; // Will be set to false if any non-nullable fields can't be initialized.

    resourceId = RowEntryData.RESOURCE_ID.field.readString(cursor);

    String accountName = RowEntryData.ACCOUNT_HOLDER_NAME.field.readString(cursor);
    accountId = accountName == null ? null : new AccountId(accountName);

    int providerVersion = version;
    // Version decides which column is the source: at 2 or below the kind is read and combined into
    // a mime type; above 2 the kind is derived from the mime type.
    if (providerVersion <= 2) {
      // Versions <= 2: read the kind and combine it with the mime type.
      kind = RowEntryData.DEPRECATED_KIND.field.readString(cursor);

      mimeType = GoogleDocMimeTypes.toMimeType(kind,
          RowEntryData.MIME_TYPE.field.readString(cursor));
    } else {
      // Versions > 2: read the mime type and derive the kind from it.
      mimeType = RowEntryData.MIME_TYPE.field.readString(cursor);

      kind = GoogleDocMimeTypes.fromMimeType(mimeType);
    }


    htmlUri = RowEntryData.HTML_URI.field.readString(cursor);

    lastPinnedStateChangeTime = RowEntryData.LAST_PINNED_STATE_CHANGE_TIME.field.readLong(cursor);
    lastOfflineContentUpdateTime
        = RowEntryData.LAST_OFFLINE_CONTENT_UPDATE_TIME.field.readLong(cursor);
    Long pinned = RowEntryData.PINNED.field.readLong(cursor);
    // Any nonzero stored value counts as pinned; null stays null and makes the row invalid.
    isPinned = pinned == null ? null : pinned != 0;
    contentType = RowEntryData.CONTENT_TYPE.field.readString(cursor);

    ownedFilePath = RowEntryData.OWNED_FILE_PATH.field.readString(cursor);

    // The column is optional, so it is only read when present.
    int index = cursor.getColumnIndex(RowEntryData.SERVER_SIDE_LAST_MODIFIED_TIME.columnName);
    // A cursor without this column gives null here, not an error.
    serverSideLastModifiedTime =
        index >= 0 && !cursor.isNull(index) ? cursor.getLong(index) : null;

    if (resourceId == null) {
      if (5 >= LogConfig.level) {
        Log.w("CrossAppStateRow",
            String.format(Locale.US, "Cursor contains null resourceId column."));
      }
      isValid = false;
    }
    if (accountId == null) {
      if (5 >= LogConfig.level) {
        Log.w("CrossAppStateRow",
            String.format(Locale.US, "Cursor contains null accountId column."));
      }
      isValid = false;
    }

    if (lastPinnedStateChangeTime == null) {
      if (5 >= LogConfig.level) {
        Log.w("CrossAppStateRow",
            String.format(Locale.US, "Cursor contains null lastPinnedChangeTimeMs column."));
      }
      isValid = false;
    }
    if (lastOfflineContentUpdateTime == null) {
      if (5 >= LogConfig.level) {
        Log.w("CrossAppStateRow",
            String.format(Locale.US, "Cursor contains null lastOfflineContentUpdateTimeMs column."));
      }
      isValid = false;
    }
    if (isPinned == null) {
      if (5 >= LogConfig.level) {
        Log.w("CrossAppStateRow",
            String.format(Locale.US, "Cursor contains null isPinned column."));
      }
      isValid = false;
    }

    if (!isValid) {
      throw new IllegalArgumentException("Row does not contain valid data");
    }
  }

  /**
   * Collects column values for a row, indexed by {@link RowEntryData}.
   */
  public static final class Builder {

    /**
     * Indexed by RowEntryData ordinal; unset slots stay null.
     */
    public final Object[] values = new Object[columnNames.length];

    public Builder() {
      Arrays.fill(values, null);
    }

    /**
     * Puts a value for a row data type.
     */
    public final Builder put(RowEntryData rowEntryData, Object value) {
      // A second put for the same column replaces the first, with only a warning.
      int ordinal = rowEntryData.ordinal();
      if (values[ordinal] != null) {
        if (5 >= LogConfig.level) {
          Log.w("CrossAppStateRow", "Overwriting existing column: "
              + rowEntryData.name());
        }
      }

      values[ordinal] = value;
      return this;
    }


  }
}
