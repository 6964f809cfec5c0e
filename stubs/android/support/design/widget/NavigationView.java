// Stand-in for the support library's NavigationView: a side panel showing a menu, whose item clicks go to a listener.
package android.support.design.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {

  /** Told when a menu item is chosen; returns whether to show the item as selected. */
  public interface OnNavigationItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
  }

  public OnNavigationItemSelectedListener mListener;
  private Bundle mMenuState = new Bundle();

  public NavigationView(Context context) {
    this(context, null);
  }

  public NavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
    mListener = listener;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    SavedState state = new SavedState(super.onSaveInstanceState());
    state.menuState = mMenuState;
    return state;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable savedState) {
    if (!(savedState instanceof SavedState)) {
      super.onRestoreInstanceState(savedState);
      return;
    }
    SavedState state = (SavedState) savedState;
    super.onRestoreInstanceState(state.getSuperState());
    mMenuState = state.menuState;
  }

  /** The panel's saved state: its menu's state. */
  public static class SavedState extends AbsSavedState {
    public Bundle menuState;

    public SavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      menuState = in.readBundle(loader);
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeBundle(menuState);
    }
  }
}
