/*
 * Advances every active spring of a SpringGroup by the time since the previous frame, then posts
 * the next frame through group.start(). Time is clamped to 64 ms per frame and integrated in fixed
 * 1 ms fourth-order Runge-Kutta steps. Any leftover under 1 ms stays in the spring's
 * timeAccumulator for the next frame. Springs that come to rest are marked false in activeMap and
 * lower activeCount, and the group stops posting once none remain.
 */
package unnamed;

final class GroupFrameCallback extends AnimationFrameScheduler.FrameCallback
{
    private SpringGroup group;

    GroupFrameCallback(SpringGroup springGroup)
    {
        group = springGroup;
    }

    @Override
    public final void doFrame(long frameTimeNanos)
    {
        // Nanoseconds to milliseconds by integer division, so 16_700_000 becomes 16.
        long frameTimeMillis = frameTimeNanos/1_000_000;
        // Cleared first so that group.start() at the end can post the next frame.
        group.frameScheduled = false;
        // -1 marks no earlier frame, so the first frame advances by zero time.
        if(group.lastFrameTime == -1) { group.lastFrameTime = frameTimeMillis; }
        double elapsed = frameTimeMillis - group.lastFrameTime;
        elapsed /= 1_000.0;
        group.lastFrameTime = frameTimeMillis;
        // lastFrameTime is updated even with no active spring, so a later restart measures from
        // this frame.
        if(group.activeCount == 0) { return; }
        // Limits a long pause to 64 ms of motion; a 200 ms gap integrates as 0.064 s.
        if(elapsed > 0.064) { elapsed = 0.064; }
        for(SpringState spring : group.springs)
        {
            Boolean activeResult = group.activeMap.get(spring);
            if(activeResult == null || !activeResult.booleanValue()) { continue; }
            double value = spring.value;
            double velocity = spring.velocity;
            double midValue = spring.midValue;
            double previousValue = spring.previousValue;
            double previousVelocity = spring.previousVelocity;
            boolean active = false;
            boolean isAtRest = spring.isAtRest();
            // A spring already flagged at rest and still within thresholds skips stepping, and
            // with active false it is deactivated below.
            if(!isAtRest || !spring.atRest)
            {
                spring.timeAccumulator += elapsed;
                // Advance the spring in fixed 1ms Runge-Kutta steps
                while(spring.timeAccumulator >= 0.001)
                {
                    spring.timeAccumulator -= 0.001;
                    // Damped spring acceleration is stiffness times the distance to endValue,
                    // minus damping times velocity. With the defaults 100 and 18, value 0, end 1
                    // and no velocity, this gives 100.
                    double acceleration1 = (spring.stiffness*(spring.endValue-value))-(velocity*spring.damping);
                    double value2 = value+(0.5*(0.001*velocity));
                    double velocity2 = velocity+(0.5*(0.001*acceleration1));
                    double acceleration2 = (spring.stiffness*(spring.endValue-value2))-(velocity2*spring.damping);
                    double value3 = value+(0.5*(0.001*velocity2));
                    double velocity3 = velocity+(0.5*(0.001*acceleration2));
                    double acceleration3 = (spring.stiffness*(spring.endValue-value3))-(velocity3*spring.damping);
                    double value4 = value+(0.001*velocity3);
                    double velocity4 = velocity+(0.001*acceleration3);
                    double acceleration4 = (spring.stiffness*(spring.endValue-value4))-(velocity4*spring.damping);
                    double valueSlope = (velocity4+(velocity+2.0*(velocity2+velocity3)))/6.0;
                    double velocitySlope = (acceleration4+(acceleration1+2.0*(acceleration2+acceleration3)))/6.0;
                    double newValue = value+(0.001*valueSlope);
                    double newVelocity = velocity+(velocitySlope*0.001);
                    if(spring.clampToRange && SpringState.isOvershooting(newValue, spring.stiffness, spring.startValue, spring.endValue))
                    {
                        // Clearing the accumulator ends the loop after this step; the overshoot
                        // itself is snapped below.
                        spring.timeAccumulator = 0.0;
                    }
                    previousValue = value;
                    midValue = value4;
                    value = newValue;
                    previousVelocity = velocity;
                    velocity = newVelocity;
                }
                spring.midValue = midValue;
                spring.value = value;
                spring.velocity = velocity;
                spring.previousValue = previousValue;
                spring.previousVelocity = previousVelocity;
                if(spring.timeAccumulator > 0.0)
                {
                    // Blend the last two steps by the leftover time
                    double fraction = spring.timeAccumulator/0.001;
                    spring.value = (spring.value*fraction)+(spring.previousValue*(1.0-fraction));
                    spring.velocity = (spring.velocity*fraction)+(spring.previousVelocity*(1.0-fraction));
                }
                boolean overshooting = spring.clampToRange && SpringState.isOvershooting(spring.value, spring.stiffness, spring.startValue, spring.endValue);
                boolean nowAtRest;
                if(overshooting || spring.isAtRest())
                {
                    // Positive stiffness snaps to endValue; otherwise endValue and startValue move
                    // to where the spring stopped.
                    if(spring.stiffness > 0.0)
                    {
                        spring.startValue = spring.endValue;
                        spring.value = spring.endValue;
                    }
                    else
                    {
                        spring.endValue = spring.value;
                        spring.startValue = spring.endValue;
                    }
                    spring.velocity = 0.0;
                    spring.timeAccumulator = 0.0;
                    nowAtRest = true;
                }
                else
                { nowAtRest = isAtRest; }
                // Without a snap, the flag takes the rest check made before this frame's steps.
                spring.atRest = nowAtRest;
                for(SpringState.SpringListener listener : spring.listeners)
                { listener.onValueChanged(spring.value); }
                active = !nowAtRest;
            }
            if(!active)
            {
                group.activeMap.put(spring, false);
                group.activeCount--;
            }
        }
        // Posts the next frame only if the group is started and some spring is still active.
        group.start();
    }
}
