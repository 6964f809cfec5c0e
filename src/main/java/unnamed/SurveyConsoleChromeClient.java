/*
 * WebChromeClient that takes every console message from the survey WebView.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class SurveyConsoleChromeClient extends WebChromeClient {
    public final boolean onConsoleMessage(ConsoleMessage consoleMsg) {
        String valueOf = String.valueOf(SurveyHost.TAG);
        String str = "_JS";
        valueOf.concat(str);
        consoleMsg.message();
        // Returning true tells the WebView the message was handled, so the default console logging
        // is skipped.
        return true;
    }
}
