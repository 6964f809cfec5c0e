/*
 * Declares an empty nested subcomponent type. The constructor only calls getResources on the
 * context.
 */
package unnamed;

import android.content.Context;

public final class BackupModule {

    public static final class BackupModuleSubcomponent implements EntryChangeEvent {
    }

    public BackupModule(Context context) {
        context.getResources();
    }
}
