/*
 * Listens for an animator's end and posts a frame callback that starts it again on a later frame,
 * running startAction first, within a frame limit where -1 means none.
 */
package unnamed;

import android.animation.Animator;

public final class DelayedStartAnimator extends AnimatorListenerBase
{
    public final Animator animator;
    private AnimationFrameScheduler.FrameCallback frameCallback = new DelayedStartFrameCallback(this);
    public int frameCount;
    public final int maxFrameCount;
    public final Runnable startAction;

    public DelayedStartAnimator(Animator animator, int maxFrames, Runnable startAction)
    {
        super();
        this.animator = animator;
        this.maxFrameCount = maxFrames;
        this.startAction = startAction;
    }

    public final void onAnimationEnd(Animator animation)
    {
        // A true entry for this animation in the inherited states map suppresses the restart; a
        // missing or false entry does not.
        if(super.states.containsKey(animation) && super.states.get(animation).booleanValue()) { return; }

        AnimationFrameScheduler.threadLocal.get().postCallback(this.frameCallback);
    }
}
