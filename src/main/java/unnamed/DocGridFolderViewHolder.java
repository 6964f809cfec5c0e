package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.view.FixedSizeTextView;
import com.google.android.libraries.docs.images.Dimension;

import java.util.Collection;

/**
 * Holder of a folder cell in the doc grid: the folder's icon (tinted with its color), its title,
 * the number of people it is shared with and a shared badge, over the thumbnail holder's
 * selection overlay. DocGridFolderViewBinder creates and binds it.
 */
public final class DocGridFolderViewHolder extends DocThumbnailViewHolder {
  public final FixedSizeTextView titleView;
  public final ImageView iconView;
  /** Shows how many people the folder is shared with; may be missing from the layout. */
  private final TextView countView;
  /** The shared badge; may be missing from the layout. */
  private final View sharedBadgeView;
  /** Opens the priority docs menu of the cell. */
  public final ResourcesDeps priorityDocsMenuOpener;
  /** Reports the priority docs events of the cell. */
  public final DelayedCallbackScheduler priorityDocsTracker;
  /** Set by the binder on cells that show folders. */
  public boolean isFolder;
  /** Whether the row's entry is a video (the list binder sets it). */
  public boolean isVideo;

  public DocGridFolderViewHolder(ThumbnailImageHolder.ThumbnailViewCreator thumbnailViewCreator,
      Dimension thumbnailSize, View view, Collection<View> additionalViews,
      SelectionViewState.ViewHolder.ItemDependencies selectionDependencies,
      EntryRepository<EntrySpec> repository, ResourcesDeps priorityDocsMenuOpener,
      DelayedCallbackScheduler priorityDocsTracker) {
    super(thumbnailViewCreator, view, additionalViews, selectionDependencies, thumbnailSize,
        repository);
    this.titleView = (FixedSizeTextView) view.findViewById(R.id.title);
    this.iconView = (ImageView) view.findViewById(R.id.mime_type_icon);
    this.countView = (TextView) view.findViewById(R.id.count);
    this.sharedBadgeView = view.findViewById(R.id.badge);
    this.priorityDocsMenuOpener = priorityDocsMenuOpener;
    this.priorityDocsTracker = priorityDocsTracker;
    // The cell with the icon, the title and the more-actions button (cell_icon, where the selection
    // renderers find the title) takes the long press that selects, and with it a tap: a tap on it
    // opens the entry as a tap on the card does.
    this.selectionState.iconView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View cell) {
        itemView.performClick();
      }
    });
  }

  /** Whether the cell takes clicks and long clicks. */
  public final void setSelectable(boolean selectable) {
    this.itemView.setClickable(selectable);
    this.itemView.setLongClickable(selectable);
  }

  /**
   * Shows the selection overlay while the list is in selection mode. The overlay is shown or
   * hidden at once; {@code animate} is not used by this cell.
   */
  public final void setSelectionMode(boolean selectionMode, boolean animate) {
    updateVisibility(this.itemView.isSelected(), selectionMode);
  }

  /**
   * Shows the number of people the folder is shared with (hidden when none) and the shared badge
   * when it is shared.
   */
  public final void setCountAndShared(int count, boolean shared) {
    if (this.countView != null) {
      this.countView.setText(count > 0 ? String.valueOf(count) : "");
      this.countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
    if (this.sharedBadgeView != null) {
      this.sharedBadgeView.setVisibility(shared ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public final void setSelected(boolean selected) {
    this.itemView.setSelected(selected);
  }
}
