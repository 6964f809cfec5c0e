/*
 * Supplies Boolean false for injection, keeping the same non-null guard the other provides
 * factories use.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultBooleanFactory implements Factory {
    @Override
    public final Object get() {
        Boolean bool = Boolean.valueOf(false);
        if (bool == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return bool;
    }
}
