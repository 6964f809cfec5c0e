/*
 * Singleton ConversionLauncher that forwards each request to DocumentConversionTask.start, which
 * runs the conversion in the background behind a progress dialog.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

final class DefaultConversionLauncher implements ConversionLauncher {
  public static final ConversionLauncher instance = new DefaultConversionLauncher();

  /**
   * Private so that instance stays the only object of this class.
   */
  private DefaultConversionLauncher() {}

  @Override
  public void startConversion(
      Context context,
      Uri uri,
      String fileName,
      PrintErrorReporter errorReporter) {
    DocumentConversionTask.start(context, uri, fileName, errorReporter);
  }
}
