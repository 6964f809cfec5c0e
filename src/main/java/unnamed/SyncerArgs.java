package unnamed;

/**
 * Holds the providers for building a tracked syncer; all five must be non-null.
 */
public final class SyncerArgs {
    public final Provider2<AuthTokenStore> tokenManagerProvider;
    public final Provider2<FlagStore> settingsProvider;
    public final Provider2<Boolean> suggestionsEnabledProvider;
    public final Provider2<UiAnalyticsTracker> trackerProvider;
    public final Provider2<String> docIdProvider;

    @Inject
    public SyncerArgs(Provider2<AuthTokenStore> tokenManagerProvider, Provider2<FlagStore> settingsProvider, Provider2<Boolean> suggestionsEnabledProvider, Provider2<UiAnalyticsTracker> trackerProvider, Provider2<String> docIdProvider) {
        this.tokenManagerProvider = (Provider2) checkNotNullArg(tokenManagerProvider, 1);
        this.settingsProvider = (Provider2) checkNotNullArg(settingsProvider, 2);
        this.suggestionsEnabledProvider = (Provider2) checkNotNullArg(suggestionsEnabledProvider, 3);
        this.trackerProvider = (Provider2) checkNotNullArg(trackerProvider, 4);
        this.docIdProvider = (Provider2) checkNotNullArg(docIdProvider, 5);
    }

    /**
     * The index is the argument's 1-based position, quoted in the error message.
     */
    public static <T> T checkNotNullArg(T arg, int index) {
        if (arg == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(index).toString());
        }
        return arg;
    }
}
