package unnamed;

import android.view.View;

import com.google.android.libraries.docs.navigation.NavigationView;

/**
 * Activates a clicked list item. In a navigation drawer the drawer closes first and the item acts
 * once it is closed; elsewhere the item acts at once.
 */
final class ListItemClickListener implements View.OnClickListener {

  private final ListItem item;

  ListItemClickListener(ListItem item) {
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    Runnable activate = new Runnable() {
      @Override
      public void run() {
        item.onRecycle();
      }
    };
    NavigationView navigationView = ListItem.findNavigationView(view);
    if (navigationView == null) {
      activate.run();
    } else {
      navigationView.closeDrawer(activate);
    }
  }
}
