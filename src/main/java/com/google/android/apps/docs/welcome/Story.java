/*
 * Holds a welcome story, an ordered immutable list of page strings with an integer title;
 * iterating a Story walks its pages. Builder parses a table-of-contents JSON object and takes the
 * array under pageKey, wrapping it so each element passes through StoryUriMapper. Malformed JSON
 * is logged and leaves pageList unchanged.
 */
package com.google.android.apps.docs.welcome;

import android.net.Uri;
import android.util.Log;

import java.io.StringReader;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import unnamed.ImmutableList;
import unnamed.JsonArray;
import unnamed.JsonElement;
import unnamed.JsonObject;
import unnamed.JsonParseException;
import unnamed.JsonParser;
import unnamed.LogConfig;
import unnamed.StoryUriMapper;
import unnamed.TransformedIterable;

public final class Story implements Iterable<String> {
  public final ImmutableList<String> pages;
  public final int title;

  @Override
  public final Iterator<String> iterator() {
    return this.pages.iterator();
  }

  public Story(int title, ImmutableList<String> pages) {
    this.title = title;
    this.pages = pages;
  }

  public static final class Builder {
    public String pageKey = "pages";
    public Iterable<String> pageList = Collections.emptyList();
    public int title;
    public Uri uri;

    /**
     * Only a JSON object root is used; any other root leaves pageList as it was. A missing key
     * throws NullPointerException and a non-array value throws ClassCastException, and neither is
     * caught here.
     */
    public final Builder parseToc(String tocJson) {
      new JsonParser();
      try {
        JsonElement tocElement = JsonParser.parse(new StringReader(tocJson));
        if (tocElement instanceof JsonObject) {
          JsonObject tocObject = tocElement.getAsJsonObject();
          String pageKey = this.pageKey;
          JsonArray pagesArray = (JsonArray) tocObject.members.get(pageKey);
          StoryUriMapper mapper = new StoryUriMapper(this);
          if (pagesArray == null) {
            throw new NullPointerException();
          }
          pageList = new TransformedIterable<>(pagesArray, mapper);
        }
      } catch (JsonParseException exception) {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = tocJson;
        if (6 >= LogConfig.level) {
          Log.e("Story",
              String.format(Locale.US, "Provided toc file is not a valid JSON %s.",
                  arrayOfObject), exception);
        }
      }
      return this;
    }
  }

  /**
   * Title constants; WelcomeActivity.createIntent stores the title minus one, so FIRST travels as
   * 0.
   */
  public static final class Title {
    public static final int FIRST = 1;
    private static int SECOND = 2;
    public static final int THIRD = 3;
    /** The title of a promotion's story (an app to install): the second one. */
    public static final int PROMO = 2;
    private static int[] titleValues = new int[]{FIRST,
      SECOND, THIRD};

    /**
     * Returns a copy so callers cannot alter the shared array.
     */
    public static int[] values() {
      return titleValues.clone();
    }
  }
}
