/*
 * Shared factory instance whose get() returns a new Stopwatch on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SingletonStateFactory implements Factory<Stopwatch> {
    public static final SingletonStateFactory INSTANCE = new SingletonStateFactory();

    @Override
    public final Stopwatch get() {
        return new Stopwatch();
    }
}
