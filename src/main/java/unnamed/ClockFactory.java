/*
 * Dagger factory that returns a new TrafficCounter from each get call, through the shared
 * INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<TrafficCounter> {
    public static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public final TrafficCounter get() {
        return new TrafficCounter();
    }
}
