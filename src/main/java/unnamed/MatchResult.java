package unnamed;

import java.util.Arrays;

/**
 * Groups captured by a single regular expression match.
 */
public final class MatchResult {
  public final ParseResult groups;

  public MatchResult(ParseResult groups) {
    // Copies only the first size elements, so later changes to the source list do not affect this
    // result.
    this.groups =
        new ParseResult<>(Arrays.copyOf(groups.elements, groups.size), groups.size);
  }
}
