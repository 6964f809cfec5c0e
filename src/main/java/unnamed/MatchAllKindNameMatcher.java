/*
 * Kind and name matcher that accepts every input, ignoring both arguments.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

final class MatchAllKindNameMatcher implements KindNameMatcher {
  @Override
  public final boolean matchesKindAndName(Kind kind, String str) {
    return true;
  }
}
