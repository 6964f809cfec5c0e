/*
 * Holds one row mapping a URI string to a content id plus two flags, and writes them to the
 * table's four columns in fillValues, storing each flag as 1 or 0.
 */
package unnamed;

import com.google.android.apps.docs.database.table.OcmUriToContentTable;

/**
 * Maps an OCM content URI to a content SQL id, with flags for unsaved changes and new
 * documents.
 */
public final class OcmUriToContentEntry
    extends AbstractJournalOperation<OcmUriToContentTable, DatabaseInstance> {

  private String uri;

  public long contentId;

  /**
   * Both flags stay false unless a caller sets them after construction.
   */
  public boolean hasUnsavedChanges;

  public boolean isNewDoc;

  public OcmUriToContentEntry(DatabaseInstance dbInst, String uri, long contentId) {
    super(dbInst, OcmUriToContentTable.INSTANCE, null);
    if (uri == null) {
      throw new NullPointerException();
    }
    this.uri = uri;
    this.contentId = contentId;
    // Zero and positive ids pass; a negative one such as -1 throws IllegalStateException rather
    // than IllegalArgumentException.
    if (!(contentId >= 0)) {
      throw new IllegalStateException();
    }
  }

  @Override
  protected void fillValues(FieldValueSetter o) {
    o.putString(OcmUriToContentTable.Field.URI, uri);
    o.putLong(OcmUriToContentTable.Field.CONTENT_ID, contentId);
    o.putInt(OcmUriToContentTable.Field.HAS_UNSAVED_CHANGES, hasUnsavedChanges ? 1 : 0);
    o.putInt(OcmUriToContentTable.Field.IS_NEW_DOC, isNewDoc ? 1 : 0);
  }

}
