/*
 * Adapts a FrameCallback to Choreographer.FrameCallback, passing the frame time in nanoseconds
 * unchanged to its doFrame.
 */
package unnamed;

import android.view.Choreographer;

final class ChoreographerFrameCallback implements Choreographer.FrameCallback
{
    private AnimationFrameScheduler.FrameCallback callback;

    ChoreographerFrameCallback(AnimationFrameScheduler.FrameCallback callback)
    {
        this.callback = callback;
    }

    public final void doFrame(long frameTimeNanos)
    {
        callback.doFrame(frameTimeNanos);
    }
}
