/*
 * Defines how a doc-list row shows its selection state. ViewState derives a row's state from the
 * selection model. ViewHolder looks up and caches the row's child views and switches between two
 * sets of action views depending on selectionActive. Implementations of the interface bind an
 * item, with its kind, title, colour and description, into a holder. bind resets the background
 * and badge views of both sets before it picks the active set, and saveVisibility records the
 * current visibility of the cell text views in visibilityBackup.
 */
package com.google.android.apps.docs.doclist.selection;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ColorSpec;
import unnamed.FolderDropController;
import unnamed.ItemActionConfig;
import unnamed.ItemClickListener;
import unnamed.NoOpViewStateCallback;
import unnamed.SelectionDropTarget;
import unnamed.NoOpViewStateListener;
import unnamed.ImmutableSet;

public interface SelectionViewState {

  enum ViewState {
    HIDDEN,
    SELECTED,
    NOT_SELECTED,
    NOT_SELECTABLE;

    /**
     * Derives the state in a fixed order: the all-trashed check decides HIDDEN first, and
     * selection only matters after that.
     */
    public static ViewState getViewState(SelectionModel<EntrySpec, SelectionItem> model,
        SelectionItem selectionItem) {
      ViewState viewState;
      boolean wasSelected = model.isSelected(selectionItem);
      // Because || short-circuits, select is called only when the item is not already selected,
      // and canSelect is true only when that call returns false.
      boolean canSelect = !(wasSelected || model.select(selectionItem, true));
      // Example: if the model is all-trashed, wasSelected is false and select returns false, the
      // result is NOT_SELECTED; if select returns true instead, it is NOT_SELECTABLE; if the model
      // is not all-trashed, the result is HIDDEN whatever the selection.
      if (!model.isAllTrashed()) {
        viewState = HIDDEN;
      } else {
        viewState = wasSelected ? SELECTED : canSelect ? NOT_SELECTED : NOT_SELECTABLE;
      }
      return viewState;
    }
  }

  public interface ViewStateRenderer {
    void render(View view, ViewState viewState, boolean transition);
  }

  public interface ViewHolderListener {
    void onBind(ViewHolder holder);
  }

  public static class ViewHolder {
    /**
     * Filled by saveVisibility with one entry per view in itemViews, keyed by the view.
     */
    public final Map<View, Integer> visibilityBackup = new HashMap<View, Integer>();
    /**
     * Holds only those cell text views that exist in this layout, so it may hold fewer than four.
     */
    public final ImmutableSet<View> itemViews;

    public SelectionItem selectedItem;
    public boolean selectionActive;
    public ViewState viewState = ViewState.HIDDEN;

    /**
     * Always refers to either primaryViews or secondaryViews; bind re-chooses it from
     * selectionActive.
     */
    public ActionViews activeViews;
    private ActionViews primaryViews;
    private ActionViews secondaryViews;
    public final View dragHandleView;
    public final View actionView;
    public final View iconView;

    /**
     * Throws NullPointerException if any required id of either action set, or cell_icon, is
     * missing from the layout; dragHandleView and actionView are stored without a null check.
     */
    public ViewHolder(View itemView, int countBadgeId, int iconId) {
      primaryViews = new ActionViews(itemView,
          R.id.action_checkbox, R.id.action_name,
          countBadgeId, iconId,
          R.id.action_icon_background, R.id.action_icon_badge, R.id.action_icon_badge_count);
      // The secondary set reuses R.id.checkbox as both checkbox and thumbnail, and check_marker as
      // both icon and badge, so two fields can hold the same view.
      secondaryViews = new ActionViews(itemView,
          R.id.checkbox, R.id.name,
          R.id.checkbox, R.id.check_marker,
          R.id.check_marker_selected, R.id.check_marker, R.id.check_marker_unselected);
      activeViews = primaryViews;
      itemViews = collectViews(itemView, R.id.cell_title, R.id.cell_subtitle, R.id.cell_description,
          R.id.cell_metadata);
      dragHandleView = itemView.findViewById(R.id.drag_handle_overlay);
      actionView = itemView.findViewById(R.id.cell_action_container);
      iconView = checkNotNull(itemView.findViewById(R.id.cell_icon));
    }

    /**
     * Collects the views in the given parent with the given ids into an immutable set. Some of the
     * views are allowed to be null.
     */
    private static ImmutableSet<View> collectViews(View parent, int ... ids) {
      ImmutableSet.Builder<View> viewsBuilder = new ImmutableSet.Builder<View>();
      for (int id : ids) {
        View view = parent.findViewById(id);
        if (view != null) {
          viewsBuilder.add(view);
        }
      }
      return viewsBuilder.build();
    }

