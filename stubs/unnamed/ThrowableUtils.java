// Stand-in for Guava's Throwables: the members this app calls.
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThrowableUtils {
  private ThrowableUtils() {}

  /** The throwable, then its cause, then that cause's cause ... (unmodifiable). */
  public static List<Throwable> getCausalChain(Throwable throwable) {
    if (throwable == null) {
      throw new NullPointerException();
    }
    List<Throwable> chain = new ArrayList<Throwable>(4);
    for (Throwable t = throwable; t != null && !chain.contains(t); t = t.getCause()) {
      chain.add(t);
    }
    return Collections.unmodifiableList(chain);
  }

  /** The printed stack trace of the throwable. */
  public static String stackTraceOf(Throwable throwable) {
    StringWriter writer = new StringWriter();
    throwable.printStackTrace(new PrintWriter(writer));
    return writer.toString();
  }

  /** Throws the throwable as it is when it is unchecked (a RuntimeException or an Error); else, or
   * when null, does nothing. */
  public static void propagateIfPossible(Throwable throwable) {
    if (throwable instanceof RuntimeException) {
      throw (RuntimeException) throwable;
    }
    if (throwable instanceof Error) {
      throw (Error) throwable;
    }
  }
}
