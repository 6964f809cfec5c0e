package unnamed;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.apps.viewer.client.FileAction;

/**
 * Holds loaders that expose the items of a ClipData as file records.
 */
public final class ClipLoaders {

  /**
   * A {@link FileInfoSource} that provides access to a {@link ClipData}
   */
  public static final class ClipDataLoader extends IntentFileInfoSource {

    private ClipData clipData;
    private ContentResolver resolver;

    /**
     * Cache of resolved records, keyed by item index. It is read in {@link #loadItem} to avoid
     * resolving an already-resolved URI again.
     */
    private SparseArray<FileRecord> cache = new SparseArray<FileRecord>();

    public ClipDataLoader(ContentResolver resolver, ClipData clipData, Intent intent) {
      super(intent);
      this.resolver = resolver;
      this.clipData = clipData;
    }

    /**
     * Resolves the content URI to a {@code FileRecord}.
     * @param uri The content URI
     * @return a {@code FileRecord} for the URI, or {@code null} if the URI could not be resolved
     */
    private final FileRecord resolveItem(Uri uri) {
      // Any RuntimeException, including a null cursor or an unsupported URI, makes the whole
      // lookup return null instead of failing.
      try {
        ContentResolver contentResolver = resolver;
        String[] projection = PROJECTION;
        Cursor query = contentResolver.query(uri, projection, null, null, null);
        try {
          query.moveToFirst();
          FileRecord record = createRecord(query, uri);
          // Download manager URIs also get the DOWNLOAD action added to the record.
          if (ViewerDownloadHelper.isDownloadUri(uri)) {
            FileStateUtils.addActions(record, new FileAction[] {FileAction.DOWNLOAD});
          }
          return record;
        } finally {
          if (query != null) {
            query.close();
          }
        }
      } catch (RuntimeException e) {
        String message = String.valueOf(e);
        Log.w("ClipLoaders",
            new StringBuilder(message.length() + 27).append("Can't resolve content Uri: ").append(message).toString());
        return null;
      }
    }

    @Override
    public final void loadItem(int index, FileInfoSource.Listener callback) {
      // Only reads from the cache; this class never stores resolved records, so a miss resolves
      // the item again.
      FileRecord fileRecord = this.cache.get(index);
      if (fileRecord == null) {
        // Throws IndexOutOfBoundsException from ClipData when the index is outside the item range.
        fileRecord = resolveItem(clipData.getItemAt(index).getUri());
      }
      callback.onFileInfo(index, fileRecord);
    }
  }
}
