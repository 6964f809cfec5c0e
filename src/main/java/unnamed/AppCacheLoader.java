/*
 * Downloads a set of URLs into a new private cache directory, one file per URL. loadAppCache names
 * the cache, starts a metrics event and calls downloadResource for each path. That method opens
 * the request through the authenticated fetcher, checks the status and hands a 2xx response to
 * storeResponse, which writes the body to a new temp file recorded in the cache. Any failure
 * deletes the partly filled cache and surfaces as AppCacheException.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.net.Uri;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Downloads resources and stores them in an {@link AppCache}.
 */
@Singleton
public final class AppCacheLoader {
  private FileUtils fileUtils;
  private AuthenticatedHttpIssuer fetcher;
  private Context context;

  /**
   * Checked error for download, storage and loading failures; the two-argument form keeps the
   * underlying cause.
   */
  public static final class AppCacheException extends Exception {
    public AppCacheException(String message) {
        super(message);
    }
    public AppCacheException(String message, Throwable cause) {
        super(message, cause);
    }
  }

  @Inject
  public AppCacheLoader(AuthenticatedHttpIssuer fetcher, FileUtils fileUtils, Context context) {
    this.fetcher = fetcher;
    this.fileUtils = fileUtils;
    this.context = context;
  }
  /**
   * Downloads a resource from a network URL and stores it on disk.
   *
   * @param accountId not used; the resource is always requested without an account.
   * @param appCache the {@link AppCache} to add resources to.
   * @param url the URL of the resource to download.
   */
  private final AppCache.CacheFile downloadResource(AccountId accountId, AppCache appCache, String url)
      throws AppCacheException {
    YahRequest request = new YahRequest(url);
    YahResponse response = null;
    try {
      response = openResponse(null, request);
      int responseCode = response.getStatusCode();
      // Only statuses 200 through 299 are stored; for example 204 is stored, while 304 throws with
      // the status message and the URL.
      boolean successfulResponse = responseCode >= 200 && responseCode < 300;
      if (successfulResponse) {
        return storeResponse(response, appCache, url);
      } else {
        String message = response.getStatusMessage();
        throw new AppCacheException(new StringBuilder(26 +
            String.valueOf(message).length() +
            String.valueOf(url).length()).append("Unable to load resource: ").append(message).append(" ").append(url).toString());
      }
    } finally {
      // Runs after stored and failed responses, and also when opening throws, so the fetcher's
      // entity is consumed and closed each time.
      fetcher.consumeEntity();
      fetcher.close();
    }
  }

  private static AppCache.CacheFile storeResponse(YahResponse response, AppCache appCache, String url)
      throws AppCacheException {
    try {
      response.prepare();

      AppCache.CacheFile cacheFile = new AppCache.CacheFile(appCache);

      // The file is listed in the cache before the copy, so a failed copy leaves it where
      // deleteAll will remove it.
      appCache.files.add(cacheFile);
      FileUtils.copyStream(response.getContent(), new FileOutputStream(cacheFile.file), true);

      Object[] values = { url, response.getHeader("Content-Type"), cacheFile.file.getAbsolutePath() };
      return cacheFile;
    } catch (IOException e) {
      throw new AppCacheException("Unable to store an app cache item.", e);
    }
  }

  private final YahResponse openResponse(AccountId accountId, YahRequest request)
      throws AppCacheException {
    try {
      final Object[] args = { request.url };

      // The request is issued with the account given here, which downloadResource passes as null,
      // and with an auth config built from the parsed URL.
      return fetcher.issueAuthenticated(
          accountId,
          request,
          AuthConfig.forUri(Uri.parse(request.url)));

    } catch (IOException | AuthenticatorException | AccountException e) {
      throw new AppCacheException("Exception opening: ".concat(String.valueOf(request.url)), e);
    }
  }

  /**
   * Downloads the given {@code filePaths} into a new app cache named after {@code appName} and
   * {@code version}. If any download fails, the partly filled cache is deleted.
   */
  public final AppCache loadAppCache(
      String appName, String version, Set<String> filePaths, CsiMetrics csiMetrics)
          throws AppCacheException {
    // The cache id is the creation time in millis followed by the hash of appName + version: at
    // 1000 ms with "a" and "1", "a1".hashCode() is 3056, giving "10003056" and the getDir name
    // "apps_10003056".
    long created = System.currentTimeMillis();
    String cacheId = Long.toString(created);

    String appVersion = String.valueOf(appName) + version;
    int result = appVersion.hashCode();

    String fileNameSuffix = cacheId + Integer.toString(result);
    AppCache appCache = new AppCache(fileUtils, context, fileNameSuffix);

    // A missing adEvent throws NullPointerException before any download starts.
    if (csiMetrics.adEvent == null) {
      throw new NullPointerException(
          String.valueOf("DocsCsiMetrics must be initialized."));
    }

    csiMetrics.adEvent.start();

    try {
      // Downloads run one at a time in the set's iteration order; the first failure stops the
      // loop.
      for (String filePath : filePaths) {
        downloadResource(null, appCache, filePath);
      }
    } catch (Exception ex) {
      appCache.deleteAll();
      throw new AppCacheException("Failed retrieving appCache", ex);
    }
    return appCache;
  }
}
