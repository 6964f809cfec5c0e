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

    public final void saveState(Bundle bundle) {
        AdapterStateCallbacks stateCallbacks;
        for(Iterator iterator = listeners.iterator(); iterator.hasNext(); stateCallbacks.saveState(bundle))
            stateCallbacks = (AdapterStateCallbacks)iterator.next();

    }
}
