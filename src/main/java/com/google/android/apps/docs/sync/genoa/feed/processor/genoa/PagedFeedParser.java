package com.google.android.apps.docs.sync.genoa.feed.processor.genoa;

import android.util.JsonReader;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CorrectionParser;
import unnamed.Expression;
import unnamed.FeedEntry;
import unnamed.FeedResult;
import unnamed.LogConfig;
import unnamed.SpellCorrection;

/**
 * Common superclass for parsers of paged JSON feeds.
 */
public abstract class PagedFeedParser implements FeedResult {
  /**
   * All top-level JSON keys which may be in a paged feed.
   */
  public enum Tag implements Expression {
    ITEMS("items"),
    NEXT_PAGE_TOKEN("nextPageToken"),
    INCOMPLETE_SEARCH("incompleteSearch"),
    SPELL_RESPONSE("spellResponse"),
    SUGGESTED_NLP_QUERIES("suggestedNlpQueries");

    public final String jsonName;

    private Tag(String jsonName) {
      this.jsonName = jsonName;
    }

    @Override
    public final String toString() {
      return jsonName;
    }
  }

  /** map of known tag names to tag constants. */
  private static Map<String, Tag> tagsByName = new HashMap<String, Tag>();

  static {
    // Built once from the enum, so a key must appear here through Tag to be recognised by
    // getNextToken.
    for (Tag tag : Tag.values()) {
      tagsByName.put(tag.jsonName, tag);
    }
  }

  /** The reader over the feed JSON. */
  public final JsonReader reader;

  /** The list of items parsed as part of the current feed. */
  private List<FeedEntry> items;

  private SpellCorrection spellCorrection;

  /** The response being parsed, closed together with the reader in {@link #release()}. */
  private Closeable response;

  /** whether the search feed reported incomplete results */
  private boolean incompleteSearch = false;

  /** @param reader The JsonReader to read from.
   * @param response The response being parsed (needed so we can free it).
   */
  @lombok.SneakyThrows(IOException.class)
  public PagedFeedParser(JsonReader reader, Closeable response) {
    this.reader = reader;
    this.response = response;
    // The constructor consumes the opening brace, so the reader must be positioned at the start of
    // the top-level object.
    reader.beginObject();
  }

