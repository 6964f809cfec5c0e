/*
 * Finds e-mail addresses written as @ or + mentions in text and returns them without duplicates,
 * in first-seen order, up to a limit.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MentionParser {
  private static RegExp MENTION_PATTERN;
  private static RegExp EMAIL_PATTERN;
  static {
    RegExp unsafeMention = RegExp
        .compileWithFlags("(\\s|^)[@\\+]([^\\s,]+)", "g");
    MENTION_PATTERN = unsafeMention;
    EMAIL_PATTERN = RegExp
        .compile("^[^@]+@[^@]+$");
  }

  /** Returns the distinct e-mail mentions in the text, up to the given limit. */
  public static ImmutableSet<String> extractMentions(String htmlString,
      int mentionCountLimit) {
    Set<String> mentions = new LinkedHashSet<String>();
    RegExp mentionPattern = MENTION_PATTERN;
    RegExp emailPattern = EMAIL_PATTERN;
    // Resets the shared pattern so that scanning starts at the beginning of this text and not
    // where a previous call stopped.
    mentionPattern.position = 0;
    for (MatchResult mentionCandidate = mentionPattern.exec(htmlString); mentionCandidate != null; mentionCandidate = MENTION_PATTERN
        .exec(htmlString)) {
      String cls = (String) (mentionCandidate
          .groups.size <= 2 ? null : mentionCandidate.groups.elements[2]);
      if (emailPattern.exec(cls) != null) {
        mentions.add(cls);
        // The check runs after each add, so a limit of zero or less never stops the scan.
        if (mentions.size() == mentionCountLimit) {
          break;
        }
      }
    }

    return ImmutableSet.copyOf(mentions);
  }

}
