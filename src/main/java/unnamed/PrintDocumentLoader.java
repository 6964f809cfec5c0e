/*
 * Background job that reads the whole file behind a URI, Base64-encodes it and returns a
 * "javascript:" URL. That URL hands the document to the Cloud Print dialog's printDialog object.
 * I/O errors surface as FileNotFoundException and out-of-memory as a size-limit error. Both are
 * rethrown unchecked so they escape doInBackground unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.google.android.apps.viewer.action.print.PrintDialogActivity;
import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.FileOpenable;
import com.google.android.apps.viewer.data.Openable;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class PrintDocumentLoader implements ProgressFutures.BackgroundJob {
  private PrintDialogActivity.DialogLayout owner;
  private Uri uri;
  private String displayName;
  private String fileName;

  public PrintDocumentLoader(PrintDialogActivity.DialogLayout owner, Uri uri, String displayName,
      String fileName) {
    this.owner = owner;
    this.uri = uri;
    this.displayName = displayName;
    this.fileName = fileName;
  }

  @Override
  public final Object doInBackground(CancelToken cancelToken) {
    return buildPrintScript();
  }

  private final String buildPrintScript() {
    try {
      Openable openable = null;
      try {
        // A "content" scheme is opened through the content resolver under displayName. Every other
        // scheme is treated as a file.
        openable = "content".equals(uri.getScheme()) ? new ContentOpenable(uri, displayName)
            : new FileOpenable(uri);
        ContentResolverWrapper context = owner.printHelper;
        // The whole file is held in memory as bytes and again as Base64, about four thirds larger.
        // Large files can therefore hit the OutOfMemoryError caught below.
        String data = Base64.encodeToString(DataUtils.readAllBytes(openable.openWith(context)),
            Base64.DEFAULT);
        String fileName = this.fileName;
        // Names are escaped but the data is not, because Base64 output has no quote or backslash.
        return String.format("javascript:printDialog.setPrintDocument("
            + "printDialog.createPrintDocument('%s', '%s', '%s', '%s'))",
            escapeJsString(displayName), escapeJsString(fileName), data, "base64");
      } catch (IOException ex) {
        ViewerErrorLogger.logAndRethrow("CloudPrintDialog", "print", ex);
        // The I/O error is logged first, and then the caller sees only the file name.
        throw new FileNotFoundException(fileName);
      } catch (OutOfMemoryError ex) {
        // The error carries the file length, so the message can report the size.
        throw new PrintDialogActivity.SizeLimitException(owner.activity.getResources(),
            fileName, openable.length());
      }
    } catch (Throwable thrown) {
      // Checked exceptions such as FileNotFoundException pass through uncaught and undeclared,
      // keeping their original type.
      throw sneakyThrow(thrown);
    }
  }

  /** Escapes a value for use inside a single-quoted JavaScript string literal. */
  private static String escapeJsString(String value) {
    // A null value is escaped as the text "null".
    String text = String.valueOf(value);
    StringBuilder builder = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
          || c == ' ' || c == '.' || c == '_' || c == '-') {
        builder.append(c);
      } else {
        builder.append(String.format("\\u%04x", (int) c));
      }
    }
    return builder.toString();
  }

  /** Rethrows any throwable, checked or not, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the throwable is thrown as it is. The return type lets
    // callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
