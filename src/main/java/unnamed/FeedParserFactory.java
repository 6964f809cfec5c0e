package unnamed;

import android.util.JsonReader;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.io.Closeable;

/**
 * An interface for creating a parser (FeedResult). A ParserFactory is used by the GenoaFeedFetcher.
 */
public interface FeedParserFactory {
  /**
   * The parser takes ownership of stream and must close it when it is released.
   */
  FeedResult createParser(JsonReader reader, Closeable stream, ImmutableSyncUriString.FeedType type);
}
