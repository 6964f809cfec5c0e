/*
 * Builds grid cards for the photos arrangement. The injected constructor hands the context, clock,
 * filter provider and actions handler to CardFactory and keeps the rest, which every card it makes
 * then shares. Each createCard call combines those shared objects with the per-call fragment,
 * cursor spec, listeners and date formatter, and builds a fresh selection view state for that card
 * through selectionHelper. getArrangementMode reports PHOTOS_GRID, the same mode that
 * PhotosFilterFactory pairs with its photos entry filter.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.libraries.docs.images.Dimension;

import javax.inject.Inject;

/**
 * Card factory for the photos grid arrangement. Each created card is a SelectableDocGridAdapter using the
 * photos grid item layout, with square thumbnails sized from the card width.
 */
public final class PhotosGridDocList extends CardFactory implements CardArrangement {

    /**
     * All fields are final and set once in the constructor, so one instance can serve any number
     * of createCard calls.
     */
    private final FolderColorResolver imageLoader;
    private final Context context;
    private final DocListEntrySyncState syncState;
    private final EntryListItemFactory entryProvider;
    private final SelectionItemProvider itemSelector;
    private final SelectionViewState.ViewHolder.ItemDependencies selectionState;
    private final FeatureChecker featureChecker;
    private final SelectionViewStateFactory selectionHelper;
    private final ThumbnailImageHolder.ThumbnailViewCreator previewFactory;
    private final DocEntryHighlighter highlighter;
    private final CachingEntryStore thumbnailLoader;

    @Inject
    public PhotosGridDocList(
            Context context,
            Clock clock,
            DocListFilterProvider filterProvider,
            UnifiedActionsHandler actionsHandler,
            DocListEntrySyncState syncState,
            EntryListItemFactory entryProvider,
            SelectionItemProvider itemSelector,
            SelectionViewState.ViewHolder.ItemDependencies selectionState,
            FeatureChecker featureChecker,
            SelectionViewStateFactory selectionHelper,
            ThumbnailImageHolder.ThumbnailViewCreator previewFactory,
            DocEntryHighlighter highlighter,
            CachingEntryStore thumbnailLoader,
            FolderColorResolver imageLoader) {
        super(context, clock, filterProvider, actionsHandler);
        // The context is kept as well as passed up, since createCard needs it both for the adapter
        // and for the selection view state.
        this.context = context;
        this.syncState = syncState;
        this.entryProvider = entryProvider;
        this.itemSelector = itemSelector;
        this.selectionState = selectionState;
        this.featureChecker = featureChecker;
        this.selectionHelper = selectionHelper;
        this.previewFactory = previewFactory;
        this.highlighter = highlighter;
        this.thumbnailLoader = thumbnailLoader;
        this.imageLoader = imageLoader;
    }

    /**
     * Every call returns a new adapter. The same itemActionListener and itemActionCallbacks
     * objects go both to the adapter and to the selection view state built for it.
     */
    @Override
    protected final ItemViewFactory createCard(Fragment fragment, DocListCursorSpec spec,
            ItemActionListener itemActionListener, ItemActionCallbacks.ItemActionCallbacksHolder itemActionCallbacks,
            RelativeDateFormatter relativeDateFormatterDeprecated, Dimension cardDimension,
            int origin) {
        // Make the image a square with the width of the card as the side.
        Dimension imageDimension = new Dimension(cardDimension.width, cardDimension.width);
        // The argument order must match the SelectableDocGridAdapter constructor. Several parameters share
        // types, so a swap can compile without error and still wire the wrong object.
        return new SelectableDocGridAdapter(
                context,
                fragment,
                syncState,
                entryProvider,
                itemSelector,
                relativeDateFormatterDeprecated,
                selectionState,
                R.layout.photos_doclist_grid_item,
                featureChecker,
                spec,
                previewFactory,
                imageDimension,
                itemActionListener,
                selectionHelper.createViewState(
                        itemActionListener,
                        SelectionViewState.defaultListener,
                        SelectionViewState.defaultRenderer,
                        context,
                        itemActionCallbacks),
                highlighter,
                thumbnailLoader,
                itemActionCallbacks,
                imageLoader);
    }

    /**
     * Returns the constant PHOTOS_GRID whatever was passed to the constructor.
     */
    @Override
    public final ArrangementMode getArrangementMode() {
        return ArrangementMode.PHOTOS_GRID;
    }
}
