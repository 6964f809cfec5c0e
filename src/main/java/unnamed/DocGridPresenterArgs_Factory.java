package unnamed;

import com.google.android.apps.docs.doclist.gridview.DocGridAdapter;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds presenter args by resolving every provider, then injecting the remaining members.
 */
public final class DocGridPresenterArgs_Factory implements Factory {
    private MembersInjector<DocGridListPresenter.DocGridPresenterArgs> membersInjector;
    private Provider2<FolderDropController> folderDropController;
    private Provider2<SectionedAdapter> sectionedAdapter;
    private Provider2<DocGridAdapter.Args> gridArgs;
    private Provider2<EntryRepository<EntrySpec>> entryRepository;
    private Provider2<FeatureChecker> featureChecker;
    private Provider2<EntryItemViewModel.EntryItemConfig> entryConfig;
    private Provider2<DocListEmptyViewAdapter> emptyViewAdapter;
    private Provider2<SyncStateRecorder> syncStateRecorder;
    private Provider2<SectionIndexerProvider> sectionIndexerProvider;
    private Provider2<ActionsDelegate> actionsDelegate;

    public DocGridPresenterArgs_Factory(MembersInjector<DocGridListPresenter.DocGridPresenterArgs> membersInjector, Provider2<FolderDropController> provider2, Provider2<SectionedAdapter> provider22, Provider2<DocGridAdapter.Args> provider23, Provider2<EntryRepository<EntrySpec>> provider24, Provider2<FeatureChecker> provider25, Provider2<EntryItemViewModel.EntryItemConfig> provider26, Provider2<DocListEmptyViewAdapter> provider27, Provider2<SyncStateRecorder> provider28, Provider2<SectionIndexerProvider> provider29, Provider2<ActionsDelegate> provider210) {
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
        // Each provider is resolved on every call, so a fresh set of dependencies is used unless a
        // provider is scoped.
        DocGridListPresenter.DocGridPresenterArgs docGridPresenterArgs = new DocGridListPresenter.DocGridPresenterArgs(this.folderDropController.get(), this.sectionedAdapter.get(), this.gridArgs.get(), this.entryRepository.get(), this.featureChecker.get(), this.entryConfig.get(), this.emptyViewAdapter.get(), this.syncStateRecorder.get(), this.sectionIndexerProvider.get(), this.actionsDelegate.get());
        // Members must be injected before returning, or entry configs would still be null.
        membersInjector.injectMembers(docGridPresenterArgs);
        return docGridPresenterArgs;
    }
}
