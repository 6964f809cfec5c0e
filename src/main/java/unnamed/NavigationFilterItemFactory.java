package unnamed;

import android.content.Context;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

/**
 * Makes the drawer item that shows one filter of the doc list: its title and icon, and choosing
 * it navigates to the filter in the given mode.
 */
abstract class NavigationFilterItemFactory implements FunctionalInterfaces.Function<NavigationItemPresenter, ListItem> {
  private final NavigationPathElement.Mode mode;
  private final EntriesFilter filter;
  private final int titleResId;
  private final int iconResId;

  NavigationFilterItemFactory(NavigationPathElement.Mode mode, EntriesFilter filter, int titleResId,
      int iconResId) {
    this.mode = mode;
    this.filter = filter;
    this.titleResId = titleResId;
    this.iconResId = iconResId;
  }

  @Override
  public final ListItem apply(NavigationItemPresenter presenter) {
    Context context = presenter.context;
    return presenter.createItem(mode, filter, context.getString(titleResId),
        context.getResources().getDrawable(iconResId), null);
  }
}
