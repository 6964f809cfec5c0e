/*
 * Grid adapter that creates or reuses view holders for document entries. The constructor passes
 * most arguments to DocEntryAdapter and keeps the rest. createViewHolder reuses a row already
 * tagged with a SelectableDocGridViewHolder, cancelling its thumbnail controller. Otherwise it
 * inflates a frame, nests the configured item layout inside, then creates, registers and tags a
 * new holder and binds its listeners. The fragment becomes the context-menu listener only when
 * long presses are handled neither by the selection flags nor by the long-click feature.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.doclist.view.DocGridEntryFrameLayout;
import com.google.android.libraries.docs.images.Dimension;

public final class SelectableDocGridAdapter extends DocEntryAdapter<SelectableDocGridViewHolder> {
  private LayoutInflater inflater;
  private Fragment fragment;
  private SelectionViewState.ViewHolder.ItemDependencies selectionState2;
  /**
   * Layout resource inflated into each new frame's R.id.content container.
   */
  private int layoutRes;
  private FeatureChecker featureProvider;
  /**
   * True only when both featureEnabled and enabled were set on the SelectionItemProvider at
   * construction. It is read later to decide whether the fragment supplies the context menu.
   */
  private boolean showContextActions;
  private ItemActionListener itemState;
  private CachingEntryStore cardListener2;

  public SelectableDocGridAdapter(Context context, Fragment fragment, DocListEntrySyncState syncState, EntryListItemFactory snippetRenderer, SelectionItemProvider sessionHelper, RelativeDateFormatter dateFormatter, SelectionViewState.ViewHolder.ItemDependencies selectionState, int layoutRes, FeatureChecker featureProvider, DocListCursorSpec config, ThumbnailImageHolder.ThumbnailViewCreator thumbnailController, Dimension thumbnailDimension, ItemActionListener itemState, SelectionViewState selectionViewState, DocEntryHighlighter highlighter, CachingEntryStore uiManager, ItemActionCallbacks.ItemActionCallbacksHolder entryActionListener, FolderColorResolver folderColorResolver) {
    super(context, syncState, snippetRenderer, dateFormatter, config, thumbnailController, thumbnailDimension, selectionViewState, highlighter, entryActionListener, folderColorResolver);
    this.fragment = fragment;
    this.inflater = LayoutInflater.from(context);
    // Rejects a null selection state up front, since every new holder receives it.
    if (selectionState == null) {
      throw new NullPointerException();
    }
    this.selectionState2 = selectionState;
    this.layoutRes = layoutRes;
    this.featureProvider = featureProvider;
    this.showContextActions = sessionHelper.featureEnabled && sessionHelper.enabled;
    this.itemState = itemState;
    this.cardListener2 = uiManager;
  }

  @Override
  public final DocThumbnailViewHolder createViewHolder(View row, ViewGroup parent, boolean z) {
    SelectableDocGridViewHolder selectableDocGridViewHolder;
    // The boolean must be false; true throws IllegalArgumentException before any view work.
    if (!(!z)) {
      throw new IllegalArgumentException();
    }
    // A row counts as recycled only if it is a DocGridEntryFrameLayout tagged with a holder of
    // this class. Any other view, including null, leads to a fresh inflation.
    boolean recycledRow = (row instanceof DocGridEntryFrameLayout) && (row.getTag() instanceof SelectableDocGridViewHolder);
    if (recycledRow) {
      selectableDocGridViewHolder = (SelectableDocGridViewHolder) ((DocGridEntryFrameLayout) row).getTag();
      selectableDocGridViewHolder.thumbnailController.cancel();
    } else {
      DocGridEntryFrameLayout inflate = (DocGridEntryFrameLayout) this.inflater.inflate(R.layout.doc_grid_thumbnail_only_frame, parent, false);
      // Because the root passed in is non-null, the two-argument inflate attaches the item layout
      // inside the content container.
      this.inflater.inflate(this.layoutRes, (ViewGroup) inflate.findViewById(R.id.content));
      selectableDocGridViewHolder = new SelectableDocGridViewHolder(this.sortListener, inflate, this.selectionState2, this.thumbnailDimension, this.cardListener2);
      this.activeViewHolders.add(selectableDocGridViewHolder);
      // The tag set here is what lets a later call recognise this frame as recycled.
      inflate.setTag(selectableDocGridViewHolder);
      selectableDocGridViewHolder.bindListeners(this.featureProvider, this.itemState);
      boolean longPressHandled = this.showContextActions || this.featureProvider.isEnabled(CommonFeature.LONG_CLICK_FOR_MORE_ACTIONS);
      if (!longPressHandled) {
        inflate.setOnCreateContextMenuListener(this.fragment);
      }
    }
    return selectableDocGridViewHolder;
  }
}
