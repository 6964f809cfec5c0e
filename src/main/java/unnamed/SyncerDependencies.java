package unnamed;

/**
 * Holds the providers needed to build an ApiarySyncer, each required to be non-null.
 */
public final class SyncerDependencies {
    public final Provider2<AuthTokenStore> tokenManagerProvider;
    public final Provider2<FlagStore> settingsProvider;
    public final Provider2<Boolean> suggestionsEnabledProvider;

    @Inject
    public SyncerDependencies(Provider2<AuthTokenStore> tokenManagerProvider, Provider2<FlagStore> settingsProvider, Provider2<Boolean> suggestionsEnabledProvider) {
        this.tokenManagerProvider = (Provider2) checkNotNullArg(tokenManagerProvider, 1);
        this.settingsProvider = (Provider2) checkNotNullArg(settingsProvider, 2);
        this.suggestionsEnabledProvider = (Provider2) checkNotNullArg(suggestionsEnabledProvider, 3);
    }

    /**
     * The index is the 1-based argument position, quoted in the exception message.
     */
    static <T> T checkNotNullArg(T arg, int index) {
        if (arg == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(index).toString());
        }
        return arg;
    }
}
