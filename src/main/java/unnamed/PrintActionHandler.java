/*
 * Prints a file as PDF. For an Exportable fragment, the fragment writes a PDF into a disk-cache
 * entry keyed by the display URI plus a "print" fragment, and a later print reuses that entry.
 * Other records pass their download URIs to handleUriOrAuth, and handleUri receives a URI to
 * print. Each path ends in printDocument: on API 19 and up it queues a PrintRunnable on a pool
 * thread, and below that it starts PrintDialogActivity. PrintWriteCallback and PrintRunnable reach
 * back into this handler for its cache, activity and documentOpener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.viewer.action.handler.FetchingActionHandler;
import com.google.android.apps.viewer.action.print.PrintDialogActivity;
import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.fetcher.FileProvider;
import com.google.android.apps.viewer.tracker.ActionCode;

import java.io.IOException;

final class PrintActionHandler extends FetchingActionHandler {
  /**
   * PrintRunnable reads the PDF through this opener from a background thread.
   */
  public final ContentResolverWrapper documentOpener;

  PrintActionHandler(Activity activity, FetchingOpenableProvider fileProvider, SharedInstance analyticsConfig) {
    // Uses the default toast options and a resolver wrapper over the same activity.
    this(activity, fileProvider, analyticsConfig, ToastOptions.defaultOptions, new ContentResolverWrapper(activity));
  }

  private PrintActionHandler(Activity activity, FetchingOpenableProvider fileProvider,
      SharedInstance analyticsConfig, ToastOptions options, ContentResolverWrapper documentOpener) {
    super(activity, fileProvider, analyticsConfig, options);
    this.documentOpener = documentOpener;
  }

  @Override
  protected final ActionCode getActionCode(FileRecord request) {
    return ActionCode.ACTION_PRINT;
  }

  @Override
  protected final String getName() {
    return "PrintActionHandler";
  }

  @Override
  public final boolean isEnabledFor(FileRecord request, Resumable fragment) {
    if (request == null) {
      return false;
    }
    // An Exportable fragment can produce a PDF itself, so the record's mime type is not checked.
    if (fragment instanceof Exportable) {
      return true;
    }
    String downloadMimeType = MimeTypeKeys.downloadMimetype.readValue(request.bundle);
    // Otherwise only content downloaded as PDF qualifies: "application/pdf" passes but "image/png"
    // does not.
    return downloadMimeType != null && downloadMimeType.startsWith("application/pdf");
  }

  @Override
  public final boolean handleUri(FileRecord request, Resumable fragment, Uri pdfUri) {
    // A non-Exportable fragment passes 1 as the format id.
    int formatId = fragment instanceof Exportable ? ((Exportable) fragment).getFormatId()
        : 1;
    return printDocument(FileProperty.fileName.readValue(request.bundle), formatId, pdfUri,
        Build.VERSION.SDK_INT);
  }

  protected final boolean printDocument(String documentTitle, int exportFormatId, Uri pdfUri, int sdkInt) {
    // The platform print framework exists from API level 19 on.
    if (sdkInt >= 19) {
      // Returns true as soon as the job is queued; a failure inside PrintRunnable does not reach
      // the caller.
      android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(new PrintRunnable(this, pdfUri, documentTitle,
          exportFormatId));
      return true;
    }
    // The format id travels in the "pages" extra and the title in "name".
    Intent intent = new Intent(activity, PrintDialogActivity.class);
    intent.setDataAndType(pdfUri, "application/pdf");
    intent.putExtra("name", documentTitle);
    intent.putExtra("pages", exportFormatId);
    return ActivityLauncher.launch(activity, getName(), intent);
  }

  @Override
  protected final FileAction getFileAction() {
    return FileAction.PRINT;
  }

  @Override
  public final int getMenuId() {
    return R.id.action_print;
  }

  @Override
  public final boolean execute(FileRecord request, Resumable fragment) {
    if (request == null) {
      return false;
    }
    // A non-Exportable fragment prints the downloaded file; both the local and the remote download
    // URI go to handleUriOrAuth.
    if (!(fragment instanceof Exportable)) {
      Uri printUri = FileProperty.localDownloadUri.readValue(request.bundle);
      return handleUriOrAuth(request, fragment, printUri,
          FileProperty.remoteDownloadUri.readValue(request.bundle));
    }
    Exportable exportableFragment = (Exportable) fragment;
    if (!exportableFragment.isSaveable()) {
      Uri pdfUri = FileProperty.localDisplayUri.readValue(request.bundle);
      Uri recordAuthUri = pdfUri;
      if (recordAuthUri == null) {
        AuthenticatedUri authenticatedUri = FileProperty.remoteDisplayUri.readValue(request.bundle);
        if (authenticatedUri != null) {
          recordAuthUri = authenticatedUri.uri;
        }
      }
      if (recordAuthUri == null) {
        AuthenticatedUri authenticatedUri = FileProperty.convertUri().readValue(request.bundle);
        if (authenticatedUri != null) {
          recordAuthUri = authenticatedUri.uri;
        }
      }
      // The URI is chosen as the local display URI, then the remote one, then the convert URI; if all are
      // null this throws. The "print" fragment keeps this cache entry apart from the plain file.
      recordAuthUri = recordAuthUri.buildUpon().fragment("print").build();
      DiskCache diskCache2 = cache;
      if (diskCache2.hasCacheFile(recordAuthUri) && diskCache2.contentTypes.get(recordAuthUri) != null) {
        Uri fileUri = FileProvider.buildFileUri(activity, request, cache.openCacheFile(recordAuthUri));
        return printDocument(FileProperty.fileName.readValue(request.bundle),
            exportableFragment.getFormatId(), fileUri, Build.VERSION.SDK_INT);
      }
      // The key is built again with the same fallbacks, so pdfUri2 equals the key just checked.
      pdfUri = FileProperty.localDisplayUri.readValue(request.bundle);
      recordAuthUri = pdfUri;
      if (recordAuthUri == null) {
        AuthenticatedUri authenticatedUri = FileProperty.remoteDisplayUri.readValue(request.bundle);
        if (authenticatedUri != null) {
          recordAuthUri = authenticatedUri.uri;
        }
      }
      if (recordAuthUri == null) {
        AuthenticatedUri authenticatedUri = FileProperty.convertUri().readValue(request.bundle);
        if (authenticatedUri != null) {
          recordAuthUri = authenticatedUri.uri;
        }
      }
      Uri pdfUri2 = recordAuthUri.buildUpon().fragment("print").build();
      int exportFormatId = exportableFragment.getFormatId();
      try {
        // The stream writes under the print key with type application/pdf. PrintWriteCallback
        // commits it only after saveTo reports success.
        DiskCache.CacheOutputStream cacheOutputStream =
            this.cache.new CacheOutputStream(pdfUri2, "application/pdf");
        ToastOptions toastOptions = ToastOptions.alternateOptions;
        // The "printing" toast uses the alternate options, while failure toasts use this handler's
        // executor options.
        Toast.makeText(this.activity, this.activity.getString(R.string.printing_file, new Object[0]),
            toastOptions.duration).show();
        // The callback either prints from the committed cache entry or shows the printing-failed
        // toast.
        exportableFragment.saveTo(cacheOutputStream).addCallback(new PrintWriteCallback(this,
            cacheOutputStream, pdfUri2, request, exportFormatId));
      } catch (IOException e) {
        String tag = getName();
        Log.e(tag, "Error preparing document for printing.", e);
        ToastOptions toastOptions = this.executor;
        Toast.makeText(this.activity, this.activity.getString(R.string.printing_failed, new Object[0]),
            toastOptions.duration).show();
      }
    }
    // Returns true even while the export is still pending or after it failed, since toasts report
    // the outcome.
    return true;
  }
}
