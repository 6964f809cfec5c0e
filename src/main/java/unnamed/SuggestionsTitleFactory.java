package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds a SuggestionsTitle whose launcher is wrapped lazily.
 */
public final class SuggestionsTitleFactory implements Factory {
    private Provider2<Context> contextProvider;
    private Provider2<Boolean> showSuggestionsLinkProvider;
    private Provider2<SuggestionsLauncher> launcherProvider;

    public SuggestionsTitleFactory(Provider2<Context> contextProvider, Provider2<Boolean> showSuggestionsLinkProvider, Provider2<SuggestionsLauncher> launcherProvider) {
        this.contextProvider = contextProvider;
        this.showSuggestionsLinkProvider = showSuggestionsLinkProvider;
        this.launcherProvider = launcherProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // DoubleCheck wraps the provider so the launcher is built at most once and only when the
        // link is clicked.
        return new SuggestionsTitle(contextProvider.get(), showSuggestionsLinkProvider.get(), DoubleCheck.b(launcherProvider));
    }
}
