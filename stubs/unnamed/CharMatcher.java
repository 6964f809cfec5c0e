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
}
