/*
 * Frame callback for DelayedStartAnimator that starts the animator once per posted frame if
 * allowed and not already started; it never posts itself again.
 */
package unnamed;

final class DelayedStartFrameCallback extends AnimationFrameScheduler.FrameCallback
{
    private DelayedStartAnimator owner;

    DelayedStartFrameCallback(DelayedStartAnimator animator)
    {
        owner = animator;
    }

    @Override
    public final void doFrame(long frameTimeNanos)
    {
        // Counted before the checks, so frames skipped by them still use up the limit.
        owner.frameCount++;
        if(owner.states.containsKey(owner.animator) && owner.states.get(owner.animator).booleanValue())
        { return; }

        if(owner.animator.isStarted()) { return; }

        // With maxFrameCount 3, frameCount values 1 and 2 start the animator, and 3 onwards do
        // not.
        if(owner.maxFrameCount == -1 || owner.frameCount < owner.maxFrameCount)
        {
            if(owner.startAction != null) { owner.startAction.run(); }
            owner.animator.start();
        }
    }
}
