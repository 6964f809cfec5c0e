/*
 * Picks a URI from a FileRecord's bundle and passes it to the subclass's handleUri to run a file
 * action. execute tries the local edit URI, then the download pair, then the display pair. A local
 * URI is handed straight over. A remote one is served from the DiskCache when both a cached file
 * and a content type exist, or else fetched through fetchThenHandle. fetchThenHandle shows a
 * progress dialog, reuses or starts a FetchTask keyed by the authenticated URI, and gives the
 * result to a FetchDialogCallback; a shared State reference lets the cancel listener and that
 * callback agree on whether the fetch is still running. The static helpers fill share intents from
 * the record's properties.
 */
package com.google.android.apps.viewer.action.handler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;

import com.google.android.apps.viewer.R;
import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.FileFlag;
import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.FileOpenable;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.fetcher.FileProvider;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActionHandler;
import unnamed.CancelOnClickListener;
import unnamed.CleanupCallback;
import unnamed.DiskCache;
import unnamed.FetchCancelListener;
import unnamed.FetchDialogCallback;
import unnamed.FetchTask;
import unnamed.FetchingOpenableProvider;
import unnamed.FileProperty;
import unnamed.FileRecord;
import unnamed.ProgressFuture;
import unnamed.Futures;
import unnamed.NamedResumable;
import unnamed.ToastOptions;
import unnamed.Resumable;
import unnamed.SafeProgressDialog;
import unnamed.SharedInstance;

public abstract class FetchingActionHandler extends ActionHandler {
  /**
   * The fetcher's disk cache, which is also the cache handed to each FetchTask this handler
   * starts, so cache hits in handleUriOrAuth and new fetches use one store.
   */
  public final DiskCache cache;
  /**
   * Holds the ToastOptions given to the constructor, which is ToastOptions.defaultOptions when the
   * shorter constructor is used.
   */
  public final ToastOptions executor;

  public final Activity activity;

  private FetchingOpenableProvider fetcher;

  /**
   * Held in an AtomicReference that is shared by the dialog's cancel listener and the fetch
   * callback; it starts as FETCHING for each call to fetchThenHandle.
   */
  public enum State {
    FETCHING,
    CANCELLED,
    FETCHED
  }

  public FetchingActionHandler(final Activity activity, final FetchingOpenableProvider fetcher,
      final SharedInstance sharedInstance) {
    this(activity, fetcher, sharedInstance, ToastOptions.defaultOptions);
  }

  public FetchingActionHandler(final Activity activity, final FetchingOpenableProvider fetcher,
      final SharedInstance sharedInstance, final ToastOptions printSettings) {
    this.activity = activity;
    this.fetcher = fetcher;
    this.cache = fetcher.diskCache;
    this.executor = printSettings;
  }

  /**
   * The stream URI stored in the record wins; the streamUri argument is used only when the record
   * holds none.
   */
  public static Intent putStreamExtra(Intent intent, final Uri streamUri, final FileRecord record) {
    final Parcelable uri = FileProperty.streamUri.readValue(record.bundle);
    if (uri != null) {
      intent.putExtra(Intent.EXTRA_STREAM, FileProperty.streamUri.readValue(record.bundle));
    } else {
      intent.putExtra(Intent.EXTRA_STREAM, streamUri);
    }
    return intent;
  }

  /**
   * Type, subject and title come from the record; EXTRA_TEXT is added only when the resumable is a
   * NamedResumable, and the two referrer extras are always the same fixed values.
   */
  public static Intent applyShareExtras(Intent intent, final FileRecord record,
      final Resumable resumable) {
    intent.setType(FileProperty.mimeType.readValue(record.bundle));
    intent.putExtra(Intent.EXTRA_SUBJECT, FileProperty.fileName.readValue(record.bundle));
    intent.putExtra(Intent.EXTRA_TITLE, FileProperty.fileName.readValue(record.bundle));
    if (resumable instanceof NamedResumable) {
      intent.putExtra(Intent.EXTRA_TEXT, ((NamedResumable) resumable).getTitle());
    }
    intent.putExtra("referrer.code", 97);
    intent.putExtra("referrer.string", "/pdfviewer");
    return intent;
  }

  public final void fetchThenHandle(final FileRecord record, final Resumable resumable,
      final AuthenticatedUri authUri) {
    final AtomicReference<State> state = new AtomicReference<>(State.FETCHING);

    CharSequence message = activity.getText(R.string.get_resource_message);
    CharSequence cancelText = activity.getText(android.R.string.cancel);

    final ProgressDialog dialog = new SafeProgressDialog(activity);
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    dialog.setMessage(message);
    dialog.setCanceledOnTouchOutside(false);
    // Both number formats are cleared, so the horizontal bar shows no numeric text while it is
    // indeterminate.
    dialog.setMax(32768);
    dialog.setProgressNumberFormat(null);
    dialog.setProgressPercentFormat(null);
    dialog.setIndeterminate(true);
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, new CancelOnClickListener());

