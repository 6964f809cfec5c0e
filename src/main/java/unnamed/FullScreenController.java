/*
 * Coordinates full-screen mode, toolbar and progress-bar position, the floating action button, the
 * bottom bar and system UI flags for the viewer activity. Shared state lives in three observable
 * sets (overlay insets, the full-screen flag, the current action mode). Each change stores the new
 * value first and then calls every observer with the old and new values. The convenience
 * constructor reads a global that must be installed first, builds the collaborators from views in
 * the content layout, wires animators and listeners, then computes the first insets and toolbar
 * position. Configuration changes go through updateLayoutForConfiguration, applyLayoutState and
 * setFullScreen; content swaps go through setCurrentContent and resetContent.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.apps.viewer.tracker.ActionCode;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.libraries.material.progress.MaterialProgressBar;

import java.util.Iterator;

public class FullScreenController {
  /**
   * Passed to the menu provider's isEnabledById when deciding whether the media button is shown.
   */
  public FileRecord contentHost;

  public final ObservableSupport.BooleanListenerSet<OverlayInsets> layoutState;

  public final BottomBarController overlayController;

  /**
   * Set only when the current content implements ViewportListener; it receives top and second-slot
   * offsets on every inset change.
   */
  public ViewportListener pagerController;

  public final AnimatedToolbarController toolbarController;

  public final FabState fabController;

  /**
   * Wraps the page-loading progress bar, which is kept just below the toolbar's bottom edge.
   */
  public final PageView progressBarController;

  public final SystemUiController systemUiController;

  /**
   * While null, updateMenuVisibility does nothing, so the button keeps its previous visibility.
   */
  public ActionDispatcher optionsMenuProvider;

  /**
   * A null value means no action mode is active; full screen cannot be entered while it is
   * non-null.
   */
  public final ObservableSupport.BooleanListenerSet<ActionMode> actionModeState =
      new ObservableSupport.BooleanListenerSet<ActionMode>(null);

  public Resumable currentContent;

  public ToolbarScroller contentListener = new ToolbarScroller(this);

  /**
   * Registered on fullScreenState in the constructor, before any state change, so it hears the
   * first full-screen update.
   */
  public Observable.Observer<Boolean> fullScreenListener = new ToolbarVisibilityCallback(this);

  public final ObservableSupport.BooleanListenerSet<Boolean> fullScreenState;

  public final AppCompatHost activity;

  /**
   * Throws IllegalStateException when the global instance has not been installed yet, so the
   * two-argument constructor fails in that case.
   */
  private static DebugConfig requireProjectorGlobals() {
    if (DebugConfig.instance == null) {
      throw new IllegalStateException("Must call installProjectorGlobals prior to get");
    }
    return DebugConfig.instance;
  }

  /**
   * Starts with empty overlay insets and full screen off.
   */
  public FullScreenController(AppCompatHost activity, ContentLayoutHolder contentHolder) {
    this(
        activity,
        contentHolder,
        requireProjectorGlobals().appContext.contextHolder,
        new ObservableSupport.BooleanListenerSet<OverlayInsets>(new OverlayInsets()),
        new ObservableSupport.BooleanListenerSet<Boolean>(Boolean.valueOf(false)));
  }

  /**
   * The api argument takes the SDK level, so callers can choose whether the window-insets listener
   * is installed.
   */
  public FullScreenController(
      AppCompatHost activity,
      ContentLayoutHolder contentHolder,
      SystemUiController systemUiController,
      PageView progressBarController,
      AnimatedToolbarController toolbarController,
      FabState fabController,
      ObservableSupport.BooleanListenerSet<OverlayInsets> layoutState,
      ObservableSupport.BooleanListenerSet<Boolean> fullScreenState,
      BottomBarController overlayController,
      int api) {
    // Both arguments are checked before any field or listener is set, so a null leaves no
    // partially wired listeners behind.
    if (contentHolder == null) {
      throw new NullPointerException();
    }

    if (activity == null) {
      throw new NullPointerException();
    }
    this.activity = activity;

    // Fullscreen mode
    this.fullScreenState = fullScreenState;
    this.fullScreenState.addObserver(fullScreenListener);
    this.systemUiController = systemUiController;

    // Layout
    this.layoutState = layoutState;

    // Animated ActionBar
    this.toolbarController = toolbarController;
    this.progressBarController = progressBarController;
    // Both listeners share the toolbar's offset animator: one moves the progress bar with each
    // toolbar Y update, the other reacts to animation start and end.
    ValueAnimator offsetAnimator = toolbarController.offsetAnimator;
    offsetAnimator.addUpdateListener(
        new ToolbarYUpdateListener(progressBarController, toolbarController));
    offsetAnimator.addListener(new ToolbarAnimatorListener(this));

    // FloatingActionButton
    this.fabController = fabController;
    fabController.fab.setOnClickListener(new ActionClickListener(this));
    this.overlayController = overlayController;
    // The FAB follows both the bottom bar's slide and height animations.
    overlayController.slideAnimator.addUpdateListener(
        new FabOffsetUpdateListener(fabController, overlayController));
    overlayController.heightAnimator.addUpdateListener(
        new FabOffsetUpdateListenerAlt(fabController, overlayController));

    // Set initial layout state and position of the ActionBar and the ProgressBar.
    updateLayoutForConfiguration(this.activity.getResources().getConfiguration());
    // Runs after all collaborators exist because applyLayoutState and setFullScreen touch the
    // toolbar, FAB and progress bar.
    updateToolbarPosition();

    // Bind system ui visibility changed and window inset listeners.
    View content = contentHolder.contentView;
    SystemUiVisibilityListener sysUiListener = new SystemUiVisibilityListener(this, fullScreenState);
    content.setOnSystemUiVisibilityChangeListener(sysUiListener);

    // The window-insets listener is installed only on SDK levels 21 and higher.
    if (api > 20) {
      View contentView = contentHolder.contentView;
      InsetsListener insetsListener = new InsetsListener(this);
      contentView.setOnApplyWindowInsetsListener(insetsListener);
    }
  }

  /**
   * Every id looked up here (page_loading, toolbar, content, fab, bottom_bar_container) must exist
   * in the content layout; the bottom bar shares the same layout and full-screen observables as
   * this controller.
   */
  public FullScreenController(
      AppCompatHost activity,
      ContentLayoutHolder contentHolder,
      ViewerContext contextHolder,
      ObservableSupport.BooleanListenerSet<OverlayInsets> layoutState,
      ObservableSupport.BooleanListenerSet<Boolean> fullScreenState) {
    this(
        activity,
        contentHolder,
        new SystemUiController(contextHolder, activity.getWindow()),
        new PageView(
            (MaterialProgressBar) contentHolder.contentView.findViewById(R.id.page_loading)),
        new AnimatedToolbarController(
            activity,
            (Toolbar) contentHolder.contentView.findViewById(R.id.toolbar),
            contentHolder.contentView.findViewById(R.id.content)),
        new FabState(
            contextHolder, (FloatingActionButton) contentHolder.contentView.findViewById(R.id.fab)),
        layoutState,
        fullScreenState,
        new BottomBarController(
            contextHolder,
            layoutState,
            (FrameLayout) contentHolder.contentView.findViewById(R.id.bottom_bar_container),
            fullScreenState),
        Build.VERSION.SDK_INT);
  }

  public ActionMode startActionMode(ActionMode.ActionModeCallback callback) {
    ActionMode actionMode;
    // Any existing action mode is finished first so at most one is active.
    if (actionModeState.value != null) {
      actionModeState.value.finish();
    }
    // Leave full screen mode before showing the action mode.
    setFullScreen(false);
    AppCompatHost host = this.activity;
    // The compat delegate is created lazily on the host the first time an action mode starts.
    if (host.delegate == null) {
      host.delegate = AppCompatDelegate.create(host, host.getWindow(), host);
    }
    actionMode = host.delegate.startSupportActionMode(callback);
    // Read after finish, so previousMode is whatever the finish callbacks left in place.
    ActionMode previousMode = actionModeState.value;
    actionModeState.value = actionMode;
    Iterator<Observable.Observer<ActionMode>> iterator = actionModeState.iterator();
    while (iterator.hasNext()) {
      iterator.next().onChanged(previousMode, actionModeState.value);
    }
    toolbarController.setActionModeActive(actionMode);
    return actionMode;
  }

  /**
   * Records a toggle tracking event, then flips the flag; setFullScreen may refuse to enter full
   * screen, so a toggle can leave the state unchanged.
   */
  public void toggleFullScreen() {
    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder();
    Integer eventCode = 59000;
    if (eventCode == null) {
      throw new NullPointerException("Null eventCode");
    }
    builder.eventCode = eventCode;
    ActionCode code = ActionCode.ACTION_TOGGLE_FULLSCREEN;
    builder.category = Category.ACTION;
    builder.action = code.label;
    Integer actionEventCode = code.code;
    if (actionEventCode == null) {
      throw new NullPointerException("Null eventCode");
    }
    // The action code's own code replaces the default event code set above.
    builder.eventCode = actionEventCode;
    TrackerHelper.tracker.trackEvent(builder.build());
    setFullScreen(!fullScreenState.value.booleanValue());
  }

  /**
   * Builds new overlay insets for a configuration and hands them to applyLayoutState. In full
   * screen the old inset sizes are kept; otherwise they come from the system's status and
   * navigation bar dimensions.
   */
  public void updateLayoutForConfiguration(Configuration newConfig) {
    OverlayInsets overlayInsets;
    systemUiController.updateFlags();
    OverlayInsets oldState = layoutState.value;
    Context context = activity;
    Window window = activity.getWindow();
    int oldTop = oldState.topOverlayPx;
    int oldLeft = oldState.leftOverlayPx;
    int oldBottom = oldState.bottomOverlayPx;
    int oldRight = oldState.rightOverlayPx;
    int screenOrientation = newConfig.orientation;
    if (oldState.fullscreen) {
      overlayInsets =
          new OverlayInsets(
              screenOrientation,
              oldTop,
              oldLeft,
              oldBottom,
              oldRight,
              true,
              context.getResources().getDimensionPixelOffset(R.dimen.action_bar_size));
    } else {
      // When bit 1024 of the decor view's system UI visibility is set, the status bar height
      // becomes the top inset; otherwise the top inset is 0.
      int drawsUnderStatusBar = (window.getDecorView().getSystemUiVisibility() & 1024) > 0 ? 1 : 0;
      int statusBarHeight = 0;
      if (drawsUnderStatusBar != 0) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, so the guard keeps the height at 0 when the
        // platform lacks the resource.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
          statusBarHeight = resources.getDimensionPixelSize(identifier);
        }
      }

      int navigationBarHeight = 0;
      // Navigation bar height is used only when bit 512 is set and the platform reports that a
      // navigation bar is shown.
      if ((window.getDecorView().getSystemUiVisibility() & 512) > 0) {
        Resources resources2 = context.getResources();
        int identifier2 = resources2.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = identifier2 > 0 && resources2.getBoolean(identifier2);
        if (hasNavigationBar) {
          // In orientation 2 the height is read only when the smallest screen width is at least
          // 600dp; smaller screens keep 0 in that orientation.
          if (newConfig.orientation == 2) {
            boolean isBigTablet = (context.getResources().getConfiguration().smallestScreenWidthDp >= 600);
            if (isBigTablet) {
              Resources resources3 = context.getResources();
              int identifier3 = resources3.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
              if (identifier3 > 0) {
                navigationBarHeight = resources3.getDimensionPixelSize(identifier3);
              }
            }
          } else {
            Resources resources4 = context.getResources();
            int identifier4 = resources4.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier4 > 0) {
              navigationBarHeight = resources4.getDimensionPixelSize(identifier4);
            }
          }
        }
      }
      // Navigation bar height goes in the second inset slot (leftOverlayPx), which
      // applyLayoutState uses as the FAB's upward lift and the pager's second offset; the last two
      // slots are 0.
      overlayInsets =
          new OverlayInsets(
              screenOrientation,
              statusBarHeight,
              navigationBarHeight,
              0,
              0,
              false,
              context.getResources().getDimensionPixelOffset(R.dimen.action_bar_size));
    }
    applyLayoutState(overlayInsets);
  }

  /**
   * Finishes any action mode, installs the new content, rebuilds the options menu and FAB
   * visibility, and when the content is a ViewportListener, swaps it in as the pager.
   */
  public void setCurrentContent(Resumable resumable) {
    if (actionModeState.value != null) {
      actionModeState.value.finish();
    }
    this.currentContent = resumable;
    this.activity.invalidateOptionsMenu();
    updateMenuVisibility();
    if (resumable instanceof ViewportListener) {
      ViewportListener pagerController;
      // The previous pager is reset before being replaced so it stops reacting to toolbar and
      // inset updates.
      if (this.pagerController != null) {
        this.pagerController.onReset();
        this.pagerController = null;
      }
      // Seeded with the current offsets, for example 24px status bar plus 56px action bar gives
      // 80, then given the toolbar scroller as its listener.
      pagerController = (ViewportListener) resumable;
      // Initialize pager position
      pagerController.onScrollChanged(
          layoutState.value.topOverlayPx + layoutState.value.actionbarHeightPx,
          layoutState.value.leftOverlayPx);
      // Initialize pager listener (ActionBar)
      pagerController.onZoomChanged(contentListener);
      this.pagerController = pagerController;
    }
  }

  /**
   * Apply the layout state and do any necessary processing based on the changes
   * to state.
   */
  public void applyLayoutState(OverlayInsets newState) {
    OverlayInsets old = layoutState.value;
    // A tracking event is sent only when a defined orientation changes; moving away from
    // ORIENTATION_UNDEFINED is not counted as a rotation.
    if (old != null
        && old.orientation != newState.orientation
        && old.orientation != Configuration.ORIENTATION_UNDEFINED) {
      ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder();
      Integer eventCode = 59000;
      if (eventCode == null) {
        throw new NullPointerException("Null eventCode");
      }
      builder.eventCode = eventCode;
      ActionCode code = ActionCode.ACTION_ROTATE_SCREEN;
      builder.category = Category.ACTION;
      builder.action = code.label;
      Integer actionEventCode = code.code;
      if (actionEventCode == null) {
        throw new NullPointerException("Null eventCode");
      }
      builder.eventCode = actionEventCode;
      TrackerHelper.tracker.trackEvent(builder.build());
    }
    // Equal insets skip everything below, so repeated configuration calls with the same sizes
    // cause no layout pass.
    if (!newState.equals(old)) {
      ObservableSupport.BooleanListenerSet<OverlayInsets> insetsState = layoutState;
      OverlayInsets previousInsets = insetsState.value;
      // The value is stored before observers run, so any observer reading layoutState sees the new
      // insets.
      insetsState.value = newState;
      Iterator<Observable.Observer<OverlayInsets>> iterator = insetsState.iterator();
      while (iterator.hasNext()) {
        iterator.next().onChanged(previousInsets, insetsState.value);
      }
      AnimatedToolbarController animatedToolbarController = toolbarController;
      OverlayInsets overlayInsets = layoutState.value;
      // maxY is the toolbar's resting Y, equal to the top inset; the content sits below it at top
      // plus action bar height, for example 24 + 56 = 80.
      animatedToolbarController.maxY = overlayInsets.topOverlayPx;
      animatedToolbarController.toolbarHeight = overlayInsets.actionbarHeightPx;

      animatedToolbarController.toolbar.getLayoutParams().height =
          animatedToolbarController.toolbarHeight;
      animatedToolbarController.toolbar.setY(animatedToolbarController.maxY);
      View view = animatedToolbarController.contentView;
      int i = overlayInsets.topOverlayPx;
      view.setY(i + overlayInsets.actionbarHeightPx);

      animatedToolbarController.toolbar.requestLayout();
      animatedToolbarController.contentView.requestLayout();
      // Reapplied after the toolbar is resized so an active action mode keeps its toolbar state.
      this.toolbarController.setActionModeActive(actionModeState.value);

      // Position the floating action button above the bottom overlay.
      FabState fabState = this.fabController;
      OverlayInsets fabInsets = layoutState.value;
      // The FAB's bottom margin comes from a fixed dimension resource, and the second inset slot
      // lifts it upward through a negative translation.
      fabState.maxOffset =
          fabState.host.resources.getDimensionPixelOffset(2131559028);
      fabState.offset = fabInsets.leftOverlayPx;
      ((ViewGroup.MarginLayoutParams) fabState.fab.getLayoutParams()).bottomMargin =
          fabState.maxOffset;
      fabState.fab.setTranslationY(-fabState.offset);
      fabState.fab.requestLayout();

      // The pager gets the same two offsets it received in setCurrentContent.
      if (pagerController != null) {
        pagerController.onScrollChanged(
            newState.topOverlayPx + newState.actionbarHeightPx, newState.leftOverlayPx);
      }
      // Re-running setFullScreen with the current flag reapplies system UI flags and toolbar
      // position for the new layout.
      setFullScreen(fullScreenState.get().booleanValue());
    }
  }

  /**
   * Sets the fullscreen mode of the app.
   *
   * This method will either hide the system UI (full screen) or cancel full screen and show the
   * system UI again.
   */
  public void setFullScreen(boolean fullScreen) {
    // If accessibility (talkback) is enabled, don't go full screen.
    if (AccessibilityHelper.isTouchExplorationEnabled(this.activity) && fullScreen) {
      return;
    }
    if (fullScreen) {
      // Entering full screen is refused while an action mode is active.
      if (actionModeState.value != null) {
        return;
      }
      AnimatedToolbarController animatedToolbarController = toolbarController;
      // The flag, system UI flags and FAB change only when animateTo returns false; when it
      // returns true, none of them change here.
      if (!animatedToolbarController.animateTo(-animatedToolbarController.toolbarHeight)) {
        systemUiController.applyFlags();
        ObservableSupport.BooleanListenerSet<Boolean> set = fullScreenState;
        Boolean wasFullScreen = set.value;
        set.value = Boolean.valueOf(true);
        Iterator<Observable.Observer<Boolean>> it = set.iterator();
        while (it.hasNext()) {
          it.next().onChanged(wasFullScreen, set.value);
        }
        ((VisibilityTrackingButton) this.fabController.fab).setVisibility(View.GONE);
      }
    } else {
      // Unless suppressed, the decor view gets the default flags combined with the current flags.
      SystemUiController uiController = systemUiController;
      if (!uiController.suppressed) {
        int flags = uiController.defaultFlags | uiController.flags;
        uiController.window.getDecorView().setSystemUiVisibility(flags);
      }
      ObservableSupport.BooleanListenerSet<Boolean> set2 = fullScreenState;
      Boolean wasFullScreen = set2.value;
      set2.value = Boolean.valueOf(false);
      Iterator<Observable.Observer<Boolean>> it2 = set2.iterator();
      while (it2.hasNext()) {
        it2.next().onChanged(wasFullScreen, set2.value);
      }
      // The FAB is restored according to the visibility last computed by updateMenuVisibility.
      if (this.fabController.visible) {
        ((VisibilityTrackingButton) this.fabController.fab).setVisibility(View.VISIBLE);
      } else {
        ((VisibilityTrackingButton) this.fabController.fab).setVisibility(View.GONE);
      }
      AnimatedToolbarController animatedToolbarController2 = toolbarController;
      // When animateTo returns false, the progress bar is placed under the toolbar's current
      // bottom, clamped to 0: a toolbar at Y -56 with height 56 puts it at 0.
      if (!animatedToolbarController2.animateTo(animatedToolbarController2.maxY)) {
        PageView pageView = this.progressBarController;
        pageView.view.setY(
            (float)
                Math.max(
                    0,
                    ((int) toolbarController.toolbar.getY())
                        + toolbarController.toolbarHeight));
      }
    }
  }

  /**
   * Exposes only the read and observe side of the full-screen flag.
   */
  public Observable<Boolean> getFullScreenState() {
    return fullScreenState;
  }

  /**
   * Only finishes the mode; the state is cleared by clearActionMode.
   */
  public void finishActionMode() {
    if (actionModeState.value != null) {
      actionModeState.value.finish();
    }
  }

  /**
   * Clears the action mode state, notifies observers and restores the toolbar; it does nothing
   * when no mode is set.
   */
  public void clearActionMode() {
    ActionMode actionMode = actionModeState.value;
    if (actionMode != null) {
      ObservableSupport.BooleanListenerSet<ActionMode> modeState = actionModeState;
      ActionMode previousMode = modeState.value;
      modeState.value = null;
      Iterator<Observable.Observer<ActionMode>> iterator = modeState.iterator();
      while (iterator.hasNext()) {
        iterator.next().onChanged(previousMode, modeState.value);
      }
      toolbarController.setActionModeActive(null);
    }
  }

  /**
   * Wipes state out and responds to the current Resumable no longer being content displayed
   * in our viewport.
   */
  public void resetContent() {
    // Same action-mode and menu handling as setCurrentContent, but leaves no current content and
    // drops the pager after resetting it.
    if (actionModeState.value != null) {
      actionModeState.value.finish();
    }
    this.currentContent = null;

    this.activity.invalidateOptionsMenu();
    updateMenuVisibility();

    if (pagerController != null) {
      pagerController.onReset();
      pagerController = null;
    }
  }

  /**
   * Refreshes whether the floating media control button is shown.
   */
  public void updateMenuVisibility() {
    // FAB visibility comes from whether the media player menu item is enabled for the current host
    // and content, forced true by the feature flag, and the FAB is shown only outside full screen.
    if (optionsMenuProvider != null) {
      fabController.visible = optionsMenuProvider.isEnabledById(R.id.menu_media_player, contentHost,
          currentContent);
      if (ViewerFeatureFlags.alwaysShowFab) {
        fabController.visible = true;
      }
      if (fullScreenState.get().booleanValue() || !this.fabController.visible) {
        ((VisibilityTrackingButton) this.fabController.fab).setVisibility(View.GONE);
      } else {
        ((VisibilityTrackingButton) this.fabController.fab).setVisibility(View.VISIBLE);
      }

    }
  }

  /**
   * Update positions state of the ActionBar and the ProgressBar without causing any layout passes
   * or redraws.
   */
  public void updateToolbarPosition() {
    AnimatedToolbarController animatedToolbarController = toolbarController;
    // The clamp returns maxY whenever maxY is at least -toolbarHeight; with maxY 24 and height 56
    // the toolbar goes to 24 and the progress bar to 80.
    animatedToolbarController.toolbar.setY(
        Math.min(
            animatedToolbarController.maxY,
            Math.max(-animatedToolbarController.toolbarHeight, animatedToolbarController.maxY)));
    PageView pageView = progressBarController;
    pageView.view.setY(toolbarController.maxY + toolbarController.toolbarHeight);
  }

  /**
   * Refreshes the current system UI rendering scheme based upon current state
   * flags and the fullScreenState observable value.
   */
  public void refreshSystemUi() {
    // Suppression is cleared before the flags are recomputed, so the non-full-screen branch writes
    // flags unless updateFlags sets suppression again.
    systemUiController.suppressed = false;
    systemUiController.updateFlags();
    if (fullScreenState.value.booleanValue()) {
      systemUiController.applyFlags();
    } else {
      SystemUiController uiController = systemUiController;
      if (!uiController.suppressed) {
        int flags = uiController.defaultFlags | uiController.flags;
        uiController.window.getDecorView().setSystemUiVisibility(flags);
      }
    }
  }

  /**
   * Lets a component receive this controller.
   */
  public interface FullScreenControllable {
    void setFullScreenControl(FullScreenController controller);
  }
}
