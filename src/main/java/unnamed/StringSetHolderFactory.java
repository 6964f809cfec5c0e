/*
 * Dagger factory held as a static shared instance. Its get() builds a new StringSetHolder on every
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringSetHolderFactory implements Factory {
    public static final StringSetHolderFactory instance = new StringSetHolderFactory();

    @Override
    public final Object get() {
        return new StringSetHolder();
    }
}
