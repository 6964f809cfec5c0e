/*
 * Hands out futures of Openable for URIs. File and content URIs are answered at once, while other
 * schemes get one background FetchTask per URI, run on a fixed thread pool and writing into the
 * shared DiskCache. The tasks map, used only on the main thread, lets repeated requests for the
 * same URI share one future, and a CleanupCallback removes the entry when that future settles.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.FileOpenable;
import com.google.android.apps.viewer.data.Openable;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FetchingOpenableProvider extends ContentResolverWrapper {
  public final DiskCache diskCache;
  /**
   * Not synchronized; fetch and CleanupCallback both check for the main thread before touching it.
   */
  public final Map<AuthenticatedUri, FetchTask> tasks = new HashMap();
  public final Executor executor;

  public FetchingOpenableProvider(Context context, DiskCache diskCache, int poolSize) {
    super(context);
    this.diskCache = diskCache;
    // poolSize caps how many fetches run at once; further tasks wait in the executor's queue.
    this.executor = Executors.newFixedThreadPool(poolSize);
  }

  public static ProgressFuture<Openable> openLocalFile(Uri uri) {
    ProgressFuture<Openable> future;
    try {
      // A file that cannot be opened gives an already failed future instead of an exception thrown
      // to the caller.
      future = ProgressFutures.immediateFuture(new FileOpenable(uri));
    } catch (FileNotFoundException e) {
      future = ProgressFutures.immediateFailedFuture(e);
    }

    return future;
  }

  public final ProgressFuture<Openable> fetch(AuthenticatedUri AuthenticatedUri, boolean prefetch) {

    String scheme = AuthenticatedUri.uri.getScheme();
    boolean isconvenient = "content".equals(scheme);
    if ("file".equals(scheme) | isconvenient) {
      isconvenient = true;
    } else {
      isconvenient = false;
    }

    // File and content URIs never create a task; they return directly through openContent.
    if (isconvenient) {
      return this.openContent(AuthenticatedUri.uri);
    } else {

      int onMainThread = Looper.getMainLooper().getThread() == Thread.currentThread() ? 1 : 0;
      if (onMainThread == 0) {
        throw new IllegalStateException("Error - not running on the UI thread.");
      } else {
        FetchTask fetch = this.tasks.get(AuthenticatedUri);
        // An entry is reused if it is not cancelled, or if it was cancelled after it started and
        // is not a prefetch. Example: a started prefetch later cancelled by cancelAll is replaced
        // by a new task.
        if (fetch != null && (!fetch.isCancelled() || fetch.started.get() && !fetch
          .prefetch)) {
          return fetch.callback;
        } else {
          Futures.SettableFuture<Openable> callback = new Futures.SettableFuture<>();


          // Attached before the task starts, so the cleanup is in place however quickly the future
          // settles.
          callback.addCallback(new CleanupCallback(this, AuthenticatedUri));
          FetchTask task = new FetchTask(callback, this, this.diskCache, prefetch);
          task.executeOnExecutor(this.executor,  new AuthenticatedUri[]{ AuthenticatedUri});

          // AsyncTask delivers results on the main thread, which is still inside this method, so
          // the entry is in the map before CleanupCallback can remove it.
          this.tasks.put(AuthenticatedUri, task);
          String.format("%s [%d]", new Object[]{"Fetcher", Integer.valueOf(this.tasks.size())});
          String.format("Start new task for %s", new Object[]{AuthenticatedUri});
          return callback;
        }
      }
    }
  }

  public final void cancelAll() {
    for (FetchTask current : tasks.values()) {
      // cancel(false) does not interrupt running threads, and the entries stay in the map until
      // each future settles.
      current.cancel(false);
    }
  }

  public final ProgressFuture<Openable> openContent(Uri uri) {
    boolean isLocal = false;
    String scheme = uri.getScheme();
    boolean matched = true;
    boolean check1 = "file".equals(scheme);
    boolean check2 = "content".equals(scheme);


    if (check1 | check2) {
      isLocal = matched;
    } else {
      isLocal = false;
    }

    if (!isLocal) {
      String uriString = String.valueOf(uri);
      throw new IllegalArgumentException((new StringBuilder(26 + uriString.length())).append
        ("Use fetch() for http URLs " +
        "")
        .append(uriString).toString());
    } else {

      ProgressFuture<Openable> future;
      if ("content".equals(uri.getScheme())) {
        // Only content URIs reach this line, so the MIME type always comes from the resolver.
        String mimeType = "content".equals(uri.getScheme()) ? this.resolver.getMimeType(uri) : FileExtensionMimeTypes.fromUri
          (uri);



        future =  ProgressFutures.immediateFuture(new ContentOpenable(uri, mimeType));



      } else {
        // File URIs get a FileOpenable over the file itself.
        future = openLocalFile(uri);
      }

      return future;

    }
  }


}
