/*
 * A web viewer for spreadsheets that builds an index.html listing the sheets when the content has
 * none and the skip flag is off. Sheet names and files come from the JSON in resources/sheets.js
 * when that entry exists, and otherwise from each HTML entry's title. The list is rendered into a
 * raw HTML template and stored as index.html, which HtmlLoadCallback then loads.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.viewer.html.SecureWebView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * The web viewer for the spreadsheet display type. JavaScript is always enabled, and when the
 * content has no index.html, an index page listing the sheets is generated.
 */
public final class HtmlSpreadsheetViewer extends WebViewer {
  
  /**
   * The spreadsheet's title and its sheets, kept in the order they are added, which is also the
   * order of the rendered list.
   */
  static final class Spreadsheet {
    public final List<SheetEntry> sheets;
    public final String name;
    Spreadsheet(String name) {
      this.name = name;
      sheets = new ArrayList<SheetEntry>();
    }
  }

  /**
   * One sheet's display name and its entry path; both must be non-null.
   */
  static final class SheetEntry {
    public final String name;
    public final String file;
    SheetEntry(String name, String file) {
      if (name == null) {
        throw new NullPointerException(null);
      }
      this.name = name;
      if (file == null) {
        throw new NullPointerException(null);
      }
      this.file = file;
    }
  }
  
  /** Lists every HTML entry as a sheet, titled by its {@code <title>} or else its file name. */
  private static Spreadsheet buildSheetList(String fileDisplayName, WebContent content) {
    Spreadsheet table = new Spreadsheet(fileDisplayName);
    for (String entry : content.entries.keySet()) {
      if (!entry.toLowerCase(Locale.US).endsWith(".html")) {
        continue;
      }
      byte[] s = content.entries.get(WebContent.normalizeEntryName(entry));
      Scanner findTitleInputStream = new Scanner(
          s != null ? new ByteArrayInputStream(s) : null);

      String title;
      try {
        // Scans only the first 500 characters for a title element on a single line; for example,
        // an entry Q1.html with no title becomes the sheet Q1.
        title = findTitleInputStream.findWithinHorizon("<title>.*</title>", 500);
      } finally {
        findTitleInputStream.close();
      }

      if (title != null) {
        title = Html.fromHtml(title).toString();
      } else {
        title = entry.substring(0, entry.length() - ".html".length());
      }
      table.sheets.add(new SheetEntry(title, entry));
    }
    return table;
  }

  private static String urlEncode(String s) {
    try {
      return URLEncoder.encode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("Never happens - UTF-8 not supported", e);  // UTF-8 is never unsupported
    }
  }
 
  private byte[] renderPage(Spreadsheet table) {
    try {
      // The {TITLE} and {SHEETLIST} placeholders are replaced with HTML-escaped text, and a read
      // failure yields null instead of a page.
      String template = IOUtils.readString(getActivity().getResources().openRawResource(R.raw.html_spreadsheetviewer_page));
      template = template.replace("{TITLE}",
          TextUtils.htmlEncode(table.name));
      StringBuilder sheetlist = new StringBuilder();
      int index = 0;
      for (SheetEntry sheet : table.sheets) {
        // Each item's id comes from its position, for example sheet0 for the first, and it gets a
        // URL-encoded href and an escaped name.
        sheetlist.append(String.format(
            Locale.US, "<li id=\"sheet%d\"><a href=\"%s\">%s</a></li>",
            index++, urlEncode(sheet.file), TextUtils.htmlEncode(sheet.name)));
      }
      template = template.replace("{SHEETLIST}", sheetlist.toString());
      return template.getBytes("UTF-8");
    } catch (IOException ex) {
      return null;
    }
  }

  /** {@inheritDoc} */
  @Override
  protected final boolean isJavaScriptEnabled() {
    return true;
  }

  @Override
  protected final void applySettings(SecureWebView webView, WebSettings settings) {
    super.applySettings(webView, settings);
    // Turns off the overview mode that the base viewer enables, so the page is not zoomed out to
    // fit its width.
    settings.setLoadWithOverviewMode(false);
  }

  @Override
  protected final void prepareEntries(DisplayData file, WebContent content) {
    if (content.entries.containsKey(WebContent.normalizeEntryName("index.html")) || ViewerFeatureFlags.skipSpreadsheetIndex) {
      return;
    }

    Spreadsheet table;

    if (content.entries.containsKey(WebContent.normalizeEntryName("resources/sheets.js"))) {
      String sheetFileContent = content.getText("resources/sheets.js");
      // Discard the variable name.
      String sheetFileJSON = sheetFileContent.substring(
          sheetFileContent.indexOf('=') + 2, sheetFileContent.length() - 1);
      new JsonParser();
      // The slice starts two characters after the first '=' and drops the last character, so text
      // like var x = {...}; leaves just the object.
      JsonObject data = JsonParser.parse(new StringReader(sheetFileJSON)).getAsJsonObject();
      // The object needs a string name and a sheets array whose items each carry sheet and file
      // strings; if sheets is not an array, this throws.
      table = new Spreadsheet(data.members.get("name").getAsString());
      JsonElement sheetsElement = data.members.get("sheets");
      if (!(sheetsElement instanceof JsonArray)) {
        throw new IllegalStateException("This is not a JSON Array.");
      }
      JsonArray sheets = (JsonArray) sheetsElement;
      for (int i = 0; i < sheets.elements.size(); i++) {
        JsonObject entry = sheets.elements.get(i).getAsJsonObject();
        String sheetName = entry.members.get("sheet").getAsString();
        String sheetFileName = entry.members.get("file").getAsString();
        table.sheets.add(new SheetEntry(sheetName, sheetFileName));
      }
    } else {
      // Without sheets.js, the list is derived from the titles of the HTML entries.
      table = buildSheetList(file.name, content);
    }
    byte[] html = renderPage(table);
    // index.html normalizes to itself, so HtmlLoadCallback's check finds this literal key.
    content.entries.put("index.html", html);
  }
 
  /** {@inheritDoc} */
  @Override
  protected final String getViewerName() {
    return "HtmlSpreadsheetViewer";
  }

  /** {@inheritDoc} */
  @Override
  public final DisplayType getDisplayType() {
    return DisplayType.SPREADSHEET;
  }
}
