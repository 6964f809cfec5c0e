/*
 * Creates navigation list items with tinted icons and ties them to a shared
 * NavigationSelectionTracker and a NavigationListener. Activating an item (onRecycle) reports the
 * mode and filter to the listener and moves the tracker's selection, updating the highlighted
 * views. Binding reflects the tracker's selection and, when a secondary action exists, starts a
 * SecondaryIconTask to decide whether to show a secondary icon.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.common.layout.LeftRightIconLayout;

import javax.inject.Inject;

public final class NavigationItemPresenter {
  private ColorStateList iconTint;
  public final Context context;
  public final NavigationListener navigationListener;
  public final NavigationSelectionTracker state;

  @Inject
  public NavigationItemPresenter(
      Context context,
      NavigationListener navigationListener,
      NavigationSelectionTracker state) {
    this.context = context;
    this.navigationListener = navigationListener;
    this.state = state;
    // The tint is computed once here and reused for every item.
    this.iconTint = ListItem.TextIconItem.getTextColor(context);
  }

  public final ListItem createItem(
      NavigationPathElement.Mode mode,
      EntriesFilter navigationFilter,
      String name,
      Drawable icon,
      Predicate<ListItem> secondaryIconAction) {
    // Wrapping and then mutating gives this item its own drawable state, so tinting does not
    // change other users of the same drawable.
    icon = DrawableHelper.impl.wrap(icon).mutate();
    DrawableHelper.impl.setTintList(icon, iconTint);
    return new NavigationItem(mode, name, icon, navigationFilter, secondaryIconAction);
  }

  final class NavigationItem extends ListItem.TextIconItem {
    private NavigationPathElement.Mode mode;

    public final EntriesFilter element;

    public final Predicate<ListItem> secondaryAction;

    public NavigationItem(
        NavigationPathElement.Mode mode,
        String name,
        Drawable icon,
        EntriesFilter navigationFilter,
        Predicate<ListItem> secondaryIconAction) {
      super(name, icon);
      this.mode = mode;
      element = navigationFilter;
      secondaryAction = secondaryIconAction;
    }

    @Override
    public final void onRecycle() {
      NavigationItemPresenter.this.navigationListener.onNavigate(mode, element);
      if (holder != null) {
        holder.itemView.setSelected(true);
      }
      NavigationSelectionTracker state = NavigationItemPresenter.this.state;
      if (!state.isSelected(this)) {
        if (state.selectedItem != null) {
          ListItem tempSelectedItem = state.selectedItem;
          if (tempSelectedItem.holder != null) {
            tempSelectedItem.holder.itemView.setSelected(false);
          }
        }
        state.currentFilter = element;
        state.selectedItem = this;
      }
    }

    @Override
    public final void bind(ItemViewHolder holder) {
      super.bind(holder);
      LeftRightIconLayout left = (LeftRightIconLayout) holder.itemView;
      left.setSelected(NavigationItemPresenter.this.state.isSelected(NavigationItem.this));
      // A summary resource id of 0 means none, so the view's id is set only for non-zero values.
      int navigationFilterSummary = element.getSummaryResId();
      if (navigationFilterSummary != 0) {
        int viewId = navigationFilterSummary;
        left.setId(viewId);
      }
      // Without a secondary action the icon is cleared at once; otherwise the task decides
      // asynchronously.
      if (secondaryAction == null) {
        left.setSecondaryIcon(null);
      } else {
        new SecondaryIconTask(this, left).execute(new Void[0]);
      }
    }

    @Override
    public final void unbind() {
      LeftRightIconLayout left = (LeftRightIconLayout) holder.itemView;
      left.setSelected(false);
      left.setShowSecondaryIcon(false);
      super.unbind();
    }

    /** The presenter that created this item. */
    NavigationItemPresenter getPresenter() {
      return NavigationItemPresenter.this;
    }
  }
}
