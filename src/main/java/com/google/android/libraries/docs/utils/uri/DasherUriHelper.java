package com.google.android.libraries.docs.utils.uri;

import android.net.Uri;

import java.util.List;

/**
 * Reads the file store's web URLs, which a domain ("Dasher") account's links prefix with
 * {@code /a/<domain>}: the path without that prefix, and which of the store's hosts a URL names.
 */
public final class DasherUriHelper {
  private static final String PRIMARY_HOST = "docs.google.com";
  private static final String SECONDARY_HOST = "drive.google.com";
  private static final String TERTIARY_HOST = "spreadsheets.google.com";

  private DasherUriHelper() {}

  /** The domain prefix ({@code /a/<domain>}) of the URL's path, or "" when it has none. */
  private static String domainPrefix(Uri uri) {
    List<String> segments = uri.getPathSegments();
    if (segments.size() >= 2 && "a".equals(segments.get(0))) {
      return "/a/" + segments.get(1);
    }
    return "";
  }

  /**
   * The URL's path without its domain prefix; null when the URL has no path, or only a domain
   * prefix with nothing after it.
   */
  public static String getPath(Uri uri) {
    String path = uri.getPath();
    if (path == null) {
      return null;
    }
    String prefix = domainPrefix(uri);
    if (prefix.isEmpty()) {
      if (path.equals("/a") || path.startsWith("/a/")) {
        return null;
      }
      return path;
    }
    String rest = path.substring(prefix.length());
    return rest.isEmpty() ? null : rest;
  }

  /** The given path under the URL's domain prefix, if it has one. */
  public static String resolvePath(Uri uri, String path) {
    return domainPrefix(uri) + path;
  }

  /** The URL's host and path without domain prefix or query, so two links to one page compare equal. */
  public static String normalizeUri(Uri uri) {
    String path = getPath(uri);
    if (path == null) {
      path = uri.getPath() == null ? "" : uri.getPath();
    }
    String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
    return host + path;
  }

  private static boolean hostIs(Uri uri, String host) {
    String uriHost = uri.getHost();
    return uriHost != null && (uriHost.equalsIgnoreCase(host) || uriHost.equalsIgnoreCase("www." + host));
  }

  public static boolean isPrimaryHost(Uri uri) {
    return hostIs(uri, PRIMARY_HOST);
  }

  public static boolean isSecondaryHost(Uri uri) {
    return hostIs(uri, SECONDARY_HOST);
  }

  public static boolean isTertiaryHost(Uri uri) {
    return hostIs(uri, TERTIARY_HOST);
  }

  /** A URL of the editors' hosts. */
  public static boolean isDocsUri(Uri uri) {
    return isPrimaryHost(uri) || isTertiaryHost(uri);
  }

  /**
   * A link of the app's own on-device index (app indexing, "open?id=" with an entry's local id),
   * which the opener looks up among the entries on the device.
   */
  public static boolean isDriveUri(Uri uri) {
    return hostIs(uri, "icing." + SECONDARY_HOST);
  }

  /** A URL of any of the file store's hosts. */
  public static boolean isDocsHostUri(Uri uri) {
    return isPrimaryHost(uri) || isSecondaryHost(uri) || isTertiaryHost(uri);
  }
}
