package unnamed;

import dagger.internal.Factory;

/**
 * Supplies the app's {@link CallFactory.Builder}, which the lost network module made and which
 * the HTTP issuer ({@link DefaultHttpIssuerFactory}), the API client's transport
 * ({@link HttpTransportFactory}) and Glide's model loader take: the OkHttp-backed
 * {@link YahHttpCallFactory.CallFactoryBuilder} (its flags and lazy socket factory are the ones
 * {@link CallDependencies} holds; redirects followed, the client's own timeouts, the app's user
 * agent from {@link UserAgentBuilder}), decorated with network tracking and, outermost, the https
 * enforcement. The URL-rewriting decorator ({@link UrlRewritingClient}) is not in the chain: its
 * rules class is missing from the tree, and without rules it returns the inner client anyway.
 */
public final class CallFactoryBuilderFactory implements Factory {
    private Provider<CallDependencies> dependenciesProvider;
    private Provider<UserAgentBuilder> userAgentProvider;
    private Provider<NetworkEventTracker> trackerProvider;
    private Provider<FlagStore> settingsProvider;

    public CallFactoryBuilderFactory(Provider<CallDependencies> dependenciesProvider,
            Provider<UserAgentBuilder> userAgentProvider, Provider<NetworkEventTracker> trackerProvider,
            Provider<FlagStore> settingsProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.userAgentProvider = userAgentProvider;
        this.trackerProvider = trackerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        CallDependencies dependencies = dependenciesProvider.get();
        // The app's agent goes in front of the platform's own (as applyTo does for the web views).
        String userAgent = userAgentProvider.get().applyTo(System.getProperty("http.agent", "")).trim();
        CallFactory.Builder builder = new YahHttpCallFactory.CallFactoryBuilder(dependencies.flags, true,
                Timeouts.DEFAULT, userAgent, dependencies.lazyOptions);
        builder = new HttpTrackingClient.TrackingClientFactory(builder, trackerProvider.get());
        return new HttpsEnforcingClient.HttpsEnforcingClientFactory(builder, settingsProvider.get());
    }
}