  @Override
  @lombok.SneakyThrows(IOException.class)
  public final String getNextToken(boolean readAll) {
    String result = null;
    // Unknown keys are skipped; reading stops at the end of the top-level object or, when readAll
    // is false, right after the page token.
    while (reader.hasNext()) {
      String name = reader.nextName();
      Tag tag = tagsByName.get(name);
      if (tag == null) {
        reader.skipValue();
        continue;
      }

      switch (tag) {
        case ITEMS:
          items = parseItems();
          break;
        case NEXT_PAGE_TOKEN:
          // The token is read where it appears, so when items come first the whole items array has
          // been parsed before the token is returned.
          if (items != null && Log.WARN >= LogConfig.level) {
            Log.w("PagedFeedParser",
                "Feed performance warning: nextPageToken apears after items in results feed");
          }
          result = reader.nextString();
          // Returning early leaves the object unfinished, so endObject is skipped and later keys,
          // such as items, stay unread.
          if (!readAll) {
            return result;
          }
          break;
        case INCOMPLETE_SEARCH:
          incompleteSearch = reader.nextBoolean();
          break;
        case SPELL_RESPONSE:
          // A spellResponse and suggestedNlpQueries both fill the same field; whichever appears
          // first is kept and the later one is skipped.
          if (spellCorrection == null) { // first one wins
            spellCorrection = parseSpellingCorrection(reader);
          } else {
            reader.skipValue();
          }
          break;
        case SUGGESTED_NLP_QUERIES:
          if (spellCorrection == null) { // first one wins
            spellCorrection = parseAssistantSuggestions(reader);
          } else {
            reader.skipValue();
          }
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    return result;
  }

  /**
   * Reads a spellResponse object and returns the first spell correction that contains at least
   * one corrected fragment, or null if there is none.
   */
  private static SpellCorrection parseSpellingCorrection(JsonReader reader) throws IOException {
    reader.beginObject();
    // Only the first key is looked at; if it is not spellCorrections, the rest of that object is
    // skipped and closed, and null is returned.
    String name = reader.nextName();
    if (!name.equals("spellCorrections")) {
      reader.skipValue();
      while (reader.hasNext()) {
        reader.nextName();
        reader.skipValue();
      }
      reader.endObject();
      return null;
    }
    SpellCorrection correction = null;
    reader.beginArray();
    while (reader.hasNext()) {
      // Once a correction is found, the remaining array elements are skipped whole so the reader
      // stays balanced.
      if (correction != null) {
        reader.skipValue();
        continue;
      }
      reader.beginObject();
      String fragmentsName = reader.nextName();
      if (!fragmentsName.equals("spellFragments")) {
        // The rest of the element object is skipped and closed, so the next loop pass starts at
        // the following element.
        reader.skipValue();
        while (reader.hasNext()) {
          reader.nextName();
          reader.skipValue();
        }
        reader.endObject();
        continue;
      }
      List<CorrectionParser.Correction> fragments =
          new ArrayList<CorrectionParser.Correction>();
      boolean noCorrections = true;
      reader.beginArray();
      while (reader.hasNext()) {
        CorrectionParser.Correction fragment = CorrectionParser.parse(reader);
        // type 2 marks a fragment that carries a correction
        if (fragment.getStatus() == 2) {
          noCorrections = false;
        }
        fragments.add(fragment);
      }
      reader.endArray();
      // The three strings are built fragment by fragment; for "teh cat" with "teh" corrected to
      // "the", they are "<i>teh</i> cat", "<b>the</b> cat" and "the cat".
      if (!noCorrections) {
        StringBuilder originalFormatted = new StringBuilder();
        StringBuilder suggestedFormatted = new StringBuilder();
        StringBuilder suggestedRaw = new StringBuilder();
        for (CorrectionParser.Correction fragment : fragments) {
          String original = fragment.getOriginal();
          if (fragment.getStatus() == 2) {
            String suggestion = fragment.getCorrection();
            originalFormatted.append("<i>").append(original).append("</i>");
            suggestedFormatted.append("<b>").append(suggestion).append("</b>");
            suggestedRaw.append(suggestion);
            continue;
          }
          originalFormatted.append(original);
          suggestedFormatted.append(original);
          suggestedRaw.append(original);
        }
        // type 1 marks a spelling correction here; parseAssistantSuggestions sets type 2 for
        // suggested queries.
        SpellCorrection.Builder builder = new SpellCorrection.Builder((byte) 0);
        String originalQueryFormatted = originalFormatted.toString();
        if (originalQueryFormatted == null) {
          throw new NullPointerException("Null originalQueryFormatted");
        }
        builder.originalQueryFormatted = originalQueryFormatted;
        String suggestedQueryFormatted = suggestedFormatted.toString();
        if (suggestedQueryFormatted == null) {
          throw new NullPointerException("Null suggestedQueryFormatted");
        }
        builder.suggestedQueryFormatted = suggestedQueryFormatted;
        String suggestedQueryRaw = suggestedRaw.toString();
        if (suggestedQueryRaw == null) {
          throw new NullPointerException("Null suggestedQueryRaw");
        }
        builder.suggestedQueryRaw = suggestedQueryRaw;
        builder.type = 1;
        correction = builder.build();
      }
      reader.endObject();
    }
    reader.endArray();
    reader.endObject();
    return correction;
  }

  /**
   * Reads a suggestedNlpQueries array and returns a suggestion for its first non-empty query, or
   * null if there is none.
   */
  private static SpellCorrection parseAssistantSuggestions(JsonReader reader) throws IOException {
    SpellCorrection correction = null;
    reader.beginArray();
    while (reader.hasNext()) {
      if (correction != null) {
        reader.skipValue();
        continue;
      }
      String query = reader.nextString();
      // Empty queries are passed over, so an array holding only "" returns null.
      if (!query.isEmpty()) {
        SpellCorrection.Builder builder = new SpellCorrection.Builder((byte) 0);
        // A suggested query has no original to show, so the original is left as the empty string.
        builder.originalQueryFormatted = "";
        if (query == null) {
          throw new NullPointerException("Null suggestedQueryFormatted");
        }
        builder.suggestedQueryFormatted = query;
        if (query == null) {
          throw new NullPointerException("Null suggestedQueryRaw");
        }
        builder.suggestedQueryRaw = query;
        builder.type = 2;
        correction = builder.build();
      }
    }
    reader.endArray();
    return correction;
  }

  /**
   * @return the FeedEntries parsed from the items array at the reader's current position.
   */
  protected abstract List<FeedEntry> parseItems() throws IOException;

  @Override
  public final List<FeedEntry> getEntries() {
    return items;
  }

  @Override
  public final boolean hasMore() {
    // Reports whether the feed said the search was incomplete; the page token does not affect this
    // result.
    return incompleteSearch;
  }

  @Override
  public final void release() {
    // Each close has its own try, so a failure closing the reader still lets the response be
    // closed, and errors are only logged.
    if (reader != null) {
      try {
        reader.close();
      } catch (IOException ioe) {
        if (Log.ERROR >= LogConfig.level) {
          Log.e("PagedFeedParser", "failed to close reader", ioe);
        }
      }
    }
    if (response != null) {
      try {
        response.close();
      } catch (IOException ioe) {
        if (Log.ERROR >= LogConfig.level) {
          Log.e("PagedFeedParser", "failed to close http response", ioe);
        }
      }
    }
  }
}
