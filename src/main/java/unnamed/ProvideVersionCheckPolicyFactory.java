/*
 * Factory that binds VersionCheckPolicy to the MinVersionCheckPolicy from its provider, casting on
 * each get. A null from the provider throws NullPointerException, and an object that is not a
 * VersionCheckPolicy throws ClassCastException.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvideVersionCheckPolicyFactory implements Factory {
    private Provider<MinVersionCheckPolicy> provider;

    public ProvideVersionCheckPolicyFactory(Provider<MinVersionCheckPolicy> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        MinVersionCheckPolicy minVersionCheckPolicy = this.provider.get();
        if (minVersionCheckPolicy != null) {
            return (VersionCheckPolicy) minVersionCheckPolicy;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
