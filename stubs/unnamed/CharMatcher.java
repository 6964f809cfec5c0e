// Stand-in for Guava's CharMatcher: the members this app calls.
package unnamed;

public abstract class CharMatcher {

  /** Whether the character matches. */
  public abstract boolean matches(char c);

  /** The text without matching characters at either end. */
  public String trimFrom(CharSequence sequence) {
    int length = sequence.length();
    int first = 0;
    while (first < length && matches(sequence.charAt(first))) {
      first++;
    }
    int last = length - 1;
    while (last > first && matches(sequence.charAt(last))) {
      last--;
    }
    return sequence.subSequence(first, last + 1).toString();
  }

  /** Matches what this or the other matcher matches. */
  public CharMatcher or(final CharMatcher other) {
    final CharMatcher self = this;
    return new CharMatcher() {
      @Override
      public boolean matches(char c) {
        return self.matches(c) || other.matches(c);
      }
    };
  }

  /** Matches what this matcher does not match. */
  public CharMatcher negate() {
    final CharMatcher self = this;
    return new CharMatcher() {
      @Override
      public boolean matches(char c) {
        return !self.matches(c);
      }
    };
  }

  /** The index of the first matching character, or -1. */
  public int indexIn(CharSequence sequence) {
    for (int i = 0; i < sequence.length(); i++) {
      if (matches(sequence.charAt(i))) {
        return i;
      }
    }
    return -1;
  }

  /** The index of the last matching character, or -1. */
  public int lastIndexIn(CharSequence sequence) {
    for (int i = sequence.length() - 1; i >= 0; i--) {
      if (matches(sequence.charAt(i))) {
        return i;
      }
    }
    return -1;
  }

  /** The text with each run of matching characters replaced by one replacement character. */
  public String collapseFrom(CharSequence sequence, char replacement) {
    StringBuilder builder = new StringBuilder(sequence.length());
    boolean inRun = false;
    for (int i = 0; i < sequence.length(); i++) {
      char c = sequence.charAt(i);
      if (matches(c)) {
        if (!inRun) {
          builder.append(replacement);
          inRun = true;
        }
      } else {
        builder.append(c);
        inRun = false;
      }
    }
    return builder.toString();
  }

  /** Matches characters that show nothing: controls, format characters, separators, unassigned. */
  public static final class Invisible extends CharMatcher {
    public static final Invisible INSTANCE = new Invisible();

    private Invisible() {}

    @Override
    public boolean matches(char c) {
      switch (Character.getType(c)) {
        case Character.CONTROL:
        case Character.FORMAT:
        case Character.SURROGATE:
        case Character.PRIVATE_USE:
        case Character.UNASSIGNED:
        case Character.SPACE_SEPARATOR:
        case Character.LINE_SEPARATOR:
        case Character.PARAGRAPH_SEPARATOR:
          return true;
        default:
          return false;
      }
    }
  }

  /** Matches one character. */
  public static final class Is extends CharMatcher {
    private final char match;

    public Is(char match) {
      this.match = match;
    }

    @Override
    public boolean matches(char c) {
      return c == match;
    }
  }

  /** Matches white space. */
  public static final class Whitespace extends CharMatcher {
    public static final Whitespace INSTANCE = new Whitespace();

    private Whitespace() {}

    @Override
    public boolean matches(char c) {
      return Character.isWhitespace(c);
    }
  }

  /** Matches any of the given characters. */
  public static CharMatcher anyOf(final CharSequence chars) {
    final String set = chars.toString();
    return new CharMatcher() {
      @Override
      public boolean matches(char c) {
        return set.indexOf(c) >= 0;
      }
    };
  }

  /** The text without the matching characters. */
  public String removeFrom(CharSequence sequence) {
    StringBuilder result = new StringBuilder(sequence.length());
    for (int i = 0; i < sequence.length(); i++) {
      char c = sequence.charAt(i);
      if (!matches(c)) {
        result.append(c);
      }
    }
    return result.toString();
  }

  /** Matches the characters from startInclusive to endInclusive. */
  public static final class CharRangeMatcher extends CharMatcher {
    private final char startInclusive;
    private final char endInclusive;

    public CharRangeMatcher(char startInclusive, char endInclusive) {
      this.startInclusive = startInclusive;
      this.endInclusive = endInclusive;
    }

    @Override
    public boolean matches(char c) {
      return startInclusive <= c && c <= endInclusive;
    }
  }
}
