package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

/**
 * The files of a document provider listing (a content URI given without a MIME type): one row of
 * the provider's cursor per file, each shown through its document URI. The title is the intent's
 * title, else the listing URI's last path segment.
 */
public final class DocumentProviderSession extends IntentFileInfoSource {

  private static final String[] COLUMNS = {
    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
    DocumentsContract.Document.COLUMN_MIME_TYPE,
    DocumentsContract.Document.COLUMN_SIZE
  };

  public final String title;
  /** The listing, or null if the provider could not be queried. */
  public final Cursor cursor;
  private final Uri uri;

  public DocumentProviderSession(Context context, Uri uri, Intent intent) {
    super(intent);
    this.uri = uri;
    ContentResolver resolver = context.getContentResolver();
    Cursor result;
    try {
      result = resolver.query(uri, COLUMNS, null, null, null);
    } catch (RuntimeException e) {
      Log.w("DocumentProviderSession", "Can't query " + uri, e);
      result = null;
    }
    this.cursor = result;
    String intentTitle = intent.getStringExtra(Intent.EXTRA_TITLE);
    this.title = intentTitle != null ? intentTitle
        : (uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "");
  }

  @Override
  public final void loadItem(int index, FileInfoSource.Listener callback) {
    FileRecord record = null;
    synchronized (this) {
      if (cursor != null && cursor.moveToPosition(index)) {
        int idColumn = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
        Uri documentUri = idColumn >= 0 && !cursor.isNull(idColumn)
            ? DocumentsContract.buildDocumentUri(uri.getAuthority(), cursor.getString(idColumn))
            : uri;
        record = createRecord(cursor, documentUri);
      }
    }
    callback.onFileInfo(index, record);
  }
}
