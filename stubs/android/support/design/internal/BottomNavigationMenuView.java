// Stand-in for the support library's BottomNavigationMenuView: the row of item views of a bottom navigation bar, one per item of its menu.
package android.support.design.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

public class BottomNavigationMenuView extends LinearLayout {
  /** The menu whose items this view shows and whose actions a click performs. */
  public Menu menu;
  public BottomNavigationPresenter presenter;
  private View.OnClickListener itemClickListener;
  private BottomNavigationItemView[] buttons = new BottomNavigationItemView[0];

  public BottomNavigationMenuView(Context context) {
    this(context, null);
  }

  public BottomNavigationMenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public void initialize(Menu menu) {
    this.menu = menu;
  }

  public void setPresenter(BottomNavigationPresenter presenter) {
    this.presenter = presenter;
  }

  /** The listener each item view gets (the bar's click handling). */
  public void setItemClickListener(View.OnClickListener listener) {
    itemClickListener = listener;
    for (BottomNavigationItemView button : buttons) {
      button.setOnClickListener(listener);
    }
  }

  /** Makes one item view per menu item, in menu order. */
  public void buildMenuView() {
    removeAllViews();
    if (menu == null) {
      buttons = new BottomNavigationItemView[0];
      return;
    }
    buttons = new BottomNavigationItemView[menu.size()];
    for (int i = 0; i < menu.size(); i++) {
      BottomNavigationItemView child = new BottomNavigationItemView(getContext());
      child.initialize(menu.getItem(i));
      child.setOnClickListener(itemClickListener);
      buttons[i] = child;
      addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
  }

  /** Shows the menu's current check, title and icon state in the item views. */
  public void updateMenuView() {
    if (menu == null || menu.size() != buttons.length) {
      buildMenuView();
      return;
    }
    for (int i = 0; i < buttons.length; i++) {
      MenuItem item = menu.getItem(i);
      buttons[i].initialize(item);
      if (item.isChecked() && presenter != null) {
        presenter.selectedItemId = item.getItemId();
      }
    }
  }

  public int getSelectedItemId() {
    return presenter != null ? presenter.selectedItemId : 0;
  }
}
