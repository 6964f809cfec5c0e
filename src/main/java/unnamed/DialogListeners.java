package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The activity's listeners for the results of its dialogs, by dialog class. Read and changed on
 * the UI thread only.
 */
public final class DialogListeners {
    /** Something told when a dialog of the class it registered for finishes. */
    public interface Listener {
    }

    public final Map<Class<?>, List<Listener>> listenersByClass = new HashMap<>();

    @Inject
    public DialogListeners() {
    }
}
