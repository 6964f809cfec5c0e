/*
 * Runs one platform print job off the main thread. It opens the local PDF through the handler's
 * documentOpener and wraps the descriptor in a PrintDocument. It then gives PrintManager a
 * PdfFilePrintAdapter over that document, under the document's name.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.print.PrintManager;

import java.io.IOException;

final class PrintRunnable implements Runnable {
  private PrintActionHandler handler;
  private Uri uri;
  private String name;
  private int pages;

  PrintRunnable(PrintActionHandler handler, Uri uri, String name, int pages) {
    this.handler = handler;
    this.uri = uri;
    this.name = name;
    this.pages = pages;
  }

  @Override
  public final void run() {
    try {
      ParcelFileDescriptor descriptor = handler.documentOpener.openLocal(uri).openDescriptor();
      PrintDocument document = new PrintDocument(handler.activity, descriptor, name, pages);
      PrintManager printManager = (PrintManager) handler.activity.getSystemService("print");
      // Passing null attributes leaves the print settings to the print framework's defaults.
      printManager.print(document.documentName, new PdfFilePrintAdapter(document), null);
      String valueOf = String.valueOf(document.documentName);
      if (valueOf.length() != 0) {
        "Printing ".concat(valueOf);
      } else {
        new String("Printing ");
      }
    } catch (IOException e) {
      // An IOException while opening ends the run with no message to the user.
      return;
    }
  }
}
