/*
 * Dagger module that declares two feature switches, contributes elements to listener and feature
 * sets, re-exposes several injected objects unchanged, and picks between alternative
 * implementations. The selection methods take Lazy wrappers, so no candidate is built until
 * ShinyContentMigrator.selectProvider, or the Optional check for entry creators, settles on one.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.network.OnlineEntryCreator;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.DocEntryParserHelper;

import dagger.Lazy;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;
import dagger.multibindings.IntoSet;

import java.util.HashSet;
import java.util.Set;

public final class GenoaModule {
    /**
     * Both features are built once, at class initialization, and their factories hand out these
     * same objects on every call.
     */
    public static final SimpleFeature METADATA_SYNC_RELEASE = FeatureConditions.dailyOrFlagged("genoa.metadata_sync_release");
    public static final SimpleFeature ADDITIONAL_FULL_SYNC = FeatureConditions.flagOrExperimental("genoa.additional_full_sync");

    public interface GenoaMarker {
    }

    @Provides
    @ElementsIntoSet
    static Set<EntriesSyncer.Listener> provideSyncListeners() {
        return new HashSet();
    }

    @Provides
    @ElementsIntoSet
    static Set<OperationListener> provideDocParserTypes() {
        return DocEntryParserHelper.getOperationListeners();
    }

    @Provides
    static SourceHolder provideSourceHolder(Lazy<ShinyContentMigrator> migratorLazy,
            Lazy<SourceHolder> sourceHolderLazy, Optional<Lazy<SourceHolder>> optionalSourceHolderLazy) {
        // selectProvider receives the optional override before the default, the reverse of this
        // method's parameter order.
        return ShinyContentMigrator.selectProvider(migratorLazy, optionalSourceHolderLazy, sourceHolderLazy);
    }

    @Provides
    protected static DocListFeedTaskFactory provideDocListFeedTaskFactory(Lazy<ShinyContentMigrator> migratorLazy,
            Lazy<DocListFeedTaskFactory> taskFactoryLazy,
            Optional<Lazy<DocListFeedTaskFactory>> optionalTaskFactoryLazy) {
        return ShinyContentMigrator.selectProvider(migratorLazy, optionalTaskFactoryLazy,
                taskFactoryLazy);
    }

    @Provides
    @IntoSet
    static SimpleFeature provideGenoaSyncFeature() {
        return CommonFeature.GENOA_SYNC;
    }

    @Provides
    @IntoSet
    static SimpleFeature provideGenoaSupportFeature() {
        return CommonFeature.GENOA_SUPPORT;
    }

    /**
     * Pass-through: returns the injected SessionFactory unchanged, as provideEntrySaver and
     * provideDriveFileOperations do for their types.
     */
    @Provides
    protected static EntriesSyncManager.SessionFactory provideSearchPresenter(
            EntriesSyncManager.SessionFactory searchPresenterProvider) {
        return searchPresenterProvider;
    }

    @Provides
    protected static EntrySaver provideEntrySaver(EntrySaver entrySaver) {
        return entrySaver;
    }

    // Prefers the second creator when one is bound.
    @Provides
    protected static OnlineEntryCreator provideOnlineEntryCreator(Optional<OnlineEntryCreator> normalCreatorProvider,
            Optional<OnlineEntryCreator> saveAsCopyCreatorProvider) {
        // PreferredOnlineEntryCreatorFactory passes its first provider as normalCreatorProvider.
        return saveAsCopyCreatorProvider.isPresent() ? saveAsCopyCreatorProvider.get()
                : normalCreatorProvider.get();
    }

    @Provides
    protected static DriveFileOperations provideDriveFileOperations(DriveFileOperations driveFileOperations) {
        return driveFileOperations;
    }
}
