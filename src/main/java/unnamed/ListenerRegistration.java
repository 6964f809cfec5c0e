package unnamed;

import java.util.ArrayList;

/**
 * Removes a transition from the list stored for the listener's viewGroup once that transition is
 * removed.
 */
final class ListenerRegistration extends NoOpLifecycleListener {
    private HeaderMap listMap;
    private TransitionManager2.PreDrawTransitionListener key;

    ListenerRegistration(TransitionManager2.PreDrawTransitionListener preDrawTransitionListener, HeaderMap headerMap) {
        this.key = preDrawTransitionListener;
        this.listMap = headerMap;
    }

    @Override
    public final void onTransitionRemoved(Transition2 transition2) {
        ((ArrayList) this.listMap.get(this.key.viewGroup)).remove(transition2);
    }
}
