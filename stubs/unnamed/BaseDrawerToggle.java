// Stand-in for the support library's ActionBarDrawerToggle (relocated): ties a DrawerLayout to a Toolbar's navigation button, whose icon follows the drawer.
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class BaseDrawerToggle implements DrawerLayout.DrawerListener {

  /** Where the toggle shows its icon: the toolbar's navigation button. */
  public static class Delegate {
    private final Toolbar toolbar;

    Delegate(Toolbar toolbar) {
      this.toolbar = toolbar;
    }

    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
      toolbar.setNavigationIcon(upDrawable);
      setActionBarDescription(contentDescRes);
    }

    public void setActionBarDescription(int contentDescRes) {
      if (contentDescRes == 0) {
        toolbar.setNavigationContentDescription(null);
      } else {
        toolbar.setNavigationContentDescription(contentDescRes);
      }
    }

    /** The theme's up arrow (homeAsUpIndicator). */
    public Drawable getThemeUpIndicator() {
      TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
      try {
        return a.getDrawable(0);
      } finally {
        a.recycle();
      }
    }
  }

  public final Delegate delegate;
  /** The drawer this toggle opens and closes. */
  public final DrawerLayout container;
  private Drawable slider;
  /** True while the drawer indicator (the slider) is shown; false shows drawerIndicator, the up icon. */
  public boolean indicatorEnabled = true;
  /** The up icon shown while the drawer indicator is off. */
  public Drawable drawerIndicator;
  public final int openDrawerContentDescRes;
  public final int closeDrawerContentDescRes;
  /** Handles navigation clicks while the drawer indicator is off. */
  public View.OnClickListener navigationClickListener;

  public BaseDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
      int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    this.delegate = new Delegate(toolbar);
    this.container = drawerLayout;
    this.openDrawerContentDescRes = openDrawerContentDescRes;
    this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    this.slider = new NavigationIconDrawable(toolbar.getContext());
    this.drawerIndicator = delegate.getThemeUpIndicator();
    toolbar.setNavigationOnClickListener(v -> {
      if (indicatorEnabled) {
        toggle();
      } else if (navigationClickListener != null) {
        navigationClickListener.onClick(v);
      }
    });
  }

  /** Shows the icon that matches the drawer's state. */
  public void syncState() {
    setPosition(container.isDrawerOpen(GravityCompat.START) ? 1 : 0);
    if (indicatorEnabled) {
      delegate.setActionBarUpIndicator(slider,
          container.isDrawerOpen(GravityCompat.START) ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }
  }

  public void setDrawerIndicatorEnabled(boolean enable) {
    if (enable != indicatorEnabled) {
      if (enable) {
        delegate.setActionBarUpIndicator(slider,
            container.isDrawerOpen(GravityCompat.START) ? closeDrawerContentDescRes : openDrawerContentDescRes);
      } else {
        delegate.setActionBarUpIndicator(drawerIndicator, 0);
      }
      indicatorEnabled = enable;
    }
  }

  public boolean isDrawerIndicatorEnabled() {
    return indicatorEnabled;
  }

  public void setHomeAsUpIndicator(Drawable indicator) {
    if (indicator == null) {
      drawerIndicator = delegate.getThemeUpIndicator();
    } else {
      drawerIndicator = indicator;
    }
    if (!indicatorEnabled) {
      delegate.setActionBarUpIndicator(drawerIndicator, 0);
    }
  }

  /** Replaces the sliding indicator (a NavigationIconDrawable or any drawable). */
  public void setDrawerArrowDrawable(Drawable drawable) {
    slider = drawable;
    syncState();
  }

  public Drawable getDrawerArrowDrawable() {
    return slider;
  }

  private void toggle() {
    if (container.getDrawerLockMode(container.findDrawerWithGravity(GravityCompat.START)) == DrawerLayout.LOCK_MODE_UNLOCKED) {
      if (container.isDrawerOpen(GravityCompat.START)) {
        container.closeDrawer(GravityCompat.START);
      } else {
        container.openDrawer(GravityCompat.START);
      }
    }
  }

  /** Moves the sliding indicator: 0 closed, 1 open. */
  public void setPosition(float position) {
    if (slider instanceof NavigationIconDrawable) {
      ((NavigationIconDrawable) slider).setProgress(position);
    }
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    setPosition(Math.min(1f, Math.max(0, slideOffset)));
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    setPosition(1);
    if (indicatorEnabled) {
      delegate.setActionBarDescription(closeDrawerContentDescRes);
    }
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    setPosition(0);
    if (indicatorEnabled) {
      delegate.setActionBarDescription(openDrawerContentDescRes);
    }
  }

  @Override
  public void onDrawerStateChanged(int newState) {}
}
