/*
 * Dagger factory held as a static shared instance. Each get() returns a new DefaultConstructed.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultConstructedFactory implements Factory {
    public static final DefaultConstructedFactory instance = new DefaultConstructedFactory();

    @Override
    public final Object get() {
        return new DefaultConstructed();
    }
}
