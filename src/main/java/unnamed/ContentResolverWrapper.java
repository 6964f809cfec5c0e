package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.Openable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Opens the viewer's data: local files and content URIs through the content resolver, and
 * authenticated http(s) URIs through a plain URL connection carrying the URI's headers.
 */
public class ContentResolverWrapper {
  public final Context context;
  public final MimeResolver resolver;
  public final UriResolver uriResolver;
  public final HttpFetcher httpFetcher;

  public ContentResolverWrapper(Context context) {
    this.context = context;
    this.resolver = new MimeResolver(context.getContentResolver());
    this.uriResolver = new UriResolver();
    this.httpFetcher = new HttpFetcher(uriResolver);
  }

  /** Opens a file: or content: URI. */
  public Openable.OpenedData openLocal(Uri uri) throws FileNotFoundException {
    String scheme = uri.getScheme();
    if ("file".equals(scheme) && !new File(uri.getPath()).exists()) {
      throw new FileNotFoundException(uri.getPath());
    }
    return openUri(uri);
  }

  /** Opens a file: or content: URI without checking first that it exists. */
  public Openable.OpenedData openUri(Uri uri) {
    return new LocalOpenedData(context.getContentResolver(), resolver, uri);
  }

  /** The display name the provider gives for a content URI, or null if it gives none. */
  public String getDisplayName(Uri uri) {
    android.database.Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(
          uri, new String[] {android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null);
      return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
    } catch (RuntimeException e) {
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /** Looks up MIME types of content URIs. */
  public static final class MimeResolver {
    private final ContentResolver contentResolver;

    MimeResolver(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    /** The type the provider gives, else the one the URI's extension suggests. */
    public String getMimeType(Uri uri) {
      String type = "content".equals(uri.getScheme()) ? contentResolver.getType(uri) : null;
      if (type == null) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (extension != null) {
          type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
      }
      return type;
    }
  }

  /** A request for an authenticated URI, not yet sent. */
  public static final class HttpRequest {
    public final AuthenticatedUri uri;

    HttpRequest(AuthenticatedUri uri) {
      this.uri = uri;
    }

    /** Sends the request with the URI's headers and returns the answered connection. */
    public HttpURLConnection connect() throws IOException {
      HttpURLConnection connection =
          (HttpURLConnection) new URL(uri.uri.toString()).openConnection();
      Map<String, String> headers = uri.getHeaders();
      if (headers != null) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
          connection.setRequestProperty(header.getKey(), header.getValue());
        }
      }
      connection.connect();
      int code = connection.getResponseCode();
      if (code < 200 || code >= 300) {
        connection.disconnect();
        throw new IOException("HTTP " + code + " for " + uri.uri);
      }
      return connection;
    }
  }

  /** Turns authenticated URIs into requests; sends nothing. */
  public static final class UriResolver {
    public HttpRequest resolve(AuthenticatedUri uri) {
      return new HttpRequest(uri);
    }
  }

  /** Fetches authenticated URIs over the network. */
  public static final class HttpFetcher {
    private final UriResolver uriResolver;

    HttpFetcher(UriResolver uriResolver) {
      this.uriResolver = uriResolver;
    }

    public HttpURLConnection fetch(AuthenticatedUri uri) throws IOException {
      return uriResolver.resolve(uri).connect();
    }
  }

  /** Data read from an answered http connection. */
  public static class HttpOpenedData implements Openable.OpenedData {
    private HttpURLConnection connection;

    public HttpOpenedData(HttpURLConnection connection) {
      this.connection = connection;
    }

    HttpOpenedData() {}

    HttpURLConnection connection() throws IOException {
      return connection;
    }

    @Override
    public String getContentType() {
      try {
        return connection().getContentType();
      } catch (IOException e) {
        return null;
      }
    }

    @Override
    public long length() {
      try {
        return connection().getContentLength();
      } catch (IOException e) {
        return -1;
      }
    }

    @Override
    public ParcelFileDescriptor openDescriptor() throws IOException {
      // A network stream has no file behind it; a pipe is fed from it on a worker thread.
      final InputStream in = connection().getInputStream();
      ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
      final ParcelFileDescriptor writeEnd = pipe[1];
      new Thread(new Runnable() {
        @Override
        public void run() {
          OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(writeEnd);
          try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
              out.write(buffer, 0, n);
            }
          } catch (IOException e) {
            ViewerErrorLogger.logThrowable("ContentResolverWrapper", "openDescriptor", e);
          } finally {
            try {
              in.close();
              out.close();
            } catch (IOException e) {
              // Nothing more to do once the copy is over.
            }
          }
        }
      }, "HttpPipe").start();
      return pipe[0];
    }

    @Override
    public InputStream openStream() {
      try {
        return connection().getInputStream();
      } catch (IOException e) {
        ViewerErrorLogger.logThrowable("ContentResolverWrapper", "openStream", e);
        return null;
      }
    }
  }

  /** Data of an http URI whose request is sent on first use. */
  public static final class UriOpenable extends HttpOpenedData {
    private final HttpRequest request;
    private HttpURLConnection opened;

    public UriOpenable(HttpRequest request) {
      this.request = request;
    }

    @Override
    synchronized HttpURLConnection connection() throws IOException {
      if (opened == null) {
        opened = request.connect();
      }
      return opened;
    }
  }

  /** Data of a file: or content: URI, read through the content resolver. */
  static final class LocalOpenedData implements Openable.OpenedData {
    private final ContentResolver contentResolver;
    private final MimeResolver mimeResolver;
    private final Uri uri;

    LocalOpenedData(ContentResolver contentResolver, MimeResolver mimeResolver, Uri uri) {
      this.contentResolver = contentResolver;
      this.mimeResolver = mimeResolver;
      this.uri = uri;
    }

    @Override
    public String getContentType() {
      return mimeResolver.getMimeType(uri);
    }

    @Override
    public long length() {
      if ("file".equals(uri.getScheme())) {
        return new File(uri.getPath()).length();
      }
      try {
        AssetFileDescriptor afd = contentResolver.openAssetFileDescriptor(uri, "r");
        if (afd == null) {
          return -1;
        }
        long length = afd.getLength();
        afd.close();
        return length;
      } catch (IOException e) {
        return -1;
      }
    }

    @Override
    public ParcelFileDescriptor openDescriptor() throws IOException {
      return contentResolver.openFileDescriptor(uri, "r");
    }

    @Override
    public InputStream openStream() {
      try {
        return contentResolver.openInputStream(uri);
      } catch (FileNotFoundException e) {
        ViewerErrorLogger.logThrowable("ContentResolverWrapper", "openStream", e);
        return null;
      }
    }
  }
}
