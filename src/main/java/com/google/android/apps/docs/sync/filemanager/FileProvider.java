package com.google.android.apps.docs.sync.filemanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Charsets;
import unnamed.ContentOpener;
import unnamed.ImmutableSet;

/**
 * The content provider that exposes local content.
 *
 */
public class FileProvider extends ContentProvider {

  /**
   * A class that represents the modes by which we can open a file.
   */
  public enum FileMode {
    READ('r', ParcelFileDescriptor.MODE_READ_ONLY),
    WRITE('w', ParcelFileDescriptor.MODE_WRITE_ONLY),
    TRUNCATE('t', ParcelFileDescriptor.MODE_TRUNCATE);

    private char flag;
    private int openFlag;

    private FileMode(char flag, int openFlag) {
      this.flag = flag;
      this.openFlag = openFlag;
    }

    /**
     * The ParcelFileDescriptor flags of all given modes are ORed together; an empty set yields 0.
     */
    public static int toOpenFlags(ImmutableSet<FileMode> modes) {
      int openFlags = 0;
      for (FileMode mode : modes) {
        openFlags |= mode.openFlag;
      }
      return openFlags;
    }

    public static ImmutableSet<FileMode> fromModeString(String modeStr) {
      ImmutableSet.Builder<FileMode> builder = new ImmutableSet.Builder<FileMode>();
      for (FileMode mode : FileMode.values()) {
        // Each flag character is looked for anywhere in the string, so "rwt" selects all three
        // modes and unknown characters are ignored.
        if (modeStr.contains(String.valueOf(mode.flag))) {
          builder.add(mode);
        }
      }
      return builder.build();
    }
  }

  /**
   * Map of registered files.
   */
  private static Map<String, ContentOpener> files = new HashMap<String, ContentOpener>();

  /**
   * Rng used to generate ids for registered files.
   */
  private static Random random;

  /**
   * Creates a new uri for the given file, and registers it with the content provider.
   *
   * @param file the resourcewrapper that generates content handles.
   * @return registered uri
   */
  public static Uri createUriForFile(ContentOpener file) {
    // The id lookup and the registration hold the same class lock, so two callers cannot claim the
    // same id.
    synchronized (FileProvider.class) {
      if (random == null) {
        random = new java.security.SecureRandom();
      }
      String id;
      do {
        // The id is retried until it is unused; it becomes the path segment that FileUri.parse
        // later reads back.
        id = Long.toHexString(random.nextLong());
      } while (files.containsKey(id));
      return registerWithId(id, file);
    }
  }

  /**
   * Registers a file to the given id.
   *
   * @param id must be unique for uri to work correctly
   * @param file wrapper used to access the underlying file
   * @return the uri given to the file
   */
  private static Uri registerWithId(String id, ContentOpener file) {
    synchronized (FileProvider.class) {
      if (file == null) {
        throw new NullPointerException();
      }
      if (id == null) {
        throw new NullPointerException();
      }
      if (files.containsKey(id)) {
        throw new IllegalArgumentException();
      }
      files.put(id, file);
      // The trailing slash gives parse a separator before the path within the file, which is empty
      // here.
      Uri uri = Uri.withAppendedPath(DocListProvider.ContentUri.FILES.getUri(), id + "/");
      return uri;
    }
  }

  /**
   * Unregisters the given file.
   *
   * @param uri the returned uri
   */
  public static void unregisterFile(Uri uri) {
    synchronized (FileProvider.class) {
      try {
        FileUri fileUri = FileUri.parse(uri);
        // Removing an id that was never registered leaves the map unchanged.
        ContentOpener wrapper = files.remove(fileUri.fileId);
        if (wrapper == null) {
          // Nothing was registered under this id.
        }
      } catch (FileNotFoundException e) {
        // Not a file uri; nothing to unregister.
      }
    }
  }

  /**
   * Opens a content session for the given file uri, based on the registered files.
   */
  private static ContentOpener.ContentHandle openSession(Uri uri) throws FileNotFoundException {
    FileUri fileUri = FileUri.parse(uri);
    ContentOpener entry;
    synchronized (FileProvider.class) {
      // Only the map lookup is locked here; openContent runs outside this block.
      entry = files.get(fileUri.fileId);
    }
    if (entry == null) {
      throw new FileNotFoundException("No file was found for uri " + uri);
    }
    // The caller owns the returned session and must close it.
    ContentOpener.ContentHandle session = entry.openContent(fileUri.path);
    return session;
  }

  /**
   * Helper class to ensure we close the underlying file and the content opener.
   *
   */
  static class WrappedParcelFileDescriptor extends ParcelFileDescriptor {

    private ContentOpener.ContentHandle session;

    WrappedParcelFileDescriptor(ParcelFileDescriptor descriptor, ContentOpener.ContentHandle session) {
      super(descriptor);
      this.session = session;
    }

