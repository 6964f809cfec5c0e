/*
 * Runnable queued on a TransitionStack.AnimationQueue that hides the entry named by a tag. It acts
 * only when the stack's current entry has that key. If it does not, or if the tag's entry is
 * already the top and still points at the same key, it just calls drain so the queue moves on.
 * When it does hide, it cancels handler work tokened by the current entry and starts an animator
 * whose end listener later clears the container and drains the queue.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.ViewGroup;

public final class HideAnimationRunnable implements Runnable {
    public HideAnimationRunnable(TransitionStack.AnimationQueue animationQueueObj, String tagObj) {
        this.queue = animationQueueObj;
        this.tag = tagObj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // currentEntry must be checked for presence before get() is called, and its key must equal
        // the tag for any hiding to happen.
        if (this.queue.getStack().currentEntry.isPresent() && this.queue.getStack().currentEntry.get().key.equals(this.tag)) {
            TransitionStack stack = this.queue.getStack();
            if (stack.entries.containsKey(this.tag)) {
                TransitionStack current = this.queue.getStack();
                boolean topShowsTag;
                if (current.entries.containsKey(this.tag)) {
                    Object entry = current.entries.get(this.tag);
                    TransitionStack.StackEntry top;
                    // The top of the stack is the last element of stackEntries, or null when the
                    // list is empty. The comparison entry == top below is by reference.
                    if (current.stackEntries.isEmpty()) {
                        top = null;
                    } else {
                        top = current.stackEntries.get(current.stackEntries.size() - 1);
                    }
                    // When the tag's entry is the top and its own optional key equals the tag,
                    // there is nothing to hide, so control passes to the next queued runnable.
                    topShowsTag = entry == top
                            && current.entries.get(this.tag).animationQueue.isPresent()
                            && current.entries.get(this.tag).animationQueue.get().key.equals(this.tag);
                } else {
                    topShowsTag = false;
                }
                if (topShowsTag) {
                    this.queue.drain();
                    return;
                }
            }
            TransitionStack.AnimationQueue animationQueue = this.queue;
            TransitionStack.StackKey currentEntry = this.queue.getStack().currentEntry.get();
            // removeCallbacksAndMessages with the current entry as token removes only work posted
            // with that same token, so pending work for this entry does not run once the hide
            // begins.
            animationQueue.getStack().handler.removeCallbacksAndMessages(currentEntry);
            ViewGroup viewGroup = null;
            // Two property holders animate together: alpha goes from 1 to 0 and translationY from
            // 0 to the view group's height.
            PropertyValuesHolder[] propertyValuesHolderArr = new PropertyValuesHolder[2];
            float[] fArr = new float[2];
            fArr[0] = 1.0f;
            fArr[1] = 0.0f;
            propertyValuesHolderArr[0] = PropertyValuesHolder.ofFloat("alpha", fArr);
            float[] fArr2 = new float[2];
            fArr2[0] = 0.0f;
            fArr2[1] = viewGroup.getHeight();
            propertyValuesHolderArr[1] = PropertyValuesHolder.ofFloat("translationY", fArr2);
            Animator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(viewGroup, propertyValuesHolderArr);
            // The listener records the animator when it starts and drains the queue when it ends,
            // so the next queued runnable waits for this animation to finish.
            ofPropertyValuesHolder.addListener(animationQueue.new AnimationEndListener(viewGroup));
            ofPropertyValuesHolder.start();
            return;
        }
        // The current entry is absent or has another key, so there is nothing to hide and the
        // queue moves to its next item.
        this.queue.drain();
    }

    private TransitionStack.AnimationQueue queue;
    private String tag;
}
