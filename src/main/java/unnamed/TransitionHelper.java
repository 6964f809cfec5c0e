/*
 * Plays a SceneTransition on a ViewGroup at its next pre-draw and tracks running transitions per
 * scene root. scheduleTransition registers a listener that acts once. On pre-draw, if the root is
 * in sceneRoots, the root is removed, the transition joins that root's list in a per-thread map,
 * earlier transitions for the root are resumed, and the new one captures values and plays. If the
 * view detaches first, the listener unregisters, drops the root from sceneRoots, resumes any
 * listed transitions and clears the transition's values.
 */
package unnamed;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionHelper {
	public static SceneTransition transitionsByThread = new SceneTransitionSet((byte) 0);
	/**
	 * onPreDraw plays only for roots present here. Removing the root on play makes each entry good
	 * for one play.
	 */
	public static ArrayList<ViewGroup> sceneRoots = new ArrayList<ViewGroup>();
	// ThreadLocal dictionary
	private static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<SceneTransition>>>>
				threadTransitions = new ThreadLocal();
	public static ArrayMap<ViewGroup, ArrayList<SceneTransition>> getCurrentTransitions() {
			WeakReference localTransitions = (WeakReference)
						threadTransitions.get();
			// The map is held through a WeakReference, so a missing or collected map is replaced
			// by a fresh empty one stored for this thread.
			ArrayMap transitions = localTransitions == null ? null : (ArrayMap) localTransitions.get();
			if (transitions == null) {
					transitions = new ArrayMap();
					localTransitions = new WeakReference(transitions);
					threadTransitions.set(localTransitions);
			}
			return transitions;
	}
	// Runs the transition on the next pre-draw of the scene root
	public static void scheduleTransition(ViewGroup view, SceneTransition transition) {
			// A null transition or view schedules nothing.
			if (transition != null && view != null) {
					OnPreDrawTransitionListener viewTransitionListener =
						new OnPreDrawTransitionListener(transition, view);
					// Both callbacks are registered so that whichever comes first, pre-draw or
					// detach, removes both and ends the scheduling.
					view.addOnAttachStateChangeListener(viewTransitionListener);
					view.getViewTreeObserver().addOnPreDrawListener(viewTransitionListener);
			}
	}
	
	// Inner classes
	static final class OnPreDrawTransitionListener
			implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
			private SceneTransition transition;
			public ViewGroup viewGroup;
			OnPreDrawTransitionListener(SceneTransition transition, ViewGroup viewGroup) {
					this.transition = transition;
					this.viewGroup = viewGroup;
			}
			public final void onViewAttachedToWindow(View v) {}
			public final void onViewDetachedFromWindow(View v) {
				// On detach the transition never plays. Earlier transitions for this root are
				// resumed and this one's captured values are cleared.
				this.viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
				this.viewGroup.removeOnAttachStateChangeListener(this);
				TransitionHelper.sceneRoots.remove(this.viewGroup);
				ArrayList<SceneTransition> currentTransitions =
					(ArrayList)
						TransitionHelper.getCurrentTransitions().get(this.viewGroup);
				if (currentTransitions != null && currentTransitions.size() > 0) {
						Iterator it = currentTransitions.iterator();
						while (it.hasNext()) {
								((SceneTransition) it.next()).resume(this.viewGroup);
						}
				}
				this.transition.clearValues(true);
			}
			@Override
			public final boolean onPreDraw() {
					// The listeners are removed first, so this body runs at most once per
					// scheduleTransition call.
					this.viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
					this.viewGroup.removeOnAttachStateChangeListener(this);
					// If the root was not in sceneRoots, nothing plays, but the draw still
					// proceeds.
					if (sceneRoots.remove(this.viewGroup)) {
						ArrayList<SceneTransition> previousTransitions = null;
						ArrayMap<ViewGroup, ArrayList<SceneTransition>> runningTransitions =
							TransitionHelper.getCurrentTransitions();
						ArrayList<SceneTransition> currentTransitions =
							(ArrayList) runningTransitions.get(this.viewGroup);
						if (currentTransitions == null) {
								currentTransitions = new ArrayList<SceneTransition>();
								runningTransitions.put(this.viewGroup, currentTransitions);
						} else if (currentTransitions.size() > 0) {
								// The snapshot is taken before this transition is added, so only
								// the transitions that were already running get resumed.
								previousTransitions = new ArrayList<SceneTransition>(currentTransitions);
						}
						currentTransitions.add(this.transition);
						this.transition.addListener(new ListenerRegistration(this, runningTransitions));
						// Values are captured on this root before playTransition runs on it.
						this.transition.captureValues(this.viewGroup, false);
						if (previousTransitions != null) {
								Iterator it = previousTransitions.iterator();
								while (it.hasNext()) {
										((SceneTransition) it.next()).resume(this.viewGroup);
								}
						}
						this.transition.playTransition(this.viewGroup);
				}
				// Returning true lets the current draw go ahead.
				return true;
			}
	}
}
