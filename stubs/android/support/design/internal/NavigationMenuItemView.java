// Stand-in for the support library's NavigationMenuItemView: one row of a navigation menu, a checked text view that may be checkable.
package android.support.design.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.CheckedTextView;

public class NavigationMenuItemView extends CheckedTextView {
  /** Whether the row's item can be checked. */
  public boolean mCheckable;
  private MenuItem mItemData;

  public NavigationMenuItemView(Context context) {
    this(context, null);
  }

  public NavigationMenuItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void initialize(MenuItem item) {
    mItemData = item;
    setText(item.getTitle());
    setCheckable(item.isCheckable());
    setChecked(item.isChecked());
    setEnabled(item.isEnabled());
  }

  public MenuItem getItemData() {
    return mItemData;
  }

  public void setCheckable(boolean checkable) {
    mCheckable = checkable;
    refreshDrawableState();
  }
}
