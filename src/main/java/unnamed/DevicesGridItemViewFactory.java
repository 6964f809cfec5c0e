/*
 * Builds and binds the tiles of the devices grid. findOrCreateViewHolder either reuses a recycled
 * tile whose tag holds a DocGridEntryViewHolder, or inflates a new frame, fills its container with
 * the item layout and tags it. getRowView moves the cursor to a row and fills that holder with the
 * entry's name, a tint chosen from its sharing state, and its spec, position and callbacks. Rows
 * that cannot be read, and every getView call, yield a reset, invisible tile. The fetch, release
 * and availability hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.doclist.view.DocGridEntryFrameLayout;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.libraries.docs.color.Color;

/**
 * A factory responsible for creating and binding grid item views in a docgrid item view.
 */
public final class DevicesGridItemViewFactory implements ItemViewFactory {
  private CachingEntryStore entryCallbacks;
  private ItemActionCallbacks.ItemActionCallbacksHolder actionHandlerProvider;
  private FolderColorResolver preferenceSource;
  private ItemActionListener itemActionHandler;
  private LayoutInflater layoutInflater;
  private int layoutResId;
  private FeatureChecker prefs;
  private Context context;

  /**
   * The store, inflater and action listener are required and fail fast with NullPointerException.
   * The context, feature checker, callbacks holder and color resolver are stored without checks.
   */
  public DevicesGridItemViewFactory(Context context, FeatureChecker prefs,
      CachingEntryStore entryCallbacks, LayoutInflater layoutInflater,
      ItemActionCallbacks.ItemActionCallbacksHolder actionHandlerProvider,
      ItemActionListener itemActionHandler, int layoutResId,
      FolderColorResolver preferenceSource) {
    this.context = context;
    this.prefs = prefs;
    if (entryCallbacks == null) {
      throw new NullPointerException();
    }
    this.entryCallbacks = entryCallbacks;
    if (layoutInflater == null) {
      throw new NullPointerException();
    }
    this.layoutInflater = layoutInflater;
    this.actionHandlerProvider = actionHandlerProvider;
    if (itemActionHandler == null) {
      throw new NullPointerException();
    }
    this.itemActionHandler = itemActionHandler;
    this.layoutResId = layoutResId;
    this.preferenceSource = preferenceSource;
  }

  /**
   * Returns a tile view holder from the recycled view.  If the recycleView is not usable,
   * create a new one.
   * @param recycledView A convert view that, if possible, be reused.
   * @param parent The parent view group that can be used for layout inflation.
   * @return The {@link DocGridEntryViewHolder} to use.
   */
  private final DocGridEntryViewHolder findOrCreateViewHolder(
      View recycledView, ViewGroup parent) {
    DocGridEntryViewHolder docViewHolder;
    // Reuse needs both the frame type and the holder tag. A view of another type, or one never
    // tagged by this method, is replaced by a newly inflated tile.
    if (!(recycledView instanceof DocGridEntryFrameLayout)
        || !(recycledView.getTag() instanceof DocGridEntryViewHolder)) {
      DocGridEntryFrameLayout resultView =
          (DocGridEntryFrameLayout) this.layoutInflater.inflate(2130968744, parent, false);

      // The item layout is inflated into the tile's content container.
      ViewGroup viewGroup = (ViewGroup) ((FrameLayout) resultView).findViewById(2131690060);
      if (viewGroup == null) {
        throw new NullPointerException();
      }
      // Because the container is passed as root, the item layout's views join the tile before the
      // holder looks up its child views.
      this.layoutInflater.inflate(this.layoutResId, viewGroup);

      docViewHolder = new DocGridEntryViewHolder(resultView, entryCallbacks);

      // The tag is what lets a later call recognize and reuse this view. Listeners are bound only
      // once, when the holder is created.
      resultView.setTag(docViewHolder);
      docViewHolder.bindListeners(prefs, itemActionHandler);
    } else {
      docViewHolder = (DocGridEntryViewHolder) recycledView.getTag();
    }
    return docViewHolder;
  }

  @Override
  public final View getRowView(
      boolean isVisible, FullEntryCursor cursor,
      int position, int loadingStatusFlags, View convertView, ViewGroup parent) {
    // When the row cannot be reached, the method returns a reset tile instead of propagating the
    // exception, so the row shows as blank rather than breaking the list.
    try {
      if (false) {
        throw (EntryAccessor.EntryUnavailableException) null;
      }
      cursor.moveToPosition(position);
    } catch (EntryAccessor.EntryUnavailableException e) {
      DocGridEntryViewHolder docViewHolder = findOrCreateViewHolder(
          convertView, parent);
      docViewHolder.reset();
      return docViewHolder.itemView;
    }
    // The sharing state picks a color spec, with the default color as the fallback. Its resource
    // id is turned into a color int, and that int later becomes a lighting filter on the
    // thumbnail.
    int resolveColor = ContextCompat.getColor(this.context,
        this.preferenceSource.resolveColor(cursor.getSharing(), Color.DEFAULT).colorResId);
    DocGridEntryViewHolder docViewHolder2 = findOrCreateViewHolder(
        convertView, parent);
    String fileName = cursor.getFileName();
    docViewHolder2.title.setText(fileName);
    docViewHolder2.thumbnail.setColorFilter(ColorSpec.lightingFilter(resolveColor));
    // Visibility is set back explicitly because a reused holder may have been hidden by reset.
    docViewHolder2.thumbnail.setVisibility(View.VISIBLE);
    docViewHolder2.itemView.setVisibility(View.VISIBLE);
    docViewHolder2.selectionOverlay.setVisibility(View.VISIBLE);

    EntrySpec entrySpec = cursor.getEntrySpec();

    ItemActionCallbacks itemActionCallbacks = this.actionHandlerProvider.defaultCallbacks;

    // The spec, position and default callbacks are overwritten on every bind, so a recycled holder
    // never keeps the previous row's values.
    docViewHolder2.entrySpec = entrySpec;

    docViewHolder2.cachedPosition = position;

    docViewHolder2.contentState = itemActionCallbacks;

    return docViewHolder2.itemView;
  }

  @Override
  public final void release() {}

  @Override
  public final void releaseView(View view) {}

  @Override
  public final void setAvailabilityPolicy(AvailabilityPolicy availabilityPolicy) {}

  @Override
  public final FetchSpec getFetchSpec(FullEntryCursor itemCursor, int relativePosition) {
    return null;
  }

  /**
   * Always returns a blank tile, because the holder is reset: the title is empty and the views are
   * invisible.
   */
  @Override
  public final View getView(boolean isVisible, View convertView, ViewGroup parent) {
    DocGridEntryViewHolder docViewHolder = findOrCreateViewHolder(convertView, parent);
    docViewHolder.reset();
    return docViewHolder.itemView;
  }
}
