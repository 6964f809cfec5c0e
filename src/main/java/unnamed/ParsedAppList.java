package unnamed;

import com.google.api.services.drive.model.AppList;

import java.io.IOException;

/**
 * The result of parsing an App List JSON response from the API.
 */
public final class ParsedAppList {
  public final AppList appList;

  /**
   * The constructor does not set this, so it stays null until assigned.
   */
  public ContentSyncRecordStore resolver;

  public ParsedAppList(AppList mappedValues) {
    this.appList = mappedValues;
  }

  /**
   * Parses an app list from its JSON form.
   */
  public static final class Parser {
    public static ParsedAppList parse(String jsonString) throws IOException {
      try {
        return new ParsedAppList(new JsonFactory().createParser(jsonString)
            .parse(AppList.class, false));
      } catch (IllegalArgumentException e) {
        throw new IOException("Unable to parse App list", e);
      }
    }
  }
}
