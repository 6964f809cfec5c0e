// Stand-in for the support library's ActionBar (relocated): the members this app calls, forwarded to the framework's action bar.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * Wraps a framework action bar and passes each call straight to it, so all behaviour here is the
 * framework bar's. The support library's ActionBar is instead an abstract class that AppCompat
 * implements with its own bar views. In this stub, list navigation listeners are adapted to the
 * framework listener by method reference, and null stays null.
 */
public class ActionBar {

  /** Told when an item of the list navigation is chosen. */
  public interface OnNavigationListener {
    boolean onNavigationItemSelected(int itemPosition, long itemId);
  }

  /** Layout params of a custom view placed in the bar. */
  public static class LayoutParams extends android.app.ActionBar.LayoutParams {
    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(int width, int height, int gravity) {
      super(width, height, gravity);
    }
  }

  public static final int NAVIGATION_MODE_STANDARD = 0;
  public static final int NAVIGATION_MODE_LIST = 1;

  private final android.app.ActionBar bar;

  public ActionBar(android.app.ActionBar bar) {
    this.bar = bar;
  }

  /** The framework action bar this forwards to. */
  android.app.ActionBar frameworkBar() {
    return bar;
  }

  public void setTitle(CharSequence title) {
    bar.setTitle(title);
  }

  public void setTitle(int resId) {
    bar.setTitle(resId);
  }

  public CharSequence getTitle() {
    return bar.getTitle();
  }

  public void setSubtitle(CharSequence subtitle) {
    bar.setSubtitle(subtitle);
  }

  public CharSequence getSubtitle() {
    return bar.getSubtitle();
  }

  public void setBackgroundDrawable(Drawable d) {
    bar.setBackgroundDrawable(d);
  }

  public View getCustomView() {
    return bar.getCustomView();
  }

  public void setCustomView(View view) {
    bar.setCustomView(view);
  }

  public void setCustomView(View view, LayoutParams params) {
    bar.setCustomView(view, params);
  }

  public void setCustomView(int resId) {
    bar.setCustomView(resId);
  }

  public int getNavigationMode() {
    return bar.getNavigationMode();
  }

  public void setNavigationMode(int mode) {
    bar.setNavigationMode(mode);
  }

  public void setListNavigationCallbacks(SpinnerAdapter adapter, OnNavigationListener callback) {
    bar.setListNavigationCallbacks(adapter,
        callback == null ? null : callback::onNavigationItemSelected);
  }

  public void setSelectedNavigationItem(int position) {
    bar.setSelectedNavigationItem(position);
  }

  public int getDisplayOptions() {
    return bar.getDisplayOptions();
  }

  public void setDisplayOptions(int options) {
    bar.setDisplayOptions(options);
  }

  public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }

  public void setDisplayShowHomeEnabled(boolean showHome) {
    bar.setDisplayShowHomeEnabled(showHome);
  }

  public void setDisplayShowTitleEnabled(boolean showTitle) {
    bar.setDisplayShowTitleEnabled(showTitle);
  }

  public void setDisplayShowCustomEnabled(boolean showCustom) {
    bar.setDisplayShowCustomEnabled(showCustom);
  }

  public void setHomeButtonEnabled(boolean enabled) {
    bar.setHomeButtonEnabled(enabled);
  }

  public void setHomeAsUpIndicator(Drawable indicator) {
    bar.setHomeAsUpIndicator(indicator);
  }

  public void setHomeActionContentDescription(CharSequence description) {
    bar.setHomeActionContentDescription(description);
  }

  public void show() {
    bar.show();
  }

  public void hide() {
    bar.hide();
  }

  public boolean isShowing() {
    return bar.isShowing();
  }

  public int getHeight() {
    return bar.getHeight();
  }

  public void setElevation(float elevation) {
    bar.setElevation(elevation);
  }

  private boolean overflowVisible = true;

  /** Shows or hides the overflow menu button; the framework bar has no such switch, so it is kept here. */
  public void setOverflowVisible(boolean visible) {
    overflowVisible = visible;
  }

  public boolean isOverflowVisible() {
    return overflowVisible;
  }
}
