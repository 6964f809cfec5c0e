/*
 * Wraps a java.util.regex Pattern with single-letter flags and an exec method that returns one
 * match's groups per call. With the g flag, an instance stores the end of its last match in
 * position and resumes from there, so a global instance carries state between calls.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegExp {
  public int position;
  public boolean global;
  public Pattern pattern;

  // Results are not kept.
  static {
    Pattern.compile("\\\\");
    Pattern.compile("((?:^|\\G|[^$])(?:\\$\\$)*)\\$&");
    Pattern.compile("(?:^|[^$])(?:\\$\\$)*\\$[`']");
    Pattern.compile("\\$\\$");
  }

  private RegExp(Pattern pattern, boolean global) {
    this.pattern = pattern;
    this.global = global;
    position = 0;
  }

  public static RegExp compileWithFlags(String regex, String stringFlags) {
    DebugGuardedFlags flags = new DebugGuardedFlags();
    // Each character of stringFlags is one flag; a repeated flag is rejected here, before any flag
    // is checked as known.
    for (int i = 0; i < stringFlags.length(); i++) {
      String flag = stringFlags.substring(i, i + 1);
      if (flags.flags.map.containsKey(flag)) {
        throw new IllegalArgumentException(
            "Flag cannot be specified twice: '" + flag + "'");
      }
      flags.flags.map.put(flag, true);
    }
    // UNIX_LINES is always on, so only \n counts as a line end for ^, $ and dot.
    int fl = Pattern.UNIX_LINES;
    boolean g = false;
    ParseResult keys = flags.flags.map.keys();
    for (int i = 0; i < keys.size; i++) {
      Object element = i < keys.size && i >= 0 ? keys.elements[i] : null;
      String flag = (String) element;
      switch (flag) {
        case "g":
          g = true;
          break;
        case "m":
          fl |= Pattern.MULTILINE;
          break;
        case "i":
          // UNICODE_CASE extends case-insensitive matching beyond ASCII.
          fl |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
          break;
        default:
          throw new IllegalArgumentException("Unknown regexp flag: '" + flag + "'");
      }
    }
    return new RegExp(Pattern.compile(regex, fl), g);
  }

  public static RegExp compile(String regex) {
    return compileWithFlags(regex, "");
  }

  /** Escapes the characters that have a meaning in a pattern, so the input matches literally. */
  public static String quote(String input) {
    // For example, a.b(1) becomes a\.b\(1\).
    return input.replaceAll("([/\\\\\\.\\*\\+\\?\\|\\(\\)\\[\\]\\{\\}$^])", "\\\\$1");
  }

  public final MatchResult exec(String string) {
    // A non-global instance always searches from 0. A null string, or a stored position past the
    // string's end, gives no match.
    int i = global ? position : 0;
    Matcher m =
        string == null || i < 0 || i > string.length()
            ? null
            : pattern.matcher(string);
    if (m != null && m.find(i)) {
      int n = m.groupCount();
      ParseResult groups = new ParseResult<>();
      // Group 0 is the whole match; groups that took no part in the match are added as null.
      for (int j = 0; j <= n; j++) {
        String g = m.group(j);
        groups.add(g);
      }
      if (global) {
        // For the pattern a with g on the string aa, the first two calls return matches ending at
        // 1 and 2. The third finds none, resets position to 0 and returns null.
        position = m.end();
      }
      m.start();
      return new MatchResult(groups);
    } else {
      if (global) {
        position = 0;
      }
    }
    return null;
  }
}
