package unnamed;

import android.text.Html;

/** Shows a survey title, which may carry simple HTML markup. */
public final class TitleFormatter {
  private TitleFormatter() {}

  public static CharSequence format(String title) {
    return Html.fromHtml(title == null ? "" : title, Html.FROM_HTML_MODE_LEGACY);
  }
}
