/*
 * Builds a ContentSyncComponent bound to the given Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContentSyncComponentFactory {
    ContentSyncComponent createComponent(Context context);
}
