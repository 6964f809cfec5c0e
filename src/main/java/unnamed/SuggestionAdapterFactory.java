/*
 * Builds a new SuggestionAdapter.AdapterArgs on each get. It pairs the Context from one provider
 * with the ActivityArgs from holderProvider.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class SuggestionAdapterFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<SuggestionAdapter.SuggestionLoader.ActivityArgs> holderProvider;
    
    public SuggestionAdapterFactory(final Provider<Context> contextProvider, final Provider<SuggestionAdapter.SuggestionLoader.ActivityArgs> holderProvider) {
        this.contextProvider = contextProvider;
        this.holderProvider = holderProvider;
    }
    
    @Override
    public final Object get() {
        return new SuggestionAdapter.AdapterArgs(this.contextProvider.get(), this.holderProvider.get());
    }
}
