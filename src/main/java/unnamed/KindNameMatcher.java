/*
 * Declares a yes/no check of an entry Kind together with a string.
 */
package unnamed;

import com.google.android.apps.docs.entry.Kind;

public interface KindNameMatcher {
    boolean matchesKindAndName(Kind kind, String str);
}
