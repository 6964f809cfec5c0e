/*
 * Keeps a stack of StackEntry objects whose last element is the top, a map from string keys to
 * entries, an optional current StackKey and one AnimationQueue, all tied to an Activity. The
 * AnimationQueue runs queued Runnables one at a time: drain starts the next one only while no
 * animator is recorded. AnimationEndListener records an animator when it starts, and when it ends
 * clears it and drains again. Runnables such as HideAnimationRunnable read and change this shared
 * stack state through getStack.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import javax.inject.Inject;

public final class TransitionStack {
    public final Activity activity;
    /**
     * Starts absent, so code must check isPresent before get(), as HideAnimationRunnable and drain
     * do.
     */
    public Optional<StackKey> currentEntry = (Optional<StackKey>) (Optional) Absent.INSTANCE;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the
     * TransitionStack. Work posted on it with an entry as token can be removed with
     * removeCallbacksAndMessages.
     */
    public final Handler handler = new Handler();
    /**
     * Ordered stack whose top is the last element; every reader treats an empty list as having no
     * top, that is null.
     */
    public final ArrayList<StackEntry> stackEntries = new ArrayList<>();
    /**
     * Lookup by key string. drain and HideAnimationRunnable compare the mapped entry with the top
     * by reference.
     */
    public final HashMap<String, StackEntry> entries = new HashMap<>();
    public final AnimationQueue animationQueue = new AnimationQueue();

    @Inject
    public TransitionStack(Activity activity) {
        Preconditions2.checkNonNegative(0, "expectedSize");
        this.activity = activity;
        int screenWidthDp = activity.getResources().getConfiguration().screenWidthDp;
    }

    /**
     * Returns null when the stack is empty.
     */
    public final ViewGroup getTopContainer() {
        StackEntry top = null;
        if (!this.stackEntries.isEmpty()) {
            top = this.stackEntries.get(this.stackEntries.size() - 1);
        }
        if (top == null) {
            return null;
        }
        if (!this.stackEntries.isEmpty()) {
            this.stackEntries.get(this.stackEntries.size() - 1);
        }
        throw new NoSuchMethodError();
    }

    public static final class TagKey {
        public TagKey(String keyObj) {
        }
    }

    public final class StackEntry {
        /**
         * Optional key this entry points at. drain uses it to find the entry in the map, and
         * HideAnimationRunnable compares it with its tag.
         */
        public Optional<StackKey> animationQueue;
    }

    public final class AnimationQueue {
        /**
         * Present while an animation runs; drain starts no queued runnable until
         * AnimationEndListener resets it to absent.
         */
        public Optional<Animator> currentAnimator = (Optional<Animator>) (Optional) Absent.INSTANCE;
        /**
         * First-in, first-out list of pending work; drain removes items from the head and runs one
         * per call.
         */
        public final LinkedList<Runnable> listItems = new LinkedList<>();

        final class AnimationEndListener extends AnimatorListenerAdapter {
            private AnimationQueue queue;
            private ViewGroup container;

            /**
             * Captures the enclosing queue so the callbacks can update its animator state and
             * reach the stack.
             */
            AnimationEndListener(ViewGroup viewGroupObj) {
                this.queue = AnimationQueue.this;
                this.container = viewGroupObj;
            }

            public final void onAnimationEnd(Animator animator) {
                ViewGroup viewGroup = this.container;
                // View.GONE
                viewGroup.setVisibility(View.GONE);
                viewGroup.removeAllViews();
                if (this.queue.getStack().currentEntry.isPresent()) {
                    this.queue.getStack().currentEntry.get();
                    if (this.container == null) {
                        this.queue.getStack().currentEntry = (Optional<StackKey>) (Optional) Absent.INSTANCE;
                    }
                }
                TransitionStack stack = this.queue.getStack();
                StackEntry top = null;
                if (!stack.stackEntries.isEmpty()) {
                    top = stack.stackEntries.get(stack.stackEntries.size() - 1);
                }
                if (top != null) {
                    throw new NoSuchMethodError();
                }
                AnimationQueue animationQueue = this.queue;
                // currentAnimator is reset before drain, because drain runs the next item only
                // while no animator is recorded.
                animationQueue.currentAnimator = (Optional<Animator>) (Optional) Absent.INSTANCE;
                animationQueue.drain();
            }

            public final void onAnimationStart(Animator animator) {
                AnimationQueue animationQueue = this.queue;
                if (animator == null) {
                    throw new NullPointerException();
                }
                // The animator is recorded as current so drain holds back queued runnables. A null
                // animator throws NullPointerException before anything is recorded.
                animationQueue.currentAnimator = new PresentOptional<>(animator);
                TransitionStack stack = this.queue.getStack();
                StackEntry top = null;
                if (!stack.stackEntries.isEmpty()) {
                    top = stack.stackEntries.get(stack.stackEntries.size() - 1);
                }
                if (top != null) {
                    throw new NoSuchMethodError();
                }
            }
        }

        AnimationQueue() {
        }

        /**
         * Runs at most one queued runnable per call, and only while no animator is current. The
         * end listener relies on this to run work strictly one item after another.
         */
        public final void drain() {
            AnimationQueue queue = this;
            StackEntry top;
            while (true) {
                if (!queue.currentAnimator.isPresent() && !queue.listItems.isEmpty()) {
                    queue.listItems.remove().run();
                    return;
                }
                // Stops while items wait behind a running animator, while a current entry is
                // present, when the stack is empty or when the top entry has no key.
                if (!queue.listItems.isEmpty() || queue.stackOf().currentEntry.isPresent()) {
                    return;
                }
                TransitionStack stack = queue.stackOf();
                if (stack.stackEntries.isEmpty()) {
                    top = null;
                } else {
                    top = stack.stackEntries.get(stack.stackEntries.size() - 1);
                }
                if (top == null) {
                    return;
                }
                if (stack.stackEntries.isEmpty()) {
                    top = null;
                } else {
                    top = stack.stackEntries.get(stack.stackEntries.size() - 1);
                }
                if (!top.animationQueue.isPresent()) {
                    return;
                }
                // From here, queue refers to the stack's own animationQueue, so later passes work
                // on that queue rather than the one drain was called on.
                queue = stack.animationQueue;
                if (stack.stackEntries.isEmpty()) {
                    top = null;
                } else {
                    top = stack.stackEntries.get(stack.stackEntries.size() - 1);
                }
                StackKey keyOf = top.animationQueue.get();
                if (!queue.stackOf().entries.containsKey(keyOf.key)) {
                    return;
                }
                Object obj = queue.stackOf().entries.get(keyOf.key);
                TransitionStack current = queue.stackOf();
                if (current.stackEntries.isEmpty()) {
                    top = null;
                } else {
                    top = current.stackEntries.get(current.stackEntries.size() - 1);
                }
                // A mapped entry that is not the top ends the loop. When it is the top, a
                // PendingDrainRunnable is appended and the next pass runs it through the first
                // branch. Example: empty list, no animator, no current entry and top key "a"
                // mapped to the top entry gives one item that is enqueued and then run.
                if (obj != top) {
                    break;
                }
                queue.listItems.add(new PendingDrainRunnable(queue, keyOf));
            }
        }

        /**
         * Both accessors return the enclosing TransitionStack: stackOf is private for drain, and
         * getStack is package-visible for the runnables and the listener.
         */
        private TransitionStack stackOf() {
            return TransitionStack.this;
        }

        final TransitionStack getStack() {
            return TransitionStack.this;
        }
    }

    public static final class StackKey {
        /**
         * The string that entries is indexed by; keys are matched by comparing this string with
         * equals.
         */
        public final String key;

        public StackKey(String key, TagKey tagKey) {
            this.key = key;
        }
    }
}
