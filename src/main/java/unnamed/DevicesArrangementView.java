/*
 * Supplies the card arrangement for the devices grid. The injected constructor keeps the context
 * and three collaborators and passes the rest to CardFactory. createCard builds a
 * DevicesGridItemViewFactory from them for each card, and getArrangementMode ties the arrangement
 * to the devices grid mode.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.libraries.docs.images.Dimension;

import javax.inject.Inject;

/**
 * Card arrangement for the devices grid; creates {@link DevicesGridItemViewFactory} item views.
 */
public final class DevicesArrangementView extends CardFactory implements CardArrangement {
  private CachingEntryStore entryCallbacks;
  private FeatureChecker flagStore;
  private FolderColorResolver preferenceSource;
  private Context context;

  @Inject
  public DevicesArrangementView(Context context, Clock clock, DocListFilterProvider filterProvider,
      UnifiedActionsHandler unifiedActionsHandler,
      FeatureChecker flagStore, CachingEntryStore entryCallbacks,
      FolderColorResolver preferenceSource) {
    super(context, clock, filterProvider, unifiedActionsHandler);
    this.context = context;
    this.flagStore = flagStore;
    this.entryCallbacks = entryCallbacks;
    this.preferenceSource = preferenceSource;
  }

  /**
   * Only the action listener and the callbacks holder are used from the arguments. The item layout
   * is a fixed resource rather than layoutId, and a fresh LayoutInflater is taken from the stored
   * context.
   */
  @Override
  protected final ItemViewFactory createCard(
      Fragment unused1, DocListCursorSpec unused2,
      ItemActionListener itemActionListener, ItemActionCallbacks.ItemActionCallbacksHolder holder,
      RelativeDateFormatter unused3, Dimension unused4, int layoutId) {
    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    return new DevicesGridItemViewFactory(this.context, flagStore, entryCallbacks,
        layoutInflater, holder, itemActionListener, 2130968746,
        preferenceSource);
  }

  @Override
  public final ArrangementMode getArrangementMode() {
    return ArrangementMode.DEVICES_GRID;
  }
}
