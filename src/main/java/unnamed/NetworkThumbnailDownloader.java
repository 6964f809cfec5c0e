/*
 * Each load runs in two stages: the URI loader's result is chained into a DownloadCallable that
 * the network scheduler runs. The callable checks connectivity, picks a plain or authenticated
 * issuer, and copies a 2xx response body into a temp file. The shared backoff is reset on success
 * and backed off on failure. ThumbnailFetcherCreator holds the dependencies shared by every chain
 * and builds one downloader for each URI loader and backoff pair.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Downloads the image that a spec's URI points at into a temporary file. The URI comes from the
 * given loader (the thumbnail URI of the entry, or its export link); the download runs on the
 * network pool, with the account's credentials for the file store's hosts. A failed download backs
 * off before the next one; a successful one resets the backoff.
 */
public final class NetworkThumbnailDownloader implements KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> {
  /**
   * A new issuer is taken from one of these two providers on every download and closed in its
   * finally block.
   */
  private final Provider<AuthenticatedHttpIssuer> fetcher;
  private final Provider<HttpIssuer> responseStreamer;
  /**
   * Used only to look up the ConnectivityManager before each download.
   */
  private final Context storage;
  private final TempFileStore tempFiles;
  private final KeyedLoader<ThumbnailFetchSpec, Uri> uriLoader;
  private final NetworkFetchScheduler networkScheduler;
  private final FileMultiplexAllocator backoff;

  public NetworkThumbnailDownloader(Provider<AuthenticatedHttpIssuer> fetcher,
      Provider<HttpIssuer> responseStreamer, Context storage, TempFileStore tempFiles,
      KeyedLoader<ThumbnailFetchSpec, Uri> uriLoader, NetworkFetchScheduler networkScheduler,
      FileMultiplexAllocator backoff) {
    // Any null dependency fails here at wiring time, not later on a worker thread in the middle of
    // a download.
    if (fetcher == null || responseStreamer == null || storage == null || tempFiles == null
        || uriLoader == null || networkScheduler == null || backoff == null) {
      throw new NullPointerException();
    }
    this.fetcher = fetcher;
    this.responseStreamer = responseStreamer;
    this.storage = storage;
    this.tempFiles = tempFiles;
    this.uriLoader = uriLoader;
    this.networkScheduler = networkScheduler;
    this.backoff = backoff;
  }

  @Override
  public ListenableFuture<ReferenceCounted<File>> load(final ThumbnailFetchSpec spec) {
    if (spec == null) {
      throw new NullPointerException();
    }
    // The direct executor runs apply on the thread that completes the URI future. apply only
    // submits work, so the download itself runs on the network scheduler. A failed URI load passes
    // its failure through and nothing is scheduled.
    return Futures.transformAsync(uriLoader.load(spec),
        new AsyncFunction<Uri, ReferenceCounted<File>>() {
          @Override
          public ListenableFuture<ReferenceCounted<File>> apply(Uri uri) {
            return networkScheduler.submit(spec, new DownloadCallable(spec, uri));
          }
        }, MoreExecutors.DirectExecutor.INSTANCE);
  }

  /** Downloads one URI into a new temporary file. */
  final class DownloadCallable implements Callable<ReferenceCounted<File>> {
    private final ThumbnailFetchSpec spec;
    private final Uri uri;

    DownloadCallable(ThumbnailFetchSpec spec, Uri uri) {
      this.spec = spec;
      this.uri = uri;
    }

    @Override
    public ReferenceCounted<File> call() throws IOException, FetchFailedException {
      ConnectivityManager connectivity =
          (ConnectivityManager) storage.getSystemService(Context.CONNECTIVITY_SERVICE);
      // Without a ConnectivityManager the check is skipped and the download is tried anyway. This
      // IOException is thrown before the try block, so it leaves the backoff untouched.
      NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
      if (connectivity != null && (network == null || !network.isConnected())) {
        throw new IOException("No network connection");
      }
      String scope = AuthConfig.forUri(uri);
      HttpIssuer issuer;
      YahResponse response = null;
      ReferenceCounted<File> file = null;
      // The file store's own hosts get the account's credentials; any other host is asked plainly.
      if (scope != null) {
        issuer = fetcher.get();
      } else {
        issuer = responseStreamer.get();
      }
      try {
        YahRequest request = new YahRequest(uri);
        if (scope != null) {
          // The cast holds because a non-null scope made the issuer come from the authenticated
          // provider.
          response = ((AuthenticatedHttpIssuer) issuer)
              .issueAuthenticated(spec.resourceSpec.accountId, request, scope);
        } else {
          response = issuer.issue(request);
        }
        int status = response.getStatusCode();
        // Only 2xx counts as success. For example, 304 or 404 throws here, reaches the IOException
        // catch and backs off.
        if (status < 200 || status >= 300) {
          throw new IOException(String.format("Thumbnail download failed with %d %s", status,
              response.getStatusMessage()));
        }
        // The temp file is created only after a good status, so a rejected response never makes a
        // file.
        file = tempFiles.createTempFile();
        InputStream in = response.getContent();
        OutputStream out = new FileOutputStream(file.sharedState.value);
        try {
          FileUtils.copyStream(in, out, true);
        } finally {
          in.close();
        }
        // Only a complete copy resets the backoff. If the copy throws, the catch backs off
        // instead.
        backoff.reset();
        ReferenceCounted<File> result = file;
        // Nulling the local hands the file to the caller; otherwise the finally block would close
        // the result being returned.
        file = null;
        return result;
      } catch (IOException e) {
        backoff.backOff();
        throw e;
      } catch (Exception e) {
        // Authentication failures and the issuer's own errors.
        backoff.backOff();
        throw new FetchFailedException("Failed to download " + uri, e);
      } finally {
        // This is reached with a file only on failure paths, such as a failed copy, which releases
        // the half-written temp file.
        if (file != null) {
          file.close();
        }
        if (response != null) {
          response.close();
        }
        // The issuer is always closed, even after an authentication error, because it is fetched
        // per call.
        issuer.close();
      }
    }
  }

  /** Makes the downloaders of the thumbnail chains; the URI loader differs per chain. */
  public static final class ThumbnailFetcherCreator {
    public final Provider<AuthenticatedHttpIssuer> fetcher;
    public final Provider<HttpIssuer> responseStreamer;
    public final Context storage;
    public final TempFileStore tempFiles;
    public final NetworkFetchScheduler networkScheduler;

    @Inject
    public ThumbnailFetcherCreator(Provider<AuthenticatedHttpIssuer> fetcher,
        Provider<HttpIssuer> responseStreamer, Context storage, TempFileStore tempFiles,
        NetworkFetchScheduler networkScheduler) {
      this.fetcher = fetcher;
      this.responseStreamer = responseStreamer;
      this.storage = storage;
      this.tempFiles = tempFiles;
      this.networkScheduler = networkScheduler;
    }

    /**
     * The backoff is per downloader, so each chain backs off independently while sharing the
     * scheduler.
     */
    public NetworkThumbnailDownloader create(KeyedLoader<ThumbnailFetchSpec, Uri> uriLoader,
        FileMultiplexAllocator backoff) {
      return new NetworkThumbnailDownloader(fetcher, responseStreamer, storage, tempFiles, uriLoader,
          networkScheduler, backoff);
    }
  }
}
