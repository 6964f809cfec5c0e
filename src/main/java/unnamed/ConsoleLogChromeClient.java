package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * A custom ChromeClient that consumes console messages of the web view.
 */
public final class ConsoleLogChromeClient extends WebChromeClient {

  @Override
  public final boolean onConsoleMessage(ConsoleMessage cm) {
    // Returning true marks each message as handled, so the web view does not pass console output
    // to the default logger.
    return true;
  }

}
