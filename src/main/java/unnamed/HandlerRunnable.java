package unnamed;

/**
 * Adapts a FrameCallback to a Runnable, using the current System.nanoTime() as the frame time.
 */
final class HandlerRunnable implements Runnable
{
    private AnimationFrameScheduler.FrameCallback callback;

    HandlerRunnable(AnimationFrameScheduler.FrameCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        callback.doFrame(System.nanoTime());
    }
}
