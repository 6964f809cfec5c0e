/*
 * Builds the application-wide object graph in its constructor. Each provider is wired after the
 * providers it depends on, so every factory receives fields that are already set. Configuration
 * providers (context, client mode, flags, dimension values, executor set, config) feed
 * ImpressionsTrackerFactory. The impressions tracker it makes becomes the only element of a
 * tracker set, which TrackerSetFactory turns into a TrackerFanOut exposed as the public
 * trackerProvider.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

@Singleton
public final class AppComponent {
    /**
     * This is public so that ActivitySubcomponent can pass it to its tracker factory. It is
     * assigned last in the constructor, so subcomponents must be built only after construction
     * ends.
     */
    public Provider<Tracker> trackerProvider;
    private Provider<Context> contextProvider;
    private Provider<ClientMode> clientModeProvider;
    private Provider<FlagsFileReader> flagsFileReaderProvider;
    private Provider<SimpleFeature> simpleFeatureProvider;
    private Provider<FlagStore> flagStoreProvider;
    private Provider<Integer> dimensionProvider;
    private Provider<Map<Tracker.TrackerSessionType, Integer>> sessionDimensionsProvider;
    private Provider<Set<ExecutorHolder>> executorHolderSetProvider;
    private Provider<GclConfig> settingsProvider;
    private Provider<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider<SyncAccountTracker> nonNullSyncAccountTrackerProvider;
    private Provider<ImpressionsTracker> impressionsTrackerProvider;
    private Provider<Tracker> wrappedTrackerProvider;
    private Provider<Set<Tracker>> trackerSetProvider;
    private Provider<TrackerFanOut> trackerFanOutProvider;

    AppComponent(ComponentBuilder builder) {
        // DoubleCheck wrapping makes each provider create its value on the first get() and return
        // that same instance after that.
        this.contextProvider = DoubleCheck.provider(new ApplicationContextFactory(builder.applicationModule));
        this.clientModeProvider = DoubleCheck.provider(ClientModeFactory.INSTANCE);

        this.flagsFileReaderProvider = DoubleCheck.provider(FlagParserFactory.INSTANCE);
        this.simpleFeatureProvider = DoubleCheck.provider(LoggerConfigFactory.INSTANCE);
        // The flag store takes four providers assigned just above. Moving this line earlier would
        // pass null fields into the factory, because fields default to null until assigned.
        this.flagStoreProvider = DoubleCheck.provider(
                new ClientFlagsFactory(this.contextProvider, this.clientModeProvider, this.flagsFileReaderProvider,
                        simpleFeatureProvider));

        this.dimensionProvider = DoubleCheck.provider(AnalyticsConstantFactory.INSTANCE);

        // The factory returns AnalyticsModule's static map, so the DoubleCheck cache holds that
        // same instance.
        this.sessionDimensionsProvider = DoubleCheck.provider(new SessionTypeMapFactory());
        // SetFactory.builder(0, 1) is sized for zero individual providers and one collection
        // provider, so the set holds only what EmptySetProvider's collection supplies.
        SetFactory.Builder executorHolderSetBuilder = SetFactory.builder(0, 1);
        // The single contribution is a collection provider, so it goes into collectionProviders rather than individualProviders.
        executorHolderSetBuilder.collectionProviders.add(EmptySetProvider.INSTANCE);
        // This is not wrapped in DoubleCheck, so each get() builds a new set from the providers
        // that contribute to it.
        this.executorHolderSetProvider = new SetFactory<>(executorHolderSetBuilder.individualProviders, executorHolderSetBuilder.collectionProviders);
        this.settingsProvider = DoubleCheck.provider(ModeConfigFactory.INSTANCE);

        this.syncAccountTrackerProvider = DoubleCheck.provider(new SyncAccountTrackerFactory(this.contextProvider));
        // ImpressionsTrackerFactory receives this wrapping provider, not
        // syncAccountTrackerProvider directly.
        this.nonNullSyncAccountTrackerProvider =
                DoubleCheck.provider(new NonNullSyncAccountTrackerFactory(this.syncAccountTrackerProvider));

        // All seven providers are assigned above. DoubleCheck makes the impressions tracker one
        // shared instance for the whole component.
        this.impressionsTrackerProvider = DoubleCheck.provider(
                new ImpressionsTrackerFactory(this.flagStoreProvider, this.contextProvider, this.dimensionProvider,
                        this.sessionDimensionsProvider, this.executorHolderSetProvider, this.settingsProvider,
                        this.nonNullSyncAccountTrackerProvider));

        // The double cast reuses the same provider object, typed as Provider<Tracker>. It compiles
        // as an unchecked cast and depends on ImpressionsTracker being a Tracker.
        this.wrappedTrackerProvider = (Provider<Tracker>) (Provider) this.impressionsTrackerProvider;

        // One individual provider and no collection providers, so each set built holds only the
        // impressions tracker.
        SetFactory.Builder trackerSetBuilder = SetFactory.builder(1, 0);
        trackerSetBuilder.individualProviders.add(this.wrappedTrackerProvider);
        this.trackerSetProvider = new SetFactory<>(trackerSetBuilder.individualProviders, trackerSetBuilder.collectionProviders);

        this.trackerFanOutProvider = DoubleCheck.provider(new TrackerSetFactory(this.trackerSetProvider));
        // The same unchecked double cast exposes the cached fan-out as the tracker provider that
        // subcomponents use.
        this.trackerProvider = (Provider<Tracker>) (Provider) this.trackerFanOutProvider;

        new ActivitySubcomponentBuilderFactory(this);
    }

}
