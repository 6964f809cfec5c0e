/*
 * Creates the app-indexing component for a given Context.
 */
package unnamed;

import android.content.Context;

public interface AppIndexingComponentFactory {
    AppIndexingComponent createAppIndexingComponent(Context context);
}
