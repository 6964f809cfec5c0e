/*
 * Dagger factory that builds a new SuggestionsTitle on every get() from a Context and a show-link
 * flag, wrapping the reporter provider in DoubleCheck.lazy.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class SuggestionsTitleFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<Boolean> showSuggestionsLinkProvider;
    private Provider<FeedbackReporter> launcherProvider;

    public SuggestionsTitleFactory(Provider<Context> contextProvider, Provider<Boolean> showSuggestionsLinkProvider, Provider<FeedbackReporter> launcherProvider) {
        this.contextProvider = contextProvider;
        this.showSuggestionsLinkProvider = showSuggestionsLinkProvider;
        this.launcherProvider = launcherProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // DoubleCheck.lazy delays creating the reporter until its first get(), which only the
        // link's click handler calls, and then keeps that instance for this title.
        return new SuggestionsTitle(contextProvider.get(), showSuggestionsLinkProvider.get(), DoubleCheck.lazy(launcherProvider));
    }
}
