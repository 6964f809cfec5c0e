/*
 * Dagger factory that builds a new help-card builder on each get, from the current context and
 * analytics tracker and from the account provider itself.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.helpcard.BaseHelpCard;

import dagger.internal.Factory;

public final class BaseHelpCardFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<AccountId> userProvider;
    private Provider<UiAnalyticsTracker> settingsProvider;

    public BaseHelpCardFactory(Provider<Context> provider2, Provider<AccountId> provider22, Provider<UiAnalyticsTracker> provider23) {
        this.contextProvider = provider2;
        this.userProvider = provider22;
        this.settingsProvider = provider23;
    }

    /**
     * The context and tracker are resolved at each call, so every builder gets whatever those
     * providers yield at that moment.
     */
    @Override
    public final Object get() {
        // The account provider itself is handed over, not its current value.
        return new BaseHelpCard.Builder(this.contextProvider.get(), this.userProvider, this.settingsProvider.get());
    }
}
