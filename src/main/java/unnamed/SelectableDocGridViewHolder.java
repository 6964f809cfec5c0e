/*
 * Grid view holder that passes an empty immutable list to DocThumbnailViewHolder and fixes its
 * thumbnail frame to a square aspect ratio. Selection is shown by toggling the item's visibility
 * and clickability, while the thumbnail highlight is always cleared.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.libraries.docs.images.Dimension;

import java.util.Collection;

public final class SelectableDocGridViewHolder extends DocThumbnailViewHolder {
  public SelectableDocGridViewHolder(ThumbnailImageHolder.ThumbnailViewCreator thumbnailController, View itemView, SelectionViewState.ViewHolder.ItemDependencies stableIdExtractor, Dimension thumbnailDimension, CachingEntryStore requestListener) {
    super(thumbnailController, itemView, (Collection) RegularImmutableList.EMPTY, stableIdExtractor, thumbnailDimension, requestListener);
    this.thumbnailFrame.setAspectRatio(1.0f);
  }

  @Override
  public final void setSelected(boolean isSelected) {
    // For example, setSelected(false) hides the item but keeps its layout space, and makes it
    // unclickable.
    this.itemView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    this.itemView.setClickable(isSelected);
    this.thumbnailController.setHighlighted(false);
  }
}
