// Stand-in for Guava's Splitter: separator, trimming, empty omission, limit.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Splitter {
  /** Characters trimmed from each part; null trims nothing. */
  public final CharMatcher trimmer;
  /** Whether empty parts are left out. */
  public final boolean omitEmptyStrings;
  /** How the text is split. */
  public final Strategy strategy;
  /** The most parts made; the last takes the rest. */
  public final int limit;

  public Splitter(Strategy strategy) {
    this(strategy, false, null, Integer.MAX_VALUE);
  }

  public Splitter(Strategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
    this.strategy = strategy;
    this.omitEmptyStrings = omitEmptyStrings;
    this.trimmer = trimmer;
    this.limit = limit;
  }

  /** This splitter making at most the given number of parts. */
  public Splitter limit(int maxParts) {
    if (maxParts <= 0) {
      throw new IllegalArgumentException("must be greater than zero: " + maxParts);
    }
    return new Splitter(strategy, omitEmptyStrings, trimmer, maxParts);
  }

  /** The parts of the text, in order. */
  public Iterable<String> split(CharSequence text) {
    return splitToList(text);
  }

  /** The parts of the text, in order, as a list. */
  public List<String> splitToList(CharSequence text) {
    if (text == null) {
      throw new NullPointerException();
    }
    List<String> parts = new ArrayList<String>();
    int length = text.length();
    int start = 0;
    for (int i = 0; i <= length; i++) {
      boolean atEnd = i == length;
      boolean lastAllowed = parts.size() + 1 >= limit;
      if (atEnd || (!lastAllowed && strategy.separatorMatcher.matches(text.charAt(i)))) {
        String part = text.subSequence(start, atEnd ? length : i).toString();
        if (trimmer != null) {
          part = trimmer.trimFrom(part);
        }
        if (!omitEmptyStrings || !part.isEmpty()) {
          parts.add(part);
        }
        start = i + 1;
      }
    }
    return parts;
  }

  /** Splits where a character matches the separator matcher. */
  public static final class Strategy {
    public final CharMatcher separatorMatcher;

    public Strategy(CharMatcher separatorMatcher) {
      if (separatorMatcher == null) {
        throw new NullPointerException();
      }
      this.separatorMatcher = separatorMatcher;
    }
  }
}
