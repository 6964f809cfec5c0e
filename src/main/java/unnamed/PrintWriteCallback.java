/*
 * Finishes an export-to-print started by PrintActionHandler. When the fragment's PDF write
 * completes, it commits the cache stream and reopens the entry as a file. It then builds a file
 * URI for that entry and calls printDocument with the file name and format id. Any failure along
 * the way is logged and shows the printing-failed toast.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.viewer.data.FileOpenable;
import com.google.android.apps.viewer.fetcher.FileProvider;

import java.io.IOException;

final class PrintWriteCallback extends Futures.SimpleCallback {
  private PrintActionHandler handler;
  private DiskCache.CacheOutputStream printJob;
  private Uri uri;
  private FileRecord request;
  private int pages;

  PrintWriteCallback(PrintActionHandler handler, DiskCache.CacheOutputStream printJob, Uri uri,
      FileRecord request, int pages) {
    this.handler = handler;
    this.printJob = printJob;
    this.uri = uri;
    this.request = request;
    this.pages = pages;
  }

  @Override
  public final void onFailure(Throwable thrown) {
    String tag = handler.getName();
    Log.e(tag, "Error preparing document for printing.", thrown);
    ToastOptions toastOptions = this.handler.executor;
    Toast.makeText(this.handler.activity,
        this.handler.activity.getString(R.string.printing_failed, new Object[0]),
        toastOptions.duration).show();
  }

  @Override
  public final void onSuccess(Object result) {
    try {
      // The result is the write's Boolean, and false counts as a failure.
      boolean booleanValue = ((Boolean) result).booleanValue();
      if (!booleanValue) {
        throw new IllegalStateException("writeToPdf failed");
      }
      // The stream is committed before the entry is reopened, and a null open afterwards is
      // treated as a failure.
      this.printJob.commit();
      FileOpenable openFile = this.handler.cache.openCacheFile(this.uri);
      if (openFile == null) {
        throw new IllegalStateException("Shouldn't happen: writeToPdf succeeded but didn't write" +
          " to cache");
      }
      Uri fileUri = FileProvider.buildFileUri(this.handler.activity, this.request, openFile);
      PrintActionHandler printActionHandler = this.handler;
      FileRecord request = this.request;
      printActionHandler.printDocument(FileProperty.fileName.readValue(request.bundle),
          this.pages, fileUri, Build.VERSION.SDK_INT);
    } catch (IOException thrown) {
      // Both IOException and IllegalStateException end in onFailure; other exceptions are not
      // caught here.
      onFailure(thrown);
    } catch (IllegalStateException thrown) {
      onFailure(thrown);
    }
  }
}
