/*
 * Passes through the AuthClientHolder from the wrapped provider and throws NullPointerException if
 * the provider yields null, so users of this factory never receive null.
 */
package unnamed;

import dagger.internal.Factory;

public final class NonNullAuthClientHolderFactory implements Factory {
    private Provider<AuthClientHolder> provider;

    public NonNullAuthClientHolderFactory(Provider<AuthClientHolder> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AuthClientHolder holder = this.provider.get();
        if (holder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return holder;
    }
}
