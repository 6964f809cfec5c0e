package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import javax.inject.Inject;

/**
 * Themes the status bar and the action bar. This class listens to theme changes
 * through an event bus and applies them to the status bar and the action
 * bar, possibly animating the change.
 */
public final class StatusBarThemer {

  // The last theme received from the event bus.
  public ThemePair theme;

  private Activity activity;

  private ActionBarView actionBarHelper;

  // Background of the drawer layout's status bar; its color is animated when
  // the theme changes.
  public final ColorDrawable statusBarDrawable;

  @Inject
  public StatusBarThemer(ContextEventBus bus, Activity activity, ActionBarView actionBarHelper) {
    // The bus registration comes last so that no event can reach this object before its fields are
    // set.
    this.activity = activity;
    this.actionBarHelper = actionBarHelper;
    this.statusBarDrawable = new ColorDrawable();
    bus.register(this);
  }

  /**
   * Applies the theme. Returns true if the action bar background was set
   * directly instead of being animated.
   */
  public final boolean applyTheme(ThemePair theme, boolean deferred) {

    AnimationBatch batch = new AnimationBatch();

    // Animate the status bar.
    if (!deferred) {
      // The status bar color animates from the first theme's color to the second theme's, and each
      // frame is written into statusBarDrawable by ThemeColorListener.
      ValueAnimator animator =
          ValueAnimator.ofObject(new ArgbEvaluator(),
              theme.first.getStatusBarColor(), theme.second.getStatusBarColor());
      ((DrawerLayout) activity.findViewById(R.id.doc_list_drawer_layout))
          .setStatusBarBackground(statusBarDrawable);
      // The listener holds this themer and writes every animated frame into statusBarDrawable.
      animator.addUpdateListener(new ThemeColorListener(this));
      if (animator == null) {
        throw new NullPointerException();
      }
      batch.animators.add(animator);
    }

    // Animate the action bar.
    boolean started = false;
    // With no action bar container the action bar part is skipped and the method returns false.
    View actionBarView = Views.findInActivity(activity, R.id.action_bar_container);
    if (actionBarView != null) {
      // Any background kept by the helper is cleared so it cannot cover the background set on the
      // container below.
      actionBarHelper.setBackgroundDrawable(null);
      if (theme.second.isShowActionBarOverlay()) {
        // A deferred change sets the second theme's background at once with no animation, and only
        // this path returns true.
        if (deferred) {
          started = true;
          if (theme.second.hasActionBarBackground()) {
            actionBarView.setBackground(theme.second.getActionBarDrawable(activity));
          } else {
            actionBarView.setBackgroundColor(theme.second.getActionBarColor());
          }
        } else {
            // A drawable background on either side cannot be animated as a plain color, so the
            // change cross-fades instead.
            if (theme.first.hasActionBarBackground() || theme.second.hasActionBarBackground()) {
              // TransitionDrawable can cross-fade between any two colors or
              // drawables.
              Drawable[] contents =
                  new Drawable[] {
                    theme.first.getActionBarDrawable(activity),
                    theme.second.getActionBarDrawable(activity)
                  };
              TransitionDrawable transition = new TransitionDrawable(contents);
              actionBarView.setBackground(transition);
              batch.transitions.add(transition);
            } else {
              // When both sides are plain colors, ArgbEvaluator blends the channels, so the
              // animation passes through true intermediate colors instead of raw integer steps.
              ObjectAnimator animator =
                  ObjectAnimator.ofInt(
                      actionBarView,
                      "backgroundColor",
                      theme.first.getActionBarColor(),
                      theme.second.getActionBarColor());
              animator.setEvaluator(new ArgbEvaluator());
              if (animator == null) {
                throw new NullPointerException();
              }
              batch.animators.add(animator);
            }
        }
      }
    }
    // All collected animators and transitions start together, so the status bar and action bar
    // change in step.
    batch.start();

    return started;
  }

  @Subscribe
  public final void onThemeChange(ThemePair theme) {
    // The theme is stored before it is applied, so the field holds the latest theme even if
    // applying it throws.
    this.theme = theme;
    applyTheme(theme, false);
  }
}
