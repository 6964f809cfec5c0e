/*
 * Shows a PopupWindow the size of the display, built from the fragment's layout, over the
 * activity's decor view. This happens only while the fragment has a host and its presenter is
 * enabled. The popup is stored on the fragment, pointed at the fragment's target view id, and
 * given a dismiss listener that holds this runnable and the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionFragment;
import com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionLayout;

/**
 * Shows the introduction popup, filling the screen, over the fragment's activity.
 */
public final class TargetViewIntroductionPopupRunnable implements Runnable {
  public final TargetViewIntroductionFragment fragment;

  public TargetViewIntroductionPopupRunnable(TargetViewIntroductionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    Fragment fragment = this.fragment;
    // A fragment with no host gives a null activity, and then the run does nothing.
    HostActivity activity = fragment.mHost == null ? null : (HostActivity) fragment.mHost.activity;

    if (activity != null && this.fragment.presenter.enabled) {
      LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
      View parent = ((Activity) activity).getWindow().getDecorView();
      // Inflated with no parent because the popup window becomes its container.
      View popupView = inflater.inflate(this.fragment.layoutId, null);
      Point size = new Point();

      Activity activity2;
      // When the host is an Activity, its window manager is used. Otherwise the window service is
      // fetched from it as a Context.
      if (activity instanceof Activity) {
        activity2 = (Activity) activity;
      } else {
        activity2 = null;
      }

      WindowManager windowManager;
      if (activity2 != null) {
        windowManager = ((Activity) activity).getWindowManager();
      } else {
        windowManager = (WindowManager) ((Context) activity).getSystemService(Context.WINDOW_SERVICE);
      }
      // The popup's width and height are copied from the default display's size.
      windowManager.getDefaultDisplay().getSize(size);
      this.fragment.popupWindow = new PopupWindow(popupView, size.x, size.y);

      // Outside touches are also sent to the popup, besides touches inside it.
      this.fragment.popupWindow.setOutsideTouchable(true);
      this.fragment.popupWindow.setTouchable(true);
      this.fragment.popupWindow.setAnimationStyle(R.style.DialogFadeAnimation);
      this.fragment.popupWindow.showAtLocation(parent, 8388659, 0, 0);
      // The layout's root view must be a TargetViewIntroductionLayout; any other root throws
      // ClassCastException.
      TargetViewIntroductionLayout pll = (TargetViewIntroductionLayout) popupView;
      pll.setTargetViewId(this.fragment.targetViewId);
      pll.setOnDismissListener(new TargetViewIntroductionLayout.DismissListenerHolder(this, activity));
    }
  }
}
