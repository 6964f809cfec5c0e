/*
 * Declares one operation taking an Android Context and a SearchTerm.
 */
package unnamed;

import android.content.Context;

public interface QueryAttacher {
    void attachTo(Context context, SearchTerm searchTerm);
}