    final String scheme = authUri.uri.getScheme();
    final ProgressFuture<Openable> fetch;
    // File and content URIs are opened directly through openContent, bypassing the task table and
    // the UI-thread check below.
    if ("file".equals(scheme) || "content".equals(scheme)) {
      fetch = fetcher.openContent(authUri.uri);
    } else {
      // The fetcher's task map is only read and written here on the main thread; calling from any
      // other thread with a remote URI throws instead.
      if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
        throw new IllegalStateException("Error - not running on the UI thread.");
      }
      final FetchTask existing = fetcher.tasks.get(authUri);
      // A running task is reused unless it was cancelled before finishing.
      final boolean stale = existing == null || (existing.isCancelled()
          && (!existing.started.get() || existing.prefetch));
      if (!stale) {
        fetch = existing.callback;
      } else {
        final Futures.SettableFuture<Openable> pending = new Futures.SettableFuture<>();
        // The cleanup callback is attached to the new future before the task runs, so it is
        // registered before any result can arrive.
        pending.addCallback(new CleanupCallback(fetcher, authUri));
        final FetchTask task = new FetchTask(pending, fetcher, fetcher.diskCache, false);
        task.executeOnExecutor(fetcher.executor, authUri);
        // The task is stored under its URI so a later call for the same URI finds it and shares
        // its future.
        fetcher.tasks.put(authUri, task);
        String.format("%s [%d]", "Fetcher", fetcher.tasks.size());
        String.format("Start new task for %s", authUri);
        fetch = pending;
      }
    }
    final FetchDialogCallback callback = new FetchDialogCallback(this, state, dialog, record, resumable, authUri);
    fetch.addCallback(callback);

    dialog.setOnCancelListener(new FetchCancelListener(state));
    // The dialog is shown only if the state is still FETCHING at this point, so a state that has
    // already moved on leaves no dialog on screen.
    if (state.get() == State.FETCHING) {
      dialog.show();
    }
  }

  /**
   * Return whether this action is enabled.
   */
  @Override
  public boolean isEnabledFor(final FileRecord record, final Resumable resumable) {
    if (record == null) {
      return false;
    }
    // The mask is one bit at the flag's ordinal, e.g. ordinal 3 gives 1L << 3 = 8; a restricted
    // file is disabled unless a subclass returns true from isRestricted.
    if (!isRestricted() && (FileProperty.fileFlags.readValue(record.bundle)
        & 1L << FileFlag.DOWNLOAD_RESTRICTED.ordinal()) != 0L) {
      return false;
    }

    // Enabled when any of the five URIs execute can try is present.
    if (FileProperty.localEditUri.readValue(record.bundle) != null) {
      return true;
    }
    {
        if (FileProperty.localDownloadUri.readValue(record.bundle) != null)
            return true;
        if (FileProperty.remoteDownloadUri.readValue(record.bundle) != null)
            return true;
    }
    {
        if (FileProperty.localDisplayUri.readValue(record.bundle) != null)
            return true;
        return FileProperty.remoteDisplayUri.readValue(record.bundle) != null;
    }
  }

  @Override
  public boolean execute(final FileRecord record, final Resumable resumable) {
    if (record == null) {
      return false;
    }
    // Unlike isEnabledFor, execute rejects a restricted file whatever isRestricted returns.
    if ((FileProperty.fileFlags.readValue(record.bundle)
        & 1L << FileFlag.DOWNLOAD_RESTRICTED.ordinal()) != 0L) {
      String str = "Trying to perform ";
      String valueOf = String.valueOf(getActionCode(record).label);
      new StringBuilder(36 + valueOf.length()).append(
          str).append(
          valueOf).append(" on protected file") ;

      return false;
    }

    // The edit URI has no remote counterpart, so null is passed; each later pair is tried only if
    // the earlier one was not handled.
    boolean handled = handleUriOrAuth(record, resumable,
        FileProperty.localEditUri.readValue(record.bundle), null);

    if (!handled) {
      handled = handleUriOrAuth(record, resumable,
          FileProperty.localDownloadUri.readValue(record.bundle), FileProperty.remoteDownloadUri.readValue(record.bundle));
    }

    if (!handled) {
      handled = handleUriOrAuth(record, resumable,
          FileProperty.localDisplayUri.readValue(record.bundle), FileProperty.remoteDisplayUri.readValue(record.bundle));
    }

    return handled;
  }

  /**
   * Defaults to false; a subclass returns true to keep restricted files enabled in isEnabledFor.
   */
  public boolean isRestricted() {
    return false;
  }

  /**
   * Handle a specific Uri.
   *
   * @return whether the action was handled.
   */
  public abstract boolean handleUri(final FileRecord fileRecord,
      final Resumable resumable, final Uri uri);

  /**
   * A local URI always wins. A remote URI is opened from the cache only when both the cached file
   * and its content type are known; otherwise a fetch starts and true is returned at once, since
   * handling then happens asynchronously. With both arguments null the result is false.
   */
  public final boolean handleUriOrAuth(final FileRecord fileRecord, final Resumable resumable,
      final Uri uri, final AuthenticatedUri authenticatedUri) {
    boolean handled = false;
    if (uri != null) {
      handled = handleUri(fileRecord, resumable, uri);
    } else if (authenticatedUri != null) {
      if (cache.hasCacheFile(authenticatedUri.uri)
          && cache.contentTypes.get(authenticatedUri.uri) != null) {
        handled = handleOpenable(fileRecord, resumable, cache.openCacheFile(authenticatedUri.uri));
      } else {
        fetchThenHandle(fileRecord, resumable, authenticatedUri);
        handled = true;
      }
    }
    return handled;
  }

  /**
   * File openables get a URI built by FileProvider and content openables expose their own; any
   * other type yields false without calling handleUri.
   */
  public boolean handleOpenable(final FileRecord fileRecord, final Resumable resumable,
      final Openable openable) {
    Uri uri = null;
    if (openable instanceof FileOpenable) {
      uri = FileProvider.buildFileUri(activity, fileRecord, (FileOpenable) openable);
    } else if (openable instanceof ContentOpenable) {
      uri = ((ContentOpenable) openable).uri;
    }
    return uri != null && handleUri(fileRecord, resumable, uri);
  }
}
