/*
 * Transition that groups child transitions and runs them either all at once or one after another.
 * Duration, targets and value capture are forwarded to the children, and addTransition makes the
 * set each child's parent. start() hooks a ChildCountListener to every child, which raises the
 * set's start event on the first child start and its end event when pendingCount reaches zero. In
 * sequential mode each child is chained to the next, and only the first child gets the set's start
 * delay.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class SceneTransitionSet
extends SceneTransition {
    /**
     * Children still running after start(); decremented by ChildCountListener and reset from the
     * list size on each start.
     */
    public int pendingCount;
    /**
     * True between the first child's start and the last child's end, so notifyStart fires once per
     * run.
     */
    public boolean started;
    private ArrayList<SceneTransition> transitions = new ArrayList();
    /**
     * True for ordering 0, false for ordering 1.
     */
    private boolean playTogether = true;

    public SceneTransitionSet() {
        this.started = false;
    }

    /**
     * Sequential set of three children: a fade built with 2, the default transition, then a fade
     * built with 1.
     */
    public SceneTransitionSet(byte by) {
        this();
        this.setOrdering(1);
        this.addTransition(new FadeTransition(2)).addTransition(new DefaultTransition()).addTransition(new FadeTransition(1));
    }

    @Override
    public final SceneTransition setDuration(long l) {
        super.setDuration(l);
        // A negative duration is stored on the set but not pushed to the children.
        if (this.duration >= 0) {
            int n = this.transitions.size();
            for (int i = 0; i < n; ++i) {
                this.transitions.get(i).setDuration(l);
            }
        }
        return this;
    }

    @Override
    public final SceneTransition setInterpolator(TimeInterpolator timeInterpolator) {
        return (SceneTransitionSet) super.setInterpolator(timeInterpolator);
    }

    @Override
    public final SceneTransition addListener(SceneTransition.TransitionListener transitionListener) {
        return (SceneTransitionSet) super.addListener(transitionListener);
    }

    /**
     * 0 means play together and 1 means sequential; any other value throws
     * AndroidRuntimeException, and case 0 leaves the switch to reach the shared assignment below.
     */
    public final SceneTransitionSet setOrdering(int n) {
        switch (n) {
            default: {
                StringBuilder stringBuilder = new StringBuilder("Invalid parameter for TransitionSet ordering: ");
                stringBuilder.append(n);
                AndroidRuntimeException androidRuntimeException = new AndroidRuntimeException(stringBuilder.toString());
                throw androidRuntimeException;
            }
            case 1: {
                this.playTogether = false;
                return this;
            }
            case 0: 
        }
        this.playTogether = true;
        return this;
    }

    /**
     * Returns this for chaining; a child added after setDuration gets the set's duration unless
     * that duration is negative.
     */
    public final SceneTransitionSet addTransition(SceneTransition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        if (this.duration >= 0) {
            transition.setDuration(this.duration);
        }
        return this;
    }

    @Override
    final String toStringWithIndent(String string) {
        String string2 = super.toStringWithIndent(string);
        int n = 0;
        while (n < this.transitions.size()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(string2);
            stringBuilder.append("\n");
            SceneTransition transition = this.transitions.get(n);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(string);
            stringBuilder2.append("  ");
            stringBuilder.append(transition.toStringWithIndent(stringBuilder2.toString()));
            string2 = stringBuilder.toString();
            ++n;
        }
        return string2;
    }

    @Override
    protected final void createAnimators(ViewGroup viewGroup, ViewCache viewCache, ViewCache viewCache2, ArrayList<TransitionValues> arrayList, ArrayList<TransitionValues> arrayList2) {
        // Children get the set's start delay added to theirs: all of them when playing together,
        // only the first when sequential, since later ones start from the previous child's end.
        // E.g. a set delay of 100 with a child delay of 50 gives 150; a child with no delay gets
        // 100.
        long l = this.startDelay;
        int n = this.transitions.size();
        int n2 = 0;
        while (n2 < n) {
            SceneTransition transition = this.transitions.get(n2);
            if (l > 0 && (this.playTogether || n2 == 0)) {
                long childStartDelay = transition.startDelay;
                if (childStartDelay > 0) {
                    transition.setStartDelay(childStartDelay + l);
                } else {
                    transition.setStartDelay(l);
                }
            }
            transition.createAnimators(viewGroup, viewCache, viewCache2, arrayList, arrayList2);
            ++n2;
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // A view the set rejects is skipped entirely; otherwise each child that accepts it
        // captures values and is recorded in the view's children list.
        if (this.isValidTarget(transitionValues.view)) {
            Iterator iterator = this.transitions.iterator();
            while (iterator.hasNext()) {
                SceneTransition transition = (SceneTransition)iterator.next();
                if (!transition.isValidTarget(transitionValues.view)) continue;
                transition.captureStartValues(transitionValues);
                transitionValues.children.add(transition);
            }
        }
    }

    @Override
    public final SceneTransition setStartDelay(long l) {
        return (SceneTransitionSet) super.setStartDelay(l);
    }

    @Override
    public final SceneTransition removeListener(SceneTransition.TransitionListener transitionListener) {
        return (SceneTransitionSet) super.removeListener(transitionListener);
    }

    @Override
    protected final void start() {
        // With no children the set reports start and end at once, so listeners still see a
        // complete run.
        if (this.transitions.isEmpty()) {
            this.notifyStart();
            this.notifyEnd();
            return;
        }
        ChildCountListener childCountListener = new ChildCountListener(this);
        Iterator<SceneTransition> iterator = this.transitions.iterator();
        while (iterator.hasNext()) {
            iterator.next().addListener(childCountListener);
        }
        // Set after the listeners are attached and before any child starts, so every end callback
        // counts down from the full size.
        this.pendingCount = this.transitions.size();
        if (!this.playTogether) {
            // Sequential ordering: each child starts the next one when it ends.
            for (int i = 1; i < this.transitions.size(); ++i) {
                this.transitions.get(i - 1).addListener(new TransitionListenerWrapper(this.transitions.get(i)));
            }
            SceneTransition first = this.transitions.get(0);
            // Only the first child is started here; each later one waits for its predecessor's
            // end.
            if (first != null) {
                first.start();
            }
            return;
        }
        for (SceneTransition transition : this.transitions) {
            transition.start();
        }
    }

    @Override
    public final void addTarget(View view) {
        super.addTarget(view);
        int n = this.transitions.size();
        for (int i = 0; i < n; ++i) {
            this.transitions.get(i).addTarget(view);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        if (this.isValidTarget(transitionValues.view)) {
            Iterator iterator = this.transitions.iterator();
            while (iterator.hasNext()) {
                SceneTransition transition = (SceneTransition)iterator.next();
                if (!transition.isValidTarget(transitionValues.view)) continue;
                transition.captureEndValues(transitionValues);
                transitionValues.children.add(transition);
            }
        }
    }

    @Override
    public final void removeTarget(View view) {
        super.removeTarget(view);
        int n = this.transitions.size();
        for (int i = 0; i < n; ++i) {
            this.transitions.get(i).removeTarget(view);
        }
    }

    @Override
    final void captureValues(TransitionValues transitionValues) {
        super.captureValues(transitionValues);
        int n = this.transitions.size();
        for (int i = 0; i < n; ++i) {
            this.transitions.get(i).captureValues(transitionValues);
        }
    }

    @Override
    public final Object clone() {
        // Cloning makes a deep copy of the children.
        return this.copy();
    }

    @Override
    public final SceneTransition copy() {
        SceneTransitionSet transitionSet = (SceneTransitionSet)super.copy();
        // The children list is replaced before clones are added, so the copy never shares child
        // objects with this set; addTransition re-parents each clone and reapplies the duration.
        transitionSet.transitions = new ArrayList();
        int n = this.transitions.size();
        for (int i = 0; i < n; ++i) {
            transitionSet.addTransition((SceneTransition) this.transitions.get(i).clone());
        }
        return transitionSet;
    }

    static final class ChildCountListener
    extends ViewGroupTransition {
        private SceneTransitionSet transitionSet;

        ChildCountListener(SceneTransitionSet transitionSet) {
            this.transitionSet = transitionSet;
        }

        @Override
        public final void onTransitionEnd(SceneTransition transition) {
            // Each child's end counts once because the listener then removes itself from that
            // child; at zero the set clears started and reports its end.
            --this.transitionSet.pendingCount;
            if (this.transitionSet.pendingCount == 0) {
                this.transitionSet.started = false;
                this.transitionSet.notifyEnd();
            }
            transition.removeListener(this);
        }

        @Override
        public final void onTransitionStart(SceneTransition transition) {
            // Only the first child start of a run reaches notifyStart.
            if (!this.transitionSet.started) {
                this.transitionSet.notifyStart();
                this.transitionSet.started = true;
            }
        }
    }
}
