/*
 * Reads catalog text for a uri through a CatalogReader, parses it as JSON and hands the top-level
 * object to a CatalogParser. A JSON syntax error or a catalog parse failure is logged and turned
 * into CrossAppPromoCatalogInfo.EMPTY, so callers get an empty catalog instead of an exception for
 * these two failures.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.StringReader;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Class for fetching and parsing the catalog of promotions and features.
 */
final class CrossAppPromoCatalogFetcher {
  private CatalogParser catalogParser;
  private CatalogReader catalogReader;

  @Inject
  public CrossAppPromoCatalogFetcher(CatalogReader catalogReader, CatalogParser catalogParser) {
    // Both collaborators are required; each null is rejected at construction, the reader first.
    if (catalogReader == null) {
      throw new NullPointerException();
    }
    this.catalogReader = catalogReader;
    if (catalogParser == null) {
      throw new NullPointerException();
    }
    this.catalogParser = catalogParser;
  }

  /**
   * Reads and parses the catalog at the given uri.
   * @return the parsed catalog, or the empty catalog if it could not be parsed.
   */
  public CrossAppPromoCatalogInfo fetchCatalog(Uri uri) {
    String contents = catalogReader.readCatalog(uri);
    try {
      // This exception is not caught below, so a null read reaches the caller as a
      // NullPointerException rather than as the empty catalog.
      if (contents == null) {
        throw new NullPointerException();
      }
      new JsonParser();
      JsonElement element = JsonParser.parse(new StringReader(contents));
      // A valid JSON array or primitive counts as a parse failure and falls back to the empty
      // catalog.
      if (!(element instanceof JsonObject)) {
        throw new CrossAppPromoCatalogInfo.CatalogParseException(
            "Catalog information is not valid: " + element);
      }
      JsonObject jsonObject = element.getAsJsonObject();
      return catalogParser.parseCatalog(jsonObject);
    } catch (JsonParseException e) {
      if (6 >= LogConfig.level) {
        // Logs the whole catalog text to help locate the syntax error; 6 is Android's ERROR
        // priority.
        Log.e("CrossAppPromoCatalogFetcher",
            String.format(Locale.US, "Catalog file is malformed: %s", contents), e);
      }
    } catch (CrossAppPromoCatalogInfo.CatalogParseException e) {
      if (6 >= LogConfig.level) {
        Log.e("CrossAppPromoCatalogFetcher",
            String.format(Locale.US, "Catalog information is not valid. Error in parsing catalog."),
            e);
      }
    }
    // Reached only after one of the two caught failures.
    return CrossAppPromoCatalogInfo.EMPTY;
  }
}
