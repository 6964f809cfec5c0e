/*
 * Default card factory that turns the base class's per-call inputs into a
 * SelectableDocGridAdapter. The constructor hands the context, clock and thumbnail dimension
 * provider to CardFactory and keeps the remaining collaborators. createCard then combines those
 * collaborators with the fragment, cursor spec, listener and callbacks of each request. It builds
 * a selection view state whose rendering is split between a title color renderer and a checkmark
 * visibility renderer.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.libraries.docs.images.Dimension;

import javax.inject.Inject;

/**
 * Card factory used when no arrangement-specific factory is registered.
 */
public final class DocGridCardFactory extends CardFactory {

  /**
   * Kept apart from the base class's private context so that createCard can pass it to the adapter
   * and to the view state factory.
   */
  private Context context;
  private DocEntryHighlighter highlighter;
  private DocListEntrySyncState syncState;
  private EntryListItemFactory entryStore;
  private SelectionItemProvider sortHelper;
  private SelectionViewState.ViewHolder.ItemDependencies selectionStateBuilder;
  private FeatureChecker entryMenuProvider;
  private ThumbnailImageHolder.ThumbnailViewCreator sortListener;
  private SelectionViewStateFactory cardPresenter;

  private CachingEntryStore blobManager;
  private ResourcesDeps headerProvider;
  private DelayedCallbackScheduler footerProvider;
  private FolderColorResolver featureChecker;

  @Inject
  public DocGridCardFactory(
      Context context,
      Clock clock,
      DocListFilterProvider dimensionFactory,
      UnifiedActionsHandler presenter,
      DocListEntrySyncState syncState,
      EntryListItemFactory entryStore,
      SelectionItemProvider sortHelper,
      SelectionViewState.ViewHolder.ItemDependencies selectionStateBuilder,
      FeatureChecker entryMenuProvider,
      SelectionViewStateFactory cardPresenter,
      ThumbnailImageHolder.ThumbnailViewCreator sortListener,
      FolderColorResolver featureChecker,
      DocEntryHighlighter highlighter,
      CachingEntryStore blobManager,
      ResourcesDeps headerListProvider,
      DelayedCallbackScheduler footerListProvider) {
    // The base needs the context, clock and dimension provider before createViewDelegate can
    // compute the formatter and thumbnail size that it passes into createCard.
    super(context, clock, dimensionFactory, presenter);
    this.context = context;
    this.syncState = syncState;
    this.entryStore = entryStore;
    this.sortHelper = sortHelper;
    this.selectionStateBuilder = selectionStateBuilder;
    this.entryMenuProvider = entryMenuProvider;
    this.cardPresenter = cardPresenter;
    this.sortListener = sortListener;
    this.featureChecker = featureChecker;
    this.highlighter = highlighter;
    this.blobManager = blobManager;
    this.headerProvider = headerListProvider;
    this.footerProvider = footerListProvider;
  }

  /**
   * Reached through CardFactory.createViewDelegate, which supplies a fresh relativeDateFormatter
   * and thumbnailDimension for each call.
   */
  @Override
  protected final ItemViewFactory createCard(
      Fragment fragment,
      DocListCursorSpec cursorSpec,
      ItemActionListener itemActionListener,
      ItemActionCallbacks.ItemActionCallbacksHolder callbacksHolder,
      RelativeDateFormatter relativeDateFormatter,
      Dimension thumbnailDimension,
      int layoutResourceId) {
    // Each call creates a new adapter and a new selection view state, built for this request's
    // item action listener and callbacks holder. The same callbacks holder is also passed to the
    // adapter itself.
    return new SelectableDocGridAdapter(
        context,
        fragment,
        syncState,
        entryStore,
        sortHelper,
        relativeDateFormatter,
        selectionStateBuilder,
        2130968746,
        entryMenuProvider,
        cursorSpec,
        sortListener,
        thumbnailDimension,
        itemActionListener,
        cardPresenter.createViewState(
            itemActionListener,
            SelectionViewState.defaultListener,
            new CompositeSelectionViewListener(
                new SelectionViewState.ViewStateRenderer[] {
                  new TitleColorRenderer(),
                  new SelectionCheckmarkVisibility()
                }),
            context,
            callbacksHolder),
        highlighter,
        blobManager,
        callbacksHolder,
        featureChecker);
  }

}
