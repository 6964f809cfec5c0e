package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Starts converting the document at a uri for printing, with failures reported through the given
 * error reporter.
 */
public interface ConversionLauncher {
  void startConversion(
      Context context,
      Uri uri,
      String fileName,
      PrintErrorReporter errorReporter);
}
