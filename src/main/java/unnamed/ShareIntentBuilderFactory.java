/*
 * Supplies a new ShareIntentBuilder on each get by pulling a Context and a DocumentUriResolver
 * from the two providers at that moment, so the builder's Activity check runs on every call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ShareIntentBuilderFactory implements Factory {

    private Provider<Context> contextProvider;

    private Provider<DocumentUriResolver> uriResolverProvider;

    public ShareIntentBuilderFactory(
            Provider<Context> contextProvider, Provider<DocumentUriResolver> uriResolverProvider) {
        this.contextProvider = contextProvider;
        this.uriResolverProvider = uriResolverProvider;
    }

    @Override
    public final Object get() {
        return new ShareIntentBuilder(this.contextProvider.get(), this.uriResolverProvider.get());
    }
}
