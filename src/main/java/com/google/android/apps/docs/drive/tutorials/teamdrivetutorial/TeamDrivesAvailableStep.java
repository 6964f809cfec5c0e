package com.google.android.apps.docs.drive.tutorials.teamdrivetutorial;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;
import com.google.android.libraries.material.featurehighlight.ViewFinder;

import unnamed.MenuViewFinderCreator;
import unnamed.RippleHighlightShower;
import unnamed.TutorialController;

/**
 * First step of the team drive tutorial: points at the menu button that opens the navigation
 * drawer, where the team drives are listed.
 */
public final class TeamDrivesAvailableStep extends TutorialController {

  public TeamDrivesAvailableStep() {
    super("teamdrives.available", true);
  }

  @Override
  public void onCreate(TutorialFragment fragment, Bundle save) {
    // A saved state means the highlight was already shown; it is not shown again on recreation.
    if (save == null) {
      RippleHighlightShower.ShowConfig showConfig =
          new RippleHighlightShower.ShowConfig(new MenuViewFinder());
      showConfig.label = fragment.stepId;
      new RippleHighlightShower(showConfig.viewFinder, showConfig.label).show(fragment);
    }
    super.onCreate(fragment, save);
  }

  /** Finds the navigation (menu) button of the screen's toolbar. */
  public static final class MenuViewFinder extends ViewFinder {
    public static final Parcelable.Creator<MenuViewFinder> CREATOR = new MenuViewFinderCreator();

    @Override
    public View findView(Activity activity, View root) {
      View top = root != null ? root : activity.getWindow().getDecorView();
      Toolbar toolbar = findToolbar(top);
      if (toolbar == null) {
        return null;
      }
      // The navigation button is the toolbar's image button child.
      for (int i = 0; i < toolbar.getChildCount(); i++) {
        View child = toolbar.getChildAt(i);
        if (child instanceof ImageButton) {
          return child;
        }
      }
      return null;
    }

    private static Toolbar findToolbar(View view) {
      if (view instanceof Toolbar) {
        return (Toolbar) view;
      }
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          Toolbar found = findToolbar(group.getChildAt(i));
          if (found != null) {
            return found;
          }
        }
      }
      return null;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
  }
}
