/*
 * Tracks a set of springs and steps them on each frame through GroupFrameCallback while started.
 * activeMap and activeCount record which springs still move. GroupSpringListener, added to every
 * spring, reactivates a spring on change and calls start(), and the frame callback deactivates
 * springs at rest.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SpringGroup
{
    public int activeCount;
    public final ArrayMap<SpringState, Boolean> activeMap;
    private AnimationFrameScheduler.FrameCallback frameCallback = new GroupFrameCallback(this);
    public boolean frameScheduled;
    public boolean started;
    public long lastFrameTime;
    private SpringState.SpringListener springListener = new GroupSpringListener(this);
    public final CopyOnWriteArrayList<SpringState> springs;

    public SpringGroup(SpringState... springStates)
    {
        springs = new CopyOnWriteArrayList(springStates);
        activeMap = new ArrayMap(springStates.length);
        // All springs start active; a spring passed twice counts twice here but has one map entry.
        activeCount = springStates.length;
        for(int i = 0; i < springStates.length; i++)
        {
            springStates[i].listeners.add(springListener);
            activeMap.put(springStates[i], true);
        }
    }

    public final void start()
    {
        // Posts at most one frame at a time, and only when started with an active spring.
        if(frameScheduled) { return; }
        if(!started) { return; }
        if(activeCount == 0) { return; }

        frameScheduled = true;
        AnimationFrameScheduler.threadLocal.get().postCallback(frameCallback);
    }

    public final void stop()
    {
        if(!started) { return; }
        // Cancels the pending frame with the same callback object that was posted.
        if(frameScheduled)
        {
            frameScheduled = false;
            AnimationFrameScheduler.threadLocal.get().removeCallback(frameCallback);
        }
        started = false;
    }
}
