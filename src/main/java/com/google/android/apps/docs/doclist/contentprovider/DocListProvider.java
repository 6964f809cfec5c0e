/*
 * Holds the single content authority used to build content URIs for a fixed set of paths. On
 * creation, or when called directly, initializeFromContext looks up the authority this provider
 * declares through the package manager. It falls back to a fixed default when the provider is not
 * found or declares none, then passes the result to initializeAuthority, which stores it and
 * builds every ContentUri's Uri. The authority may be set once: a later call with the same value
 * does nothing, and a different value throws. The provider serves no data, and every query,
 * insert, delete, update and getType call throws UnsupportedOperationException.
 */
package com.google.android.apps.docs.doclist.contentprovider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

import unnamed.LogConfig;
import unnamed.Preconditions;

/**
 * Stub content provider whose manifest authority is used to build the
 * {@link ContentUri}s.
 */
public final class DocListProvider extends ContentProvider {

  /**
   * The authority the {@link ContentUri}s are built from.
   */
  public static volatile String authority;

  /**
   * The ContentUris and their corresponding paths.
   */
  public static enum ContentUri {
    ACCOUNTS("accounts"),
    DOCCONTENTS("doc-contents"),
    APPCACHE("appcache"),
    ACL("acl"),
    PARTIAL_FEED("partialFeed"),
    SYNC_STATUS("syncStatus"),
    SYNC_CLEANUP("syncCleanup"),
    MANIFEST("manifest"),
    APP_METADATA("appMetadata"),
    FILES("", "files"),
    /**
     * Reuses the FILES suffix, so this URI sits under the same "<authority>.files" authority, with
     * path "exposed_content".
     */
    EXPOSED_CONTENT_URI("exposed_content", FILES.authoritySuffix),
    STORAGE("", "storage"),
    STORAGE_LEGACY("", "storage.legacy"),
    TEAM_DRIVES("teamDrives");

    /**
     * Null until initializeUri runs; volatile so that a value written under the constant's lock is
     * visible to getUri callers, which read without locking.
     */
    public volatile Uri uri;
    private String path;
    private String authoritySuffix;

    private ContentUri(String path) {
      this(path, "");
    }

    private ContentUri(String path, String authoritySuffix) {
      if (path == null) {
        throw new NullPointerException();
      }
      this.path = path;
      if (authoritySuffix == null) {
        throw new NullPointerException();
      }
      this.authoritySuffix = authoritySuffix;
    }

    /**
     * Throws instead of returning null before initializeAuthority has run, so callers need the
     * provider initialized first.
     */
    public final Uri getUri() {
      if (uri == null) {
        throw new IllegalStateException("ContentUri not initialized");
      }
      return uri;
    }

    final void initializeUri(String authority) {
      synchronized (this) {
        if (authority == null) {
          throw new NullPointerException();
        }
        // A non-empty suffix is appended to the authority as "<authority>.<suffix>".
        if (!this.authoritySuffix.isEmpty()) {
          authority = String.valueOf(authority) + "." + authoritySuffix;
        }
        uri = new Uri.Builder().scheme("content").authority(authority).path(path).build();
      }
    }
  }

  /**
   * Locking on the class makes the check and the set atomic across threads. A null value throws
   * IllegalArgumentException, and a value differing from the stored one throws
   * IllegalStateException naming both.
   */
  private static void initializeAuthority(String authority) {
    synchronized (DocListProvider.class) {
      if (authority == null) {
        throw new IllegalArgumentException("initializeAuthority called with null authority value");
      }
      if (DocListProvider.authority != null
          && !authority.equals(DocListProvider.authority)) {
        throw new IllegalStateException(Preconditions.format(
            "initializeAuthority has been called with conflicting authority: %s vs %s",
            new Object[] {authority, DocListProvider.authority}));
      }
      // Only the first successful call, while the stored authority is still null, rebuilds the
      // URIs; repeating the same value leaves them untouched.
      if (!authority.equals(DocListProvider.authority)) {
        DocListProvider.authority = authority;
        for (ContentUri contentUri : ContentUri.values()) {
          contentUri.initializeUri(authority);
        }
      }
    }
  }

  public static void initializeFromContext(Context context) {
    String authority = "com.google.android.apps.docs";
    PackageManager packageManager = context.getPackageManager();
    try {
      ProviderInfo providerInfo = packageManager.getProviderInfo(
          new ComponentName(context, DocListProvider.class), 0 /* flags */);
      // A provider entry without an authority keeps the default.
      if (providerInfo.authority != null) {
        authority = providerInfo.authority;
      }
    } catch (PackageManager.NameNotFoundException ex) {
      // The missing entry is logged only when the configured level allows warnings, and the
      // default authority is then used anyway.
      if (Log.WARN >= LogConfig.level) {
        Log.w(LOG_TAG, String.format(Locale.US,
            "DocListProvider not found in AndroidManifest.xml. Using %s as authority",
            "com.google.android.apps.docs"), ex);
      }
    }

    initializeAuthority(authority);
  }

  @Override
  public final boolean onCreate() {
    Context context = getContext();
    // Initializing here makes the URIs ready once the system creates the provider; returning true
    // reports a successful load.
    initializeFromContext(context);
    return true;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    throw new UnsupportedOperationException("query command not implemented.");
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("insert command not implemented.");
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("delete command not implemented.");
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    throw new UnsupportedOperationException("delete command not implemented.");
  }

  @Override
  public final String getType(Uri uri) {
    throw new UnsupportedOperationException("getType command not implemented.");
  }

  private static final String LOG_TAG = "DocListProvider";
}
