/*
 * Runnable that drain() enqueues; when run, it asks the owning TransitionStack for its top
 * container and discards the result.
 */
package unnamed;

final class PendingDrainRunnable implements Runnable {
    PendingDrainRunnable(TransitionStack.AnimationQueue animationQueueObj, TransitionStack.StackKey keyObj) {
        this.queue = animationQueueObj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.queue.getStack().getTopContainer();
    }

    private TransitionStack.AnimationQueue queue;
}
