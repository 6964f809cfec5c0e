package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * A FileInfoSource over files that an intent hands to the projector (content URIs): the subclass
 * loads the record at a position, typically from a provider's cursor through {@link #createRecord}.
 * A request by name is served for files already delivered, by their position.
 */
public abstract class IntentFileInfoSource implements FileInfoSource {

  /** The provider columns that {@link #createRecord} reads. */
  public static final String[] PROJECTION = {
    OpenableColumns.DISPLAY_NAME, "mime_type", OpenableColumns.SIZE
  };

  /** The intent that brought the files. */
  protected final Intent intent;

  private final Map<String, Integer> positionsById = new HashMap<>();

  protected IntentFileInfoSource(Intent intent) {
    this.intent = intent;
  }

  /** Loads the record at a position and gives it (null if it can't be had) to the listener. */
  public abstract void loadItem(int index, FileInfoSource.Listener callback);

  @Override
  public void requestFileInfo(int position, FileInfoSource.Listener callback) {
    loadItem(position, new PositionRecorder(callback));
  }

  @Override
  public void requestFileInfoByName(String name, FileInfoSource.Listener callback,
      FileProperty<?>... properties) {
    Integer position;
    synchronized (positionsById) {
      position = positionsById.get(name);
    }
    if (position != null) {
      loadItem(position, callback);
    } else {
      callback.onError(new FileItem(name));
    }
  }

  /**
   * A record for the cursor's current row: the provider's display name (else the URI's last path
   * segment), its MIME type (else the intent's type), its size when known, and the URI to display.
   */
  protected final FileRecord createRecord(Cursor cursor, Uri uri) {
    String name = string(cursor, OpenableColumns.DISPLAY_NAME);
    if (name == null) {
      name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.toString();
    }
    String mimeType = string(cursor, "mime_type");
    if (mimeType == null && intent != null) {
      mimeType = intent.getType();
    }
    FileRecord record = new FileRecord(uri.toString(), name, mimeType);
    int sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE);
    if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) {
      record.put(FileProperty.fileLength, cursor.getLong(sizeColumn));
    }
    record.put(FileProperty.localDisplayUri, uri);
    record.put(FileProperty.localDownloadUri, uri);
    return record;
  }

  private static String string(Cursor cursor, String column) {
    int index = cursor.getColumnIndex(column);
    return index >= 0 && !cursor.isNull(index) ? cursor.getString(index) : null;
  }

  /** Remembers the position of each delivered record, so that it can be asked for by name. */
  private final class PositionRecorder implements FileInfoSource.Listener {
    private final FileInfoSource.Listener callback;

    PositionRecorder(FileInfoSource.Listener callback) {
      this.callback = callback;
    }

    @Override
    public void onFileInfo(int position, FileRecord info) {
      if (info != null) {
        synchronized (positionsById) {
          positionsById.put(FileProperty.id.readValue(info.bundle), position);
        }
      }
      callback.onFileInfo(position, info);
    }

    @Override
    public void onError(FileItem item) {
      callback.onError(item);
    }
  }
}
