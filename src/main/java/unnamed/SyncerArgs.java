/*
 * Stores five injected providers without calling them, and rejects any null one at construction.
 */
package unnamed;

import javax.inject.Inject;

public final class SyncerArgs {
    public final Provider<AuthTokenStore> tokenManagerProvider;
    public final Provider<FlagStore> settingsProvider;
    public final Provider<Boolean> suggestionsEnabledProvider;
    public final Provider<UiAnalyticsTracker> trackerProvider;
    public final Provider<String> docIdProvider;

    @Inject
    public SyncerArgs(Provider<AuthTokenStore> tokenManagerProvider, Provider<FlagStore> settingsProvider, Provider<Boolean> suggestionsEnabledProvider, Provider<UiAnalyticsTracker> trackerProvider, Provider<String> docIdProvider) {
        this.tokenManagerProvider = (Provider) checkNotNullArg(tokenManagerProvider, 1);
        this.settingsProvider = (Provider) checkNotNullArg(settingsProvider, 2);
        this.suggestionsEnabledProvider = (Provider) checkNotNullArg(suggestionsEnabledProvider, 3);
        this.trackerProvider = (Provider) checkNotNullArg(trackerProvider, 4);
        this.docIdProvider = (Provider) checkNotNullArg(docIdProvider, 5);
    }

    /**
     * Returns arg unchanged, or throws NullPointerException with the 1-based argument index in the
     * message; for example, a null trackerProvider reports index 4.
     */
    public static <T> T checkNotNullArg(T arg, int index) {
        if (arg == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(index).toString());
        }
        return arg;
    }
}
