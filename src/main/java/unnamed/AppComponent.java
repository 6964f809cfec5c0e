package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

/**
 * Root component. Field assignments in the constructor follow dependency order, so each provider
 * exists before the factories that use it are built.
 */
@Injectable
public final class AppComponent {
    public Provider2<Tracker> trackerProvider;
    private Provider2<Context> contextProvider;
    private Provider2<ClientMode> clientModeProvider;
    private Provider2<FlagsFileReader> flagsFileReaderProvider;
    private Provider2<SimpleFeature> simpleFeatureProvider;
    private Provider2<FlagStore> flagStoreProvider;
    private Provider2<Integer> dimensionProvider;
    private Provider2<Map<Tracker.TrackerSessionType, Integer>> sessionDimensionsProvider;
    private Provider2<Set<ExecutorHolder>> executorHolderSetProvider;
    private Provider2<Settings5> settingsProvider;
    private Provider2<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider2<SyncAccountTracker> nonNullSyncAccountTrackerProvider;
    private Provider2<ImpressionsTracker> impressionsTrackerProvider;
    private Provider2<Tracker> wrappedTrackerProvider;
    private Provider2<Set<Tracker>> trackerSetProvider;
    private Provider2<TrackerFanOut> trackerFanOutProvider;

    AppComponent(ComponentBuilder builder) {
        this.contextProvider = DoubleCheck.a(new ApplicationContextFactory(builder.applicationModule));
        this.clientModeProvider = DoubleCheck.a(ClientModeFactory.INSTANCE);

        this.flagsFileReaderProvider = DoubleCheck.a(FlagParserFactory.INSTANCE);
        this.simpleFeatureProvider = DoubleCheck.a(LoggerConfigFactory.INSTANCE);
        // ClientFlagsFactory needs the context, client mode, flags reader and feature providers,
        // so all four must be assigned first.
        this.flagStoreProvider = DoubleCheck.a(
                new ClientFlagsFactory(this.contextProvider, this.clientModeProvider, this.flagsFileReaderProvider,
                        simpleFeatureProvider));

        this.dimensionProvider = DoubleCheck.a(AnalyticsConstantFactory.INSTANCE);

        this.sessionDimensionsProvider = DoubleCheck.a(new SessionTypeMapFactory());
        // Set builder sized for zero individual providers and one collection provider.
        SetFactory.Builder executorHolderSetBuilder = SetFactory.a(0, 1);
        // The single contribution is a collection provider, so it goes into b rather than a.
        executorHolderSetBuilder.b.add(EmptySetProvider.INSTANCE);
        // Not wrapped in DoubleCheck, so the set is rebuilt each time it is requested.
        this.executorHolderSetProvider = new SetFactory<>(executorHolderSetBuilder.a, executorHolderSetBuilder.b);
        this.settingsProvider = DoubleCheck.a(ModeConfigFactory.INSTANCE);

        this.syncAccountTrackerProvider = DoubleCheck.a(new SyncAccountTrackerFactory(this.contextProvider));
        // Builds on the sync account tracker provider and is memoised separately.
        this.nonNullSyncAccountTrackerProvider =
                DoubleCheck.a(new NonNullSyncAccountTrackerFactory(this.syncAccountTrackerProvider));

        // ImpressionsTracker takes seven providers. All of them must be assigned before this line.
        this.impressionsTrackerProvider = DoubleCheck.a(
                new ImpressionsTrackerFactory(this.flagStoreProvider, this.contextProvider, this.dimensionProvider,
                        this.sessionDimensionsProvider, this.executorHolderSetProvider, this.settingsProvider,
                        this.nonNullSyncAccountTrackerProvider));

        // Unchecked double cast that exposes the impressions tracker as a plain Tracker. It is
        // still the same memoised provider instance.
        this.wrappedTrackerProvider = (Provider2<Tracker>) (Provider2) this.impressionsTrackerProvider;

        // Set builder sized for one individual provider and no collection providers. Here the
        // impressions tracker is the only member of the tracker set.
        SetFactory.Builder trackerSetBuilder = SetFactory.a(1, 0);
        trackerSetBuilder.a.add(this.wrappedTrackerProvider);
        this.trackerSetProvider = new SetFactory<>(trackerSetBuilder.a, trackerSetBuilder.b);

        // The public trackerProvider is the fan-out over the tracker set. It must be assigned
        // before any ActivitySubcomponent is created.
        this.trackerFanOutProvider = DoubleCheck.a(new TrackerSetFactory(this.trackerSetProvider));
        this.trackerProvider = (Provider2<Tracker>) (Provider2) this.trackerFanOutProvider;

        // The factory is created and then discarded. Nothing keeps a reference to it.
        new SubcomponentBuilderFactory2(this);
    }

}
