package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Singleton;

/**
 * Broadcasts save-state requests to adapters that registered for it.
 */
public final class SaveStateNotifier {
    /**
     * Weakly keyed set: a listener no longer referenced elsewhere drops out without being removed.
     */
    public final Set<AdapterStateCallbacks> listeners = Collections.newSetFromMap(new WeakHashMap());

    @Singleton
    SaveStateNotifier() {
    }

    /**
     * The state saved by the screen, while it is being restored; null once the screen resumes.
     */
    public Bundle savedState;

    /**
     * Keeps the screen's restored state and hands it to every registered adapter; null clears it.
     */
    public final void setSavedState(Bundle bundle) {
        this.savedState = bundle;
        if (bundle != null) {
            for (AdapterStateCallbacks stateCallbacks : listeners) {
                stateCallbacks.onRestoreState(bundle);
            }
        }
    }

    public final void saveState(Bundle bundle) {
        AdapterStateCallbacks stateCallbacks;
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); stateCallbacks.onSaveState(bundle))
            stateCallbacks = (AdapterStateCallbacks)iterator.next();

    }
}
