/*
 * Holds the state of one damped spring moving value toward endValue, with listeners told when its
 * target or value changes. GroupFrameCallback reads and writes these public fields directly on
 * each frame. setEndValue and setValue record startValue so that overshoot can be judged from the
 * direction of travel.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SpringState
{
    public static class SpringListener
    {
        public void onSpringUpdated(SpringState spring) {}

        public void onValueChanged(double value) {}
    }

    public boolean atRest;
    public boolean clampToRange;
    public double damping;
    public double endValue;
    public double midValue;
    public final CopyOnWriteArrayList<SpringListener> listeners;
    public double previousValue;
    public double previousVelocity;
    public double startValue;
    public double stiffness;
    public double timeAccumulator;
    public double value;
    public double velocity;
    private double velocityThreshold;
    private double displacementThreshold;

    public SpringState()
    {
        // Rest thresholds; stiffness 100 and damping 18 are the defaults.
        velocityThreshold = 0.005;
        displacementThreshold = 0.005;

        atRest = true;
        clampToRange = false;
        timeAccumulator = 0.0;

        stiffness = 100.0;
        damping = 18.0;

        listeners = new CopyOnWriteArrayList();
    }

    public final boolean isAtRest()
    {
        // At rest when speed is within 0.005 and either the value is within 0.005 of endValue or
        // stiffness is 0. For an end of 1, velocity 0.003 with value 0.996 passes.
        return Math.abs(velocity) <= this.velocityThreshold
                && (Math.abs(endValue-value) <= this.displacementThreshold
                || stiffness == 0.0);
    }

    static boolean isOvershooting(double value, double stiffness, double startValue, double endValue) {
        // Applies only with positive stiffness: travel from 0 to 1 overshoots at 1.02, and travel
        // from 1 to 0 at -0.02.
        return ((stiffness) > 0)
                && ((startValue) < (endValue)? (value) > (endValue) : (value) < (endValue));
    }

    public final SpringState setEndValue(double endValue)
    {
        // Setting the same end value notifies no listener, so an idle group is not woken.
        if(endValue == this.endValue) { return this; }

        this.endValue = endValue;
        startValue = value;
        for(SpringListener listener : listeners) { listener.onSpringUpdated(this); }
        return this;
    }

    public final SpringState setValue(double value)
    {
        if(value == this.value) { return this; }

        this.value = value;
        startValue = this.value;
        // Each listener gets onSpringUpdated then onValueChanged before the next listener is
        // called.
        for(SpringListener listener : listeners)
        {
            listener.onSpringUpdated(this);
            listener.onValueChanged(value);
        }
        return this;
    }
}
