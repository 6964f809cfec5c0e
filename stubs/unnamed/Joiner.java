// Stand-in for Guava's Joiner: the members this app calls.
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

/** Joins the string forms of parts with a separator. */
public class Joiner {
  private final String separator;
  private final boolean skipNulls;
  private final String nullText;

  public Joiner(String separator) {
    this(separator, false, null);
  }

  private Joiner(String separator, boolean skipNulls, String nullText) {
    if (separator == null) {
      throw new NullPointerException();
    }
    this.separator = separator;
    this.skipNulls = skipNulls;
    this.nullText = nullText;
  }

  public static Joiner on(String separator) {
    return new Joiner(separator);
  }

  public static Joiner on(char separator) {
    return new Joiner(String.valueOf(separator));
  }

  /** A joiner like this one that leaves out null parts. */
  public Joiner skipNulls() {
    // Guava throws UnsupportedOperationException when skipNulls follows useForNull; this stub
    // instead drops the null text without complaint.
    return new Joiner(separator, true, null);
  }

  /** A joiner like this one that writes the given text for null parts. */
  public Joiner useForNull(String text) {
    if (text == null) {
      throw new NullPointerException();
    }
    // Guava also throws here after skipNulls, while this stub simply turns null skipping off.
    return new Joiner(separator, false, text);
  }

  public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
    boolean first = true;
    while (parts.hasNext()) {
      Object part = parts.next();
      if (part == null) {
        if (skipNulls) {
          continue;
        }
        if (nullText == null) {
          throw new NullPointerException();
        }
      }
      if (!first) {
        appendable.append(separator);
      }
      appendable.append(part == null ? nullText : part.toString());
      first = false;
    }
    return appendable;
  }

  public final StringBuilder appendTo(StringBuilder builder, Iterator<?> parts) {
    try {
      appendTo((Appendable) builder, parts);
    } catch (IOException impossible) {
      throw new AssertionError(impossible);
    }
    return builder;
  }

  public final StringBuilder appendTo(StringBuilder builder, Iterable<?> parts) {
    return appendTo(builder, parts.iterator());
  }

  public final String join(Iterable<?> parts) {
    return join(parts.iterator());
  }

  public final String join(Iterator<?> parts) {
    return appendTo(new StringBuilder(), parts).toString();
  }

  public final String join(Object[] parts) {
    return join(Arrays.asList(parts));
  }
}
