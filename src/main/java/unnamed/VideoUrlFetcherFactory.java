/*
 * Dagger factory that builds a new VideoUrlFetcher on each get() from four providers:
 * connectivity, an authenticated HTTP issuer, a context and a feature checker.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.drive.projector.VideoUrlFetcher;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class VideoUrlFetcherFactory implements Factory {
    private Provider<Connectivity> connectivityProvider;
    private Provider<AuthenticatedHttpIssuer> fetcherProvider;
    private Provider<Context> contextProvider;
    private Provider<FeatureChecker> prefsProvider;

    /**
     * Only stores the providers; none is read until get() runs.
     */
    public VideoUrlFetcherFactory(Provider<Connectivity> connectivityProvider, Provider<AuthenticatedHttpIssuer> fetcherProvider, Provider<Context> contextProvider, Provider<FeatureChecker> prefsProvider) {
        this.connectivityProvider = connectivityProvider;
        this.fetcherProvider = fetcherProvider;
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final Object get() {
        // Each provider is read afresh on every call in the constructor's argument order, and no
        // fetcher is kept or reused here.
        return new VideoUrlFetcher(this.connectivityProvider.get(), this.fetcherProvider.get(), this.contextProvider.get(), this.prefsProvider.get());
    }
}