    @Override
    public void close() throws IOException {
      try {
        super.close();
      } finally {
        // The session is closed even when closing the descriptor throws, so it never outlives the
        // descriptor.
        this.session.close();
      }
    }
  }

  /**
   * {@inheritDoc}
   *
   * @return 0, no records are ever deleted
   */
  @SuppressWarnings("hiding")
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  /**
   * {@inheritDoc}
   *
   * This method supports the 'files/' type.
   */
  @Override
  @SuppressWarnings("hiding")
  public String getType(Uri uri) {
    // The bare files root has no registered id, so it gets a generic binary type without opening a
    // session.
    if (uri.equals(DocListProvider.ContentUri.FILES.getUri())) {
      return "application/octet-stream";
    }

    synchronized (FileProvider.class) {
      ContentOpener.ContentHandle session = null;
      try {
        session = openSession(uri);
        return session.getMimeType();
      } catch (FileNotFoundException e) {
        // fall through.
      } finally {
        if (session != null) {
          // The session only serves the MIME type lookup, so it is closed before returning.
          session.close();
        }
      }
    }
    // An unknown or malformed uri yields null rather than an exception.
    return null;
  }

  /**
   * {@inheritDoc}
   *
   * This method raises an {@link UnsupportedOperationException}.
   */
  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   *
   * This method always returns true.
   */
  @Override
  public boolean onCreate() {
    return true;
  }

  /**
   * {@inheritDoc}
   *
   * @throws FileNotFoundException if we are unable to find the underlying file.
   */
  @SuppressWarnings("hiding")
  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // REMINDER: This method may be called from multiple threads at once.
    synchronized (FileProvider.class) {
      ContentOpener.ContentHandle session = openSession(uri);
      try {
        // On success the session is not closed here; WrappedParcelFileDescriptor closes it when
        // the descriptor is closed.
        return new WrappedParcelFileDescriptor(session.openDescriptor(FileMode.fromModeString(mode)), session);
      } catch (ContentOpener.ContentOpenException e) {
        // A refused open is reported as a SecurityException.
        session.close();
        throw new SecurityException(e);
      } catch (IOException e) {
        session.close();
        throw new FileNotFoundException(e.getMessage());
      }
    }
  }

  /**
   * {@inheritDoc}
   *
   * Returns a single row with the requested columns, or null if the file cannot be found.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    ContentOpener.ContentHandle session = null;
    try {
      session = openSession(uri);
      if (projection == null) {
        // Without a projection, the columns are size, MIME type and display name.
        projection = new String[]{"_size", "mime_type", "_display_name"};
      }

      MatrixCursor result = new MatrixCursor(projection);
      MatrixCursor.RowBuilder builder = result.newRow();

      for (String p : projection) {
        if (p.equals("_size")) {
          builder.add(session.getSize());
        } else if (p.equals("_display_name")) {
          builder.add(session.getFileName());
        } else if (p.equals("mime_type")) {
          builder.add(session.getMimeType());
        } else {
          // Unknown columns are filled with an empty string so the row matches the projection
          // length.
          builder.add("");
        }
      }

      return result;
    } catch (FileNotFoundException e) {
      // An unknown uri yields a null cursor instead of an exception.
      return null;
    } finally {
      if (session != null) {
        session.close();
      }
    }
  }

  /**
   * {@inheritDoc}
   *
   */
  @SuppressWarnings("hiding")
  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  /**
   * Helper class that represents a uri of the FileProvider. The uri is of the following form:
   * <pre>
   * content://.../files/$fileid/$path
   * </pre>
   * where {@code $fileid} is the registered id returned by {@link #createUriForFile} and
   * {@code $path} is the path within the registered file.
   * This class makes sure that the ids are properly unescaped.
   *
   */
  static final class FileUri {
    public final String fileId;
    public final String path;

    private FileUri(String fileId, String path) {
      this.fileId = fileId;
      this.path = path;
    }

    public static FileUri parse(Uri uri) throws FileNotFoundException {
      String expected = Pattern.quote(DocListProvider.ContentUri.FILES.getUri().toString());
      // The first group is the id up to the next slash; the rest, after an optional slash, is the
      // path and may be empty.
      Pattern filePattern = Pattern.compile("^" + expected + "/([^/]+)/?(.*)");
      Matcher matcher = filePattern.matcher(uri.toString());
      if (!matcher.find()) {
        throw new FileNotFoundException("Invalid content uri " + uri);
      }
      try {
        // Both parts are URL-decoded as UTF-8, so escaped characters in the id or path are
        // restored before lookup.
        return new FileUri(URLDecoder.decode(matcher.group(1), Charsets.UTF8.name()),
            URLDecoder.decode(matcher.group(2), Charsets.UTF8.name()));
      } catch (UnsupportedEncodingException e) {
        throw new AssertionError("UTF-8 not supported: " + e.getMessage());
      }
    }
  }
}
