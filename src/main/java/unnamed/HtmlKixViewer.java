package unnamed;

import android.os.Build;
import android.webkit.WebSettings;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.viewer.html.SecureWebView;

import java.util.Locale;

/**
 * The web viewer for the KIX display type. JavaScript is always enabled, and when the content
 * has no index.html but exactly one HTML file, that file is shown instead.
 */
public final class HtmlKixViewer extends WebViewer {

  /** {@inheritDoc} */
  @Override
  protected final boolean isJavaScriptEnabled() {
    return true;
  }

  /**
   * On KitKat and later the text autosizing layout algorithm is used; on older
   * versions the wide viewport is turned off.
   */
  @Override
  protected final void applySettings(SecureWebView webView, WebSettings settings) {
    super.applySettings(webView, settings);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    } else {
      settings.setUseWideViewPort(false);
    }
  }

  @Override
  protected final void prepareEntries(DisplayData file, WebContent content) {
    // An existing index.html is kept as it is; the check is exact, so "Index.html" does not count.
    if (!content.entries.containsKey(WebContent.normalizeEntryName("index.html"))) {
      String htmlFileName = null;
      int numHtmlFiles = 0;
      for (String filename : content.entries.keySet()) {
        // The match ignores case, so ".HTML" files count, but ".htm" files do not.
        if (!filename.toLowerCase(Locale.US).endsWith(".html")) {
          continue;
        }
        numHtmlFiles++;
        htmlFileName = filename;
      }
      // With zero or two or more HTML files nothing is added, and the load then fails with "No
      // index.html".
      if (numHtmlFiles == 1) {
        // The same byte array is stored under a second key, not copied.
        content.entries.put("index.html", content.entries.get(htmlFileName));
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  protected final String getViewerName() {
    return "HtmlKixViewer";
  }

  /** {@inheritDoc} */
  @Override
  public final DisplayType getDisplayType() {
    return DisplayType.KIX;
  }
}
