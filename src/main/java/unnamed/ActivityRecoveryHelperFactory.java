/*
 * Supplies a fresh ActivityRecoveryHelper on each get, through one shared stateless INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class ActivityRecoveryHelperFactory implements Factory {
    public static final ActivityRecoveryHelperFactory INSTANCE = new ActivityRecoveryHelperFactory();

    @Override
    public final Object get() {
        return new ActivityRecoveryHelper();
    }
}
