/*
 * Injected holder of the three providers ApiarySyncer needs; SyncerFactory calls them to build
 * each syncer.
 */
package unnamed;

import javax.inject.Inject;

public final class SyncerDependencies {
    public final Provider<AuthTokenStore> tokenManagerProvider;
    public final Provider<FlagStore> settingsProvider;
    public final Provider<Boolean> suggestionsEnabledProvider;

    @Inject
    public SyncerDependencies(Provider<AuthTokenStore> tokenManagerProvider, Provider<FlagStore> settingsProvider, Provider<Boolean> suggestionsEnabledProvider) {
        this.tokenManagerProvider = (Provider) checkNotNullArg(tokenManagerProvider, 1);
        this.settingsProvider = (Provider) checkNotNullArg(settingsProvider, 2);
        this.suggestionsEnabledProvider = (Provider) checkNotNullArg(suggestionsEnabledProvider, 3);
    }

    /**
     * Package-visible so SyncerFactory can reuse it to check its own arguments, with indexes 1 to
     * 5.
     */
    static <T> T checkNotNullArg(T arg, int index) {
        if (arg == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(index).toString());
        }
        return arg;
    }
}
