/*
 * Runs a FrameCallback on a later frame of the calling thread. It does this either through the
 * Choreographer or by posting a zero-delay Runnable to a Handler on a given Looper. Callers get a
 * scheduler from threadLocal and pair postCallback with removeCallback on the same FrameCallback
 * object. Each FrameCallback lazily gets one platform wrapper, stored on itself and reused,
 * because Choreographer.removeFrameCallback and Handler.removeCallbacks match by object identity,
 * so a fresh wrapper would not cancel the posted one. Each post runs the callback once, so
 * repeating work must post again from doFrame.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

/**
 * Schedules animation frame callbacks.
 */
public abstract class AnimationFrameScheduler
{
    /**
     * A callback run on an animation frame.
     */
    public static abstract class FrameCallback
    {
        /**
         * Frame time in nanoseconds: the Choreographer frame time, or System.nanoTime() on the
         * Handler path.
         */
        public abstract void doFrame(long frameTimeNanos);

        /**
         * Cached wrappers, created by a scheduler on first post or remove and reused afterwards so
         * that removal finds the posted object.
         */
        public Runnable runnable;
        public Choreographer.FrameCallback choreographerCallback;
    }

    static final class ChoreographerScheduler extends AnimationFrameScheduler
    {
        private Choreographer choreographer;

        public ChoreographerScheduler()
        {
            // Choreographer.getInstance() is per thread and needs a Looper on the calling thread,
            // so this scheduler must be built on such a thread.
            choreographer = Choreographer.getInstance();
        }

        @Override
        public final void postCallback(FrameCallback frameCallback)
        {
            Choreographer choreographer = this.choreographer;
            if(frameCallback.choreographerCallback == null)
            {
                frameCallback.choreographerCallback = new ChoreographerFrameCallback(frameCallback);
            }
            choreographer.postFrameCallback(frameCallback.choreographerCallback);
        }

        @Override
        public final void removeCallback(FrameCallback frameCallback)
        {
            Choreographer choreographer = this.choreographer;
            // Removing before any post still creates the wrapper; removeFrameCallback then finds
            // nothing pending.
            if(frameCallback.choreographerCallback == null)
            {
                frameCallback.choreographerCallback = new ChoreographerFrameCallback(frameCallback);
            }
            choreographer.removeFrameCallback(frameCallback.choreographerCallback);
        }
    }

    static final class HandlerFrameScheduler extends AnimationFrameScheduler
    {
        private Handler handler;

        public HandlerFrameScheduler(Looper looper)
        {
            handler = new Handler(looper);
        }

        @Override
        public final void postCallback(FrameCallback frameCallback)
        {
            Handler handler = this.handler;
            if(frameCallback.runnable == null)
            { frameCallback.runnable = new HandlerRunnable(frameCallback); }
            // A zero delay queues the runnable behind messages already in the Looper's queue, and
            // it runs once.
            handler.postDelayed(frameCallback.runnable, 0);
        }

        @Override
        public final void removeCallback(FrameCallback frameCallback)
        {
            Handler handler = this.handler;
            if(frameCallback.runnable == null)
            { frameCallback.runnable = new HandlerRunnable(frameCallback); }
            handler.removeCallbacks(frameCallback.runnable);
        }
    }

    public static final ThreadLocal<AnimationFrameScheduler> threadLocal = new SchedulerProvider();

    /**
     * Schedules {@code frameCallback} to run on a coming frame.
     *
     * <p>See {@link #removeCallback} to cancel a scheduled callback.
     *
     * @param frameCallback the callback to schedule
     */
    public abstract void postCallback(FrameCallback frameCallback);

    /**
     * Removes the {@code frameCallback} from the schedule.
     *
     * <p>See {@link #postCallback} to schedule a callback.
     *
     * @param frameCallback the callback to remove from the schedule
     */
    public abstract void removeCallback(FrameCallback frameCallback);


}
