package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

/**
 * Reads small documents the app fetches by address, such as the promotion catalog: the whole
 * body of a successful GET, as UTF-8 text.
 */
public class CatalogReader {
  private static final String TAG = "SyncSettings2";
  private static final int TIMEOUT_MILLIS = 30000;

  @Inject
  public CatalogReader() {
  }

  /**
   * Returns the body at {@code uri}, or null when it cannot be read (no network, an HTTP error
   * status, a malformed address).
   */
  public String readCatalog(Uri uri) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
      connection.setConnectTimeout(TIMEOUT_MILLIS);
      connection.setReadTimeout(TIMEOUT_MILLIS);
      int status = connection.getResponseCode();
      if (status < 200 || status >= 300) {
        Log.w(TAG, "Reading " + uri + " failed with status " + status);
        return null;
      }
      InputStream in = connection.getInputStream();
      try {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
      } finally {
        in.close();
      }
    } catch (IOException | RuntimeException e) {
      Log.w(TAG, "Reading " + uri + " failed", e);
      return null;
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
