/*
 * Serves cached files read-only through content URIs whose query string carries the display name,
 * MIME type and size. buildFileUri and buildDummyUri write those values into a URI under this
 * provider's authority, which is looked up from the package manager on each call. getType reads
 * back the mime_type parameter, query passes the URI to UriParamCursor, and openFile maps the URI
 * path to a file directly inside the projector cache directory. Insert, update and delete are
 * rejected.
 */
package com.google.android.apps.viewer.fetcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.util.Log;

import com.google.android.apps.viewer.data.FileOpenable;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.DiskCache;
import unnamed.FileProperty;
import unnamed.FileRecord;
import unnamed.UriParamCursor;

public class FileProvider extends ContentProvider {
  /**
   * Column names match the three query parameter keys written by the build methods.
   */
  public static final String[] PROJECTION = {
    OpenableColumns.DISPLAY_NAME, "mime_type", OpenableColumns.SIZE
  };

  /**
   * The path holds only the local file's name, which openFile later filters and resolves against
   * the cache directory; a name with characters outside letters, digits, '_', '=' and '-' will not
   * match after filtering, e.g. "a.pdf" is looked up as "apdf".
   */
  public static Uri buildFileUri(Context context, FileRecord file, FileOpenable localContent) {
    Uri.Builder builder = new Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(getAuthority(context))
        .path(localContent.file.getName());
    FileProperty displayName = FileProperty.fileName;
    if (displayName == null) {
      throw new NullPointerException();
    }
    // The display name comes from the record's bundle via FileProperty.fileName and is cast to
    // String; the size is written as a decimal string.
    return builder
        .appendQueryParameter(OpenableColumns.DISPLAY_NAME, (String) displayName.readValue(file.bundle))
        .appendQueryParameter("mime_type", localContent.getContentType())
        .appendQueryParameter(OpenableColumns.SIZE, Long.toString(localContent.length()))
        .build();
  }

  /**
   * Opening this URI looks for a cache file literally named "dummy" and fails with
   * FileNotFoundException if none exists.
   */
  public static Uri buildDummyUri(Context context, String contentType) {
    return new Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(getAuthority(context))
        .path("dummy")
        .appendQueryParameter(OpenableColumns.DISPLAY_NAME, "dummy")
        .appendQueryParameter("mime_type", contentType)
        .appendQueryParameter(OpenableColumns.SIZE, "999")
        .build();
  }

  /**
   * Reads the authority declared for this class in the manifest; if the lookup fails or returns
   * null, it logs and returns the class name as the authority.
   */
  private static String getAuthority(Context context) {
    try {
      ProviderInfo info =
        context.getPackageManager().getProviderInfo(new ComponentName(context, FileProvider.class),
                                                    0);
      return info.authority;
    } catch (PackageManager.NameNotFoundException|NullPointerException e) {
      // Falls back to the default authority below.
    }
    Log.wtf("FileProvider", "Could not find the FileProvider");
    return "com.google.android.apps.viewer.fetcher.FileProvider";
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("delete not supported");
  }

  @Override
  public String getType(Uri uri) {
    return uri.getQueryParameter("mime_type");
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("insert not supported");
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // Removes every character outside letters, digits, '_', '=' and '-', including '/' and '.', so
    // "/../x.bin" becomes "xbin" and always names a single path component.
    String filename = uri.getPath().replaceAll("[^A-Za-z0-9_=\\-]", "");
    File cacheDir = DiskCache.getProjectorDir(getContext());
    File fetchedFile = new File(cacheDir, filename);
    // The resolved file must sit directly in the cache directory; any other parent is refused.
    if (!fetchedFile.getParentFile().equals(cacheDir)) {
      throw new SecurityException("Permission denied");
    }
    if (!fetchedFile.exists()) {
      throw new FileNotFoundException("File not found");
    }
    // The descriptor is read-only whatever mode the caller asked for.
    return ParcelFileDescriptor.open(fetchedFile, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    // Projection, selection and sort order are ignored; only the URI is used.
    return new UriParamCursor(uri);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("update not supported");
  }
}