    /**
     * Bind the view holder to handle a particular item.
     *
     * @param actionConfig passed to the click listener of the action view
     * @param selectionItem to bind
     * @param position of the view holder
     */
    public void bind(ItemActionConfig actionConfig, SelectionItem selectionItem, int position) {
      // A null item throws before onUnbind runs or any view is touched.
      this.selectedItem = checkNotNull(selectionItem);

      onUnbind();

      // Hides the background, badge and optional count badge of both sets, so nothing shown for a
      // previously bound item remains on the recycled row.
      secondaryViews.background.setVisibility(View.GONE);
      secondaryViews.badge.setVisibility(View.GONE);
      if (secondaryViews.countBadge != null) {
        secondaryViews.countBadge.setVisibility(View.GONE);
      }
      primaryViews.background.setVisibility(View.GONE);
      primaryViews.badge.setVisibility(View.GONE);
      if (primaryViews.countBadge != null) {
        primaryViews.countBadge.setVisibility(View.GONE);
      }

      // In selection mode the action and drag-handle views become INVISIBLE, which keeps their
      // layout space, and the secondary set becomes active.
      if (selectionActive) {
        activeViews = secondaryViews;
        setVisibilityAll(View.INVISIBLE, actionView, dragHandleView);
      } else {
        setVisibilityAll(View.VISIBLE, actionView, dragHandleView);
        activeViews = primaryViews;
      }

      // Creates a new listener on each bind, so clicks report the item and position of the latest
      // binding.
      ItemClickListener actionViewClickListener =
          new ItemClickListener(selectionItem, actionConfig, position);
      actionView.setOnClickListener(actionViewClickListener);
    }

    public void onUnbind() {
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onSelectionChanged(boolean selectable) {
    }

    public void onRecycle() {
    }

    public final void saveVisibility() {
      // Clearing first keeps the backup limited to the current snapshot.
      visibilityBackup.clear();
      for (View view : itemViews) {
        int oldValue = view.getVisibility();
        visibilityBackup.put(view, oldValue);
      }
    }

    /**
     * Null views are skipped, so callers may pass optional views such as dragHandleView.
     */
    public static void setVisibilityAll(int visibility, View... views) {
      for (View view : views) {
        if (view != null) {
          view.setVisibility(visibility);
        }
      }
    }

    private static <T> T checkNotNull(T reference) {
      if (reference == null) {
        throw new NullPointerException();
      }
      return reference;
    }

    /**
     * Injected bundle of the drop-target provider and the folder-drop controller.
     */
    public static final class ItemDependencies {
      /** Makes the drop target of each item view (each needs its own). */
      public final unnamed.Provider<SelectionDropTarget> modelComponent;
      public final FolderDropController presenter;

      @Inject
      public ItemDependencies(unnamed.Provider<SelectionDropTarget> modelComponent, FolderDropController presenter) {
        this.modelComponent = modelComponent;
        this.presenter = presenter;
      }
    }

    /**
     * Every view except countBadge must exist; countBadge may be null, and it is cast to
     * ImageView, so the id must name an ImageView when present.
     */
    public static final class ActionViews {
      public final View checkbox;
      public final View title;
      public final View thumbnail;
      public final View icon;
      public final View background;
      public final View badge;
      public final ImageView countBadge;
      /** The item view these views belong to. */
      public final View rootView;
      ActionViews(View itemView, int checkboxId, int titleId, int thumbnailId, int iconId,
          int backgroundId, int badgeId, int countBadgeId) {
        rootView = itemView;
        checkbox = checkNotNull(itemView.findViewById(checkboxId));
        title = checkNotNull(itemView.findViewById(titleId));
        thumbnail = checkNotNull(itemView.findViewById(thumbnailId));
        icon = checkNotNull(itemView.findViewById(iconId));
        background = checkNotNull(itemView.findViewById(backgroundId));
        badge = checkNotNull(itemView.findViewById(badgeId));
        countBadge = (ImageView) itemView.findViewById(countBadgeId);
      }
    }
  }

  /**
   * Interface fields are implicitly public static final, so these two instances are shared by all
   * users.
   */
  public static ViewStateRenderer defaultRenderer = new NoOpViewStateListener();
  public static ViewHolderListener defaultListener = new NoOpViewStateCallback();

  public void bindItem(ViewHolder holder, SelectionItem selectionItem, int position, Kind kind,
      String title, boolean transitions, ColorSpec colorSpec,
      String description);

  public void bindHolder(final ViewHolder holder);
}
