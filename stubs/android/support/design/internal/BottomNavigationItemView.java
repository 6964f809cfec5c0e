// Stand-in for the support library's BottomNavigationItemView: one item of a bottom navigation bar, showing a menu item's icon and title.
package android.support.design.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class BottomNavigationItemView extends FrameLayout {
  /** The menu item this view shows. */
  public MenuItem mItemData;
  private final ImageView mIcon;
  private final TextView mLabel;

  public BottomNavigationItemView(Context context) {
    this(context, null);
  }

  public BottomNavigationItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mIcon = new ImageView(context);
    addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    mLabel = new TextView(context);
    addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
  }

  /**
   * Unlike the support library's item view, this does not set the view's id to the menu item's id.
   */
  public void initialize(MenuItem item) {
    mItemData = item;
    mIcon.setImageDrawable(item.getIcon());
    mLabel.setText(item.getTitle());
    setSelected(item.isChecked());
    setEnabled(item.isEnabled());
    setVisibility(item.isVisible() ? VISIBLE : GONE);
  }

  public MenuItem getItemData() {
    return mItemData;
  }
}
