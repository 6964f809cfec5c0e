package unnamed;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The system's download manager under Robolectric: it keeps each enqueued request with the
 * columns that the platform's query gives (Robolectric's gives a few), and {@link #runAll} does
 * what the system's download service does: it fetches each pending request's URL with its headers
 * into the request's destination, marks it successful (or failed, with the HTTP status as the
 * reason; {@link DownloadManager#ERROR_INSUFFICIENT_SPACE} while {@link #storageFull}) and sends
 * DOWNLOAD_COMPLETE to the app. {@link #install} adds the downloads provider
 * that apps probe for. Registered in robolectric.properties.
 */
@Implements(DownloadManager.class)
public class SystemDownloads extends ShadowDownloadManager {
  private static final String[] COLUMNS = {
      DownloadManager.COLUMN_ID, DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_DESCRIPTION,
      DownloadManager.COLUMN_URI, DownloadManager.COLUMN_MEDIA_TYPE, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
      DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON,
      DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP};

  /** One download: a request's fields and its progress. */
  static final class Download {
    long id;
    String title;
    String description;
    String uri;
    String mediaType;
    String localUri;
    List<Pair<String, String>> headers = new ArrayList<>();
    int status = DownloadManager.STATUS_PENDING;
    int reason;
    long size = -1;
    long modified = System.currentTimeMillis();
  }

  private static final Map<Long, Download> DOWNLOADS = new LinkedHashMap<>();
  /** The device has no room left: downloads fail as the system's do then. */
  static volatile boolean storageFull;
  private static long nextId = 1;
  private static Context app;

  /** The downloads provider that apps probe before they use the download manager. */
  public static final class DownloadsProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      return new MatrixCursor(COLUMNS);
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** The device's download service is there (and forgets the downloads of an earlier run). */
  static void install(Context context) {
    synchronized (DOWNLOADS) {
      DOWNLOADS.clear();
      storageFull = false;
      app = context.getApplicationContext();
    }
    Robolectric.setupContentProvider(DownloadsProvider.class, "downloads");
  }

  @Implementation
  @Override
  protected long enqueue(DownloadManager.Request request) {
    ShadowRequest fields = Shadow.extract(request);
    Download download = new Download();
    download.title = string(fields.getTitle());
    download.description = string(fields.getDescription());
    download.uri = fields.getUri().toString();
    download.mediaType = string(fields.getMimeType());
    download.localUri = fields.getDestination() == null ? null : fields.getDestination().toString();
    download.headers.addAll(fields.getRequestHeaders());
    synchronized (DOWNLOADS) {
      download.id = nextId++;
      DOWNLOADS.put(download.id, download);
    }
    return download.id;
  }

  @Implementation
  @Override
  protected int remove(long... ids) {
    int removed = 0;
    synchronized (DOWNLOADS) {
      for (long id : ids) {
        removed += DOWNLOADS.remove(id) == null ? 0 : 1;
      }
    }
    return removed;
  }

  @Implementation
  @Override
  protected long addCompletedDownload(String title, String description, boolean scannable,
      String mimeType, String path, long length, boolean showNotification) {
    Download download = new Download();
    download.title = title;
    download.description = description;
    download.mediaType = mimeType;
    download.localUri = Uri.fromFile(new File(path)).toString();
    download.size = length;
    download.status = DownloadManager.STATUS_SUCCESSFUL;
    synchronized (DOWNLOADS) {
      download.id = nextId++;
      DOWNLOADS.put(download.id, download);
    }
    return download.id;
  }

  @Implementation
  @Override
  protected Cursor query(DownloadManager.Query query) {
    long[] ids = ((ShadowQuery) Shadow.extract(query)).getIds();
    Integer statuses = (Integer) field(query, "mStatusFlags");
    MatrixCursor cursor = new MatrixCursor(COLUMNS);
    synchronized (DOWNLOADS) {
      for (Download d : DOWNLOADS.values()) {
        boolean idMatches = ids == null || Arrays.stream(ids).anyMatch(id -> id == d.id);
        if (idMatches && (statuses == null || (statuses & d.status) != 0)) {
          cursor.addRow(new Object[] {d.id, d.title, d.description, d.uri, d.mediaType, d.size,
              d.localUri, d.status, d.reason, Math.max(d.size, 0), d.modified});
        }
      }
    }
    return cursor;
  }

  /** The downloads the device has, in the order they were made. */
  static List<Download> downloads() {
    synchronized (DOWNLOADS) {
      return new ArrayList<>(DOWNLOADS.values());
    }
  }

  /**
   * Fetches every pending download into its destination and tells the app that it completed;
   * returns how many ran.
   */
  static int runAll() throws Exception {
    return runAll(true);
  }

  /** As {@link #runAll()}; without {@code tell}, the app is not told (its receiver's part). */
  static int runAll(boolean tell) throws Exception {
    int ran = 0;
    for (Download download : downloads()) {
      if (download.status != DownloadManager.STATUS_PENDING) {
        continue;
      }
      HttpURLConnection connection = (HttpURLConnection) new URL(download.uri).openConnection();
      for (Pair<String, String> header : download.headers) {
        connection.setRequestProperty(header.first, header.second);
      }
      int code = connection.getResponseCode();
      if (code / 100 == 2 && storageFull) {
        download.status = DownloadManager.STATUS_FAILED;
        download.reason = DownloadManager.ERROR_INSUFFICIENT_SPACE;
      } else if (code / 100 == 2) {
        byte[] bytes = readAll(connection.getInputStream());
        File file = new File(Uri.parse(download.localUri).getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
          out.write(bytes);
        }
        download.size = bytes.length;
        download.status = DownloadManager.STATUS_SUCCESSFUL;
      } else {
        download.status = DownloadManager.STATUS_FAILED;
        download.reason = code;
      }
      connection.disconnect();
      download.modified = System.currentTimeMillis();
      if (tell) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .setPackage(app.getPackageName())
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.id));
      }
      ran++;
    }
    return ran;
  }

  private static byte[] readAll(InputStream in) throws Exception {
    try (InputStream stream = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = stream.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
  }

  private static String string(CharSequence text) {
    return text == null ? null : text.toString();
  }

  private static Object field(Object target, String name) {
    try {
      Field field = target.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return field.get(target);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
