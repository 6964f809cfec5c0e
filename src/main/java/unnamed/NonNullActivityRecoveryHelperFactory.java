/*
 * Passes through the ActivityRecoveryHelper from the wrapped provider and throws
 * NullPointerException if the provider yields null, so users of this factory never receive null.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullActivityRecoveryHelperFactory implements Factory {
    private Provider<ActivityRecoveryHelper> provider;

    public NonNullActivityRecoveryHelperFactory(Provider<ActivityRecoveryHelper> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ActivityRecoveryHelper helper = this.provider.get();
        if (helper == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return helper;
    }
}
