/*
 * Opens one URI in the background, copies its bytes into the DiskCache, and completes a settable
 * future with a FileOpenable for the cached file or with an exception. doInBackground returns an
 * Openable, an exception or a CancelMarker; onPostExecute and onCancelled both route that value
 * into the future, and the finished flag lets only the first result through. A cache hit skips the
 * download and the copy. The timing builder collects each named step with its elapsed time, and
 * progress published during the copy is forwarded to the future.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.Openable;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FetchTask extends AsyncTask<AuthenticatedUri, Float, Object> {
  public final DiskCache diskCache;
  private ContentResolverWrapper provider;
  private RealtimeStopwatch.CallbackBuilder timing = new RealtimeStopwatch.CallbackBuilder();
  private IOUtils.TaskRef cancellation = new IOUtils.TaskRef(this);
  /**
   * Set by the first onPostExecute; any later result is logged instead of replacing the future's
   * value.
   */
  private boolean finished;
  /**
   * Set once the work gets past the cancel check; FetchingOpenableProvider reads it to decide
   * whether a cancelled, non-prefetch task can still be reused.
   */
  public final AtomicBoolean started = new AtomicBoolean(false);
  private DiskCache.CacheOutputStream cacheStream;
  private String resultType;

  public final boolean prefetch;

  public final Futures.SettableFuture<Openable> callback;

  public AuthenticatedUri uri;

  public FetchTask(Futures.SettableFuture<Openable> callback, ContentResolverWrapper provider,
                   DiskCache diskCache, boolean prefetch) {
    this.prefetch = prefetch;
    this.callback = callback;
    this.provider = provider;
    this.diskCache = diskCache;
  }

  private final Object fetchInBackground(AuthenticatedUri... args) {
    Openable.OpenedData openable;
    Object result = null;
    // A task cancelled before it ran returns a marker without touching the cache.
    if (isCancelled()) {
      return new CancelMarker();
    }
    started.set(true);
    // Exactly one URI is allowed per execution; FetchingOpenableProvider passes a one-element
    // array.
    boolean hasOneArg = (args).length == 1;
    if (!(hasOneArg)) {
      throw new IllegalStateException();
    }

    RealtimeStopwatch.CallbackBuilder callbackBuilder = timing;
    callbackBuilder.log.append("Started").append(":").append(SystemClock.elapsedRealtime() -
      callbackBuilder.timer.startTime).append("; ");

    // Kept in the field for logging in onCancelled and onPostExecute; it stays null if the task
    // never got this far, hence their null checks.
    uri = args[0];
    if (!this.diskCache.hasCacheFile(uri.uri)) {
      InputStream inputStream = null;

      try {
        ContentResolverWrapper provider = this.provider;
        AuthenticatedUri fetchUri = this.uri;
        String scheme = fetchUri.uri.getScheme();
        // http and https go through the provider's HTTP fetcher, file and content open locally,
        // and any other scheme throws and becomes the exception result.
        if ("http".equals(scheme) || "https".equals(scheme)) {
          openable = new ContentResolverWrapper.HttpOpenedData(provider.httpFetcher.fetch(fetchUri));
        } else {
          String localScheme = fetchUri.uri.getScheme();
          if (!"file".equals(localScheme) && !"content".equals(localScheme)) {
            throw new IllegalArgumentException(
              "Uri can't be opened ".concat(String.valueOf(fetchUri.uri.getScheme())));
          }
          openable = provider.openLocal(fetchUri.uri);
        }

        inputStream = openable.openStream();

        RealtimeStopwatch.CallbackBuilder callbackBuilder1 = this.timing;
        callbackBuilder1.log.append("Open").append(":").append(SystemClock.elapsedRealtime() -
          callbackBuilder1.timer.startTime).append("; ");

        // Creating the cache stream before the copy leaves an emptied tmp file for this URI.
        this.cacheStream = this.diskCache.new CacheOutputStream(this.uri.uri,
          openable.getContentType());

        RealtimeStopwatch.CallbackBuilder callbackBuilder2 = this.timing;
        callbackBuilder2.log.append("Created cache").append(":").append(SystemClock.elapsedRealtime() -
          callbackBuilder2.timer.startTime).append("; ");


        // A false return means the copy stopped early, and the result becomes a CancelMarker.
        if (!IOUtils.copyWithProgress(inputStream, this.cacheStream, openable
          .length(), this.cancellation)) {
          result = new CancelMarker();
          RealtimeStopwatch.CallbackBuilder callbackBuilder22 = this.timing;
          callbackBuilder22.log.append("Cancelled").append(":").append(SystemClock.elapsedRealtime
            () -
            callbackBuilder22.timer.startTime).append("; ");
        } else {
          RealtimeStopwatch.CallbackBuilder callback = this.timing;
          callback.log.append("Downloaded").append(":").append(SystemClock.elapsedRealtime() -
            callback.timer.startTime).append("; ");
          result = null;
        }

        // commit runs after either branch; when the result is a marker, the committed file is
        // removed again by deleteCacheFile below.
        this.cacheStream.commit();

      } catch (Exception exception) {
        // Any failure, including an IOException from commit or a missing content type, becomes the
        // task's result instead of propagating.
        result = exception;
      } finally {

        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (Exception exception5) {
            ErrorLogger.instance.log(exception5);
          }
        }

        // After a commit this close does nothing because of the closed flag; after a failure it
        // closes the tmp file stream.
        if (this.cacheStream != null) {
          try {
            this.cacheStream.close();
          } catch (Exception exception6) {
            ErrorLogger.instance.log(exception6);
          }
        }
      }
    } else {
      RealtimeStopwatch.CallbackBuilder callback = this.timing;
      callback.log.append("In Cache").append(":").append(SystemClock.elapsedRealtime() -
        callback.timer.startTime).append("; ");
    }
    // A non-null result at this point is an exception or a marker, so the URI's cache file and
    // content type are both dropped.
    if (result != null) {
      this.diskCache.deleteCacheFile(this.uri.uri);
    }

    if (result == null) {
      // Reached on success and on a cache hit, where result was never set. A missing file becomes
      // an exception, because onPostExecute rejects null.
      result = this.diskCache.openCacheFile(this.uri.uri);
      if (result == null) {
        result = new NullPointerException("No FileOpenable");
      }
    }
    return result;
  }

  // Exposes the protected publishProgress to other classes.
  public static void reportProgress(FetchTask task, Object[] values) {
    // values must really be a Float[] array, or the cast throws.
    task.publishProgress((Float[]) values);
  }

  protected final Object doInBackground(AuthenticatedUri... args) {
    return this.fetchInBackground(args);
  }

  protected final void onCancelled(Object result) {
    RealtimeStopwatch.CallbackBuilder callback = this.timing;
    callback.log.append("Ended (Cancelled)").append(":").append(SystemClock.elapsedRealtime() -
      callback.timer.startTime).append("; ");
    String.format("Cancelled URL %s : %s", uri == null ? "null" : uri.uri, this.timing);
    // A null result means doInBackground never ran, so a marker is passed on instead, because
    // onPostExecute rejects null.
    if (result == null)
      onPostExecute(new CancelMarker("Task was never started"));
    else
      onPostExecute(result);
  }

  @Override
  protected final void onPostExecute(Object result) {
    if (result == null)
      throw new NullPointerException();
    if (!this.finished) {
      this.finished = true;
      // An exception fails the future; any other value is cast to Openable and completes it.
      if (result instanceof Exception) {
        RealtimeStopwatch.CallbackBuilder callbackBuilder = this.timing;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = result.getClass().getSimpleName();
        String logLine = String.format("Ended (exception: %s)", arrayOfObject);
        callbackBuilder.log.append(logLine).append(":").append(SystemClock.elapsedRealtime() -
          callbackBuilder.timer.startTime).append("; ");
        this.resultType = "Exception";
        this.callback.setException((Exception) result);
      } else {
        Openable openable = (Openable) result;
        RealtimeStopwatch.CallbackBuilder callbackBuilder = this.timing;
        callbackBuilder.appendFormat("Ended (%s / %d b) ", new Object[] { openable.getContentType(),
          openable.length() });
        this.resultType = "Openable";
        this.callback.set(openable);
      }
      String.format("URL %s : %s", new Object[] {this.uri == null ? "null" : this.uri.uri,
        this.timing});
    } else {
      // A second call reaches here and is reported to the error logger and to logcat, while the
      // future keeps its first value.
      String logLine = String.format("Attempting to replace %s with %s", new Object[] {
        this.resultType, result instanceof Exception ? "Exception" : "Openable"
      });
      ViewerErrorLogger.sink.log(String.format("%s: %s", "FetchTask", logLine));
      Log.e("FetchTask", logLine);
    }
  }

  protected final void onProgressUpdate(Float... args) {
    // Only the first value of each update is passed to the future.
    this.callback.notifyProgress(args[0].floatValue());
  }
}
