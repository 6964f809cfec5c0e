package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.apps.viewer.viewer.pdf.loader.Priority;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a copy of the open document (without its protection) to a stream, on the document
 * thread; the listeners are told whether it worked.
 */
final class CloneDocumentTask extends PdfTask<Boolean> {
  private final FileOutputStream out;

  CloneDocumentTask(ViewerComponents loader, FileOutputStream out) {
    super(loader, Priority.CLONE_PDF);
    this.out = out;
  }

  @Override
  protected String getTaskName() {
    return "CloneDocumentTask";
  }

  @Override
  protected Boolean doInBackground(PdfDocumentRemote remote) throws RemoteException {
    ParcelFileDescriptor destination;
    try {
      destination = ParcelFileDescriptor.dup(out.getFD());
    } catch (IOException e) {
      return false;
    }
    try {
      return remote.saveDocument(destination);
    } finally {
      try {
        destination.close();
      } catch (IOException e) {
        // The copy is written; only the duplicate descriptor is left.
      }
    }
  }

  @Override
  protected void deliverResult(LoaderCallbacks callbacks, Boolean success) {
    callbacks.onCloneFinished(success);
  }

  @Override
  protected void onCancelled() {
  }

  @Override
  public void notifyCancelled(LoaderCallbacks callbacks) {
    callbacks.onCloneFinished(false);
  }
}
