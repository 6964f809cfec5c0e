/*
 * Holds the state for a deferred shared-element step of a fragment transition and performs it when
 * run. run collects the captured shared element views and passes them to
 * FragmentTransition.callSharedElementStartEnd. When there is a transition, it also retargets it
 * and updates the epicenter Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.util.ArrayMap;
import android.view.View;

import java.util.ArrayList;

final class TransitionRunnable implements Runnable {
    private ArrayMap sharedElements;
    private Object transition;
    private FragmentTransition.FragmentContainerTransition nameOverrides;
    private ArrayList sharedTargets;
    private View fragmentView;
    private Fragment inFragment;
    private Fragment outFragment;
    private boolean isPop;
    private ArrayList enteringTargets;
    private Object sharedTransition;
    private Rect epicenter;

    TransitionRunnable(ArrayMap sharedElements, Object transition, FragmentTransition.FragmentContainerTransition nameOverrides, ArrayList sharedTargets, View fragmentView, Fragment inFragment, Fragment outFragment, boolean isPop, ArrayList enteringTargets, Object sharedTransition, Rect epicenter) {
        this.sharedElements = sharedElements;
        this.transition = transition;
        this.nameOverrides = nameOverrides;
        this.sharedTargets = sharedTargets;
        this.fragmentView = fragmentView;
        this.inFragment = inFragment;
        this.outFragment = outFragment;
        this.isPop = isPop;
        this.enteringTargets = enteringTargets;
        this.sharedTransition = sharedTransition;
        this.epicenter = epicenter;
    }

    @Override
    public final void run() {
        // May return null. sharedTargets is then left as is, but the null map still reaches the
        // callback and epicenter lookup below.
        ArrayMap mapSharedElements = FragmentTransition.captureInSharedElements(this.sharedElements, this.transition, this.nameOverrides);
        if (mapSharedElements != null) {
            // The captured views and the fragment view join sharedTargets before replaceTargets
            // runs, so retargeting sees the updated list.
            this.sharedTargets.addAll(mapSharedElements.values());
            this.sharedTargets.add(this.fragmentView);
        }
        FragmentTransition.callSharedElementStartEnd(this.inFragment, this.outFragment, this.isPop, mapSharedElements, false);
        if (this.transition != null) {
            TransitionUtil.replaceTargets(this.transition, this.enteringTargets, this.sharedTargets);
            View focusedView = FragmentTransition.getInEpicenterView(mapSharedElements, this.nameOverrides, this.sharedTransition, this.isPop);
            if (focusedView != null) {
                // The Rect given to the constructor is passed here, so any change to it is visible
                // to every other holder of that object. A null view leaves it untouched.
                TransitionUtil.getBoundsOnScreen(focusedView, this.epicenter);
            }
        }
    }
}
