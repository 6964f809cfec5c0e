package unnamed;

import android.content.Context;

/**
 * Creates the indexing component for a given context.
 */
public interface AppIndexingComponentFactory {
    AppIndexingComponent createComponent2(Context context);
}
