/*
 * Transition listener that, when a transition ends, removes it from the list stored in the map
 * under the pre-draw listener's view group.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;

final class ListenerRegistration extends ViewGroupTransition {
    private ArrayMap listMap;
    private TransitionHelper.OnPreDrawTransitionListener key;

    ListenerRegistration(TransitionHelper.OnPreDrawTransitionListener preDrawTransitionListener, ArrayMap headerMap) {
        this.key = preDrawTransitionListener;
        this.listMap = headerMap;
    }

    /**
     * The map must already hold a list for that view group; otherwise get returns null and the
     * removal throws NullPointerException.
     */
    @Override
    public final void onTransitionEnd(SceneTransition transition2) {
        ((ArrayList) this.listMap.get(this.key.viewGroup)).remove(transition2);
    }
}
