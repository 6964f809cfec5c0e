/*
 * Runnable that renames each shared view's transition by looking up its current transition name in
 * the map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

final class TransitionNameMapper implements Runnable {
    private ArrayList sharedViews;
    private Map transitionNameMap;

    TransitionNameMapper(ArrayList sharedViews, Map transitionNameMap) {
        this.sharedViews = sharedViews;
        this.transitionNameMap = transitionNameMap;
    }

    @Override
    public final void run() {
        int count = this.sharedViews.size();
        for (int i = 0; i < count; i++) {
            View sharedView = (View) this.sharedViews.get(i);
            String transitionName = sharedView.getTransitionName();
            // A name missing from the map gets null from get, so that view's transition name is
            // cleared.
            sharedView.setTransitionName((String) this.transitionNameMap.get(transitionName));
        }
    }
}
