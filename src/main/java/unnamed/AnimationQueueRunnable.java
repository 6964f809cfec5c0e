/*
 * Runnable that, when run, asks the TransitionStack owning the given animation queue for its top
 * container and discards the returned value.
 */
package unnamed;

public final class AnimationQueueRunnable implements Runnable {
    public AnimationQueueRunnable(TransitionStack.AnimationQueue animationQueueObj, TransitionStack.StackKey keyObj) {
        this.queue = animationQueueObj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.queue.getStack().getTopContainer();
    }

    private TransitionStack.AnimationQueue queue;
}
