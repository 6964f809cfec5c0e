/*
 * Dagger factory that produces a new DocGridPresenterArgs on each get call. It reads one value
 * from each of its ten providers and passes them to the constructor in parameter order. It then
 * lets the members injector fill the field-injected entryConfigs set before returning the
 * instance.
 */
package unnamed;

import com.google.android.apps.docs.doclist.gridview.DocGridAdapter;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DocGridPresenterArgs_Factory implements Factory {
    /**
     * Fills fields the constructor does not take. It must run after construction and before the
     * instance is handed out.
     */
    private MembersInjector<DocGridListPresenter.DocGridPresenterArgs> membersInjector;
    private Provider<FolderDropController> folderDropController;
    private Provider<SectionedAdapter> sectionedAdapter;
    private Provider<DocGridAdapter.Args> gridArgs;
    private Provider<EntryRepository<EntrySpec>> entryRepository;
    private Provider<FeatureChecker> featureChecker;
    private Provider<DocGridSectionAdapter.AdapterParams> entryConfig;
    private Provider<DocListEmptyViewAdapter> emptyViewAdapter;
    private Provider<SyncStateRecorder> syncStateRecorder;
    private Provider<SectionIndexerProvider> sectionIndexerProvider;
    private Provider<TrashActionHandler> actionsDelegate;

    /**
     * Providers are only stored here; none is queried until get is called.
     */
    public DocGridPresenterArgs_Factory(MembersInjector<DocGridListPresenter.DocGridPresenterArgs> membersInjector, Provider<FolderDropController> provider2, Provider<SectionedAdapter> provider22, Provider<DocGridAdapter.Args> provider23, Provider<EntryRepository<EntrySpec>> provider24, Provider<FeatureChecker> provider25, Provider<DocGridSectionAdapter.AdapterParams> provider26, Provider<DocListEmptyViewAdapter> provider27, Provider<SyncStateRecorder> provider28, Provider<SectionIndexerProvider> provider29, Provider<TrashActionHandler> provider210) {
        this.membersInjector = membersInjector;
        this.folderDropController = provider2;
        this.sectionedAdapter = provider22;
        this.gridArgs = provider23;
        this.entryRepository = provider24;
        this.featureChecker = provider25;
        this.entryConfig = provider26;
        this.emptyViewAdapter = provider27;
        this.syncStateRecorder = provider28;
        this.sectionIndexerProvider = provider29;
        this.actionsDelegate = provider210;
    }

    @Override
    public final Object get() {
        MembersInjector membersInjector = this.membersInjector;
        // Each provider is asked once per get call. A null featureChecker, entryRepository,
        // gridArgs or entryConfig value makes the constructor throw NullPointerException.
        DocGridListPresenter.DocGridPresenterArgs docGridPresenterArgs = new DocGridListPresenter.DocGridPresenterArgs(this.folderDropController.get(), this.sectionedAdapter.get(), this.gridArgs.get(), this.entryRepository.get(), this.featureChecker.get(), this.entryConfig.get(), this.emptyViewAdapter.get(), this.syncStateRecorder.get(), this.sectionIndexerProvider.get(), this.actionsDelegate.get());
        // Without this step the returned object's entryConfigs field would still be null.
        membersInjector.injectMembers(docGridPresenterArgs);
        return docGridPresenterArgs;
    }
}
