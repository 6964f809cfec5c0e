package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import javax.inject.Inject;

/**
 * Base class representing an action bar state for the type of screen being displayed to the user.
 */
public abstract class NavigationMode {
  public final Activity activity;
  public final ActionBarView searchView;
  public final boolean enabled;
  public final int menuResId;
  /** Navigation state handed to the next mode on transition */
  private EmptyCallbacks navigationState;
  /** Provides extra menu item ids */
  private DocListMenuController extraItemsProvider;

  private ImmutableSet<Integer> hiddenItemIds;

  protected NavigationMode(Activity activity, ActionBarView searchView,
      DocListMenuController extraItemsProvider, EmptyCallbacks navigationState) {
    // Defaults: enabled, the standard menu, and a single hidden item id.
    this(activity, searchView, true, 2131493101, extraItemsProvider,
        navigationState, new SingletonImmutableSet<Integer>(Integer.valueOf(2131690559)));
  }


  /**
   * Non-default constructor that allows this navigation mode to be disabled.
   */
  protected NavigationMode(Activity activity, ActionBarView searchView, boolean enabled,
      int menuResId, DocListMenuController extraItemsProvider, EmptyCallbacks navigationState,
      ImmutableSet<Integer> hiddenItemIds) {
    this.activity = activity;
    this.searchView = searchView;
    this.enabled = enabled;
    this.menuResId = menuResId;
    this.navigationState = navigationState;
    // Copied so that later changes to the caller's set do not affect this mode.
    this.hiddenItemIds = ImmutableSet.copyOf(hiddenItemIds);
    this.extraItemsProvider = extraItemsProvider;
  }

  public EmptyCallbacks getNavigationState() {
    return navigationState;
  }

  public void onMenuItemSelected(MenuItem menuItem) {}

  /**
   * Called by {@link #transitionTo} on the mode being entered, with the mode being left.
   */
  protected abstract void onEnter(NavigationMode previous);

  /**
   * Transitions from the current navigation mode into a new mode, and sets the navigation state so
   * that the new mode knows what the previous mode's navigation state was.
   */
  public void transitionTo(NavigationMode next, boolean openDrawerOnEnter) {
    // The next mode gets this mode's state first; onEnter then runs on the next mode with this
    // mode as its argument.
    next.onNavigationStateSet(getNavigationState());
    next.onEnter(this);
  }

  /**
   * Allows states to initialize themselves depending on the state of the previous state.
   * This method is called before onEnter is called.
   */
  protected void onNavigationStateSet(EmptyCallbacks previousState) {}

  public ImmutableSet<Integer> getMenuItemIds() {
    ImmutableSet extraEntryIds = extraItemsProvider.collectEntryIds();
    // With no extra ids, the stored set is returned itself and no new set is built.
    if (extraEntryIds.isEmpty()) {
      return hiddenItemIds;
    }
    ImmutableSet.Builder<Integer> itemIdsBuilder = new ImmutableSet.Builder<Integer>();
    itemIdsBuilder.addAll(hiddenItemIds);
    itemIdsBuilder.addAll(extraEntryIds);
    return itemIdsBuilder.build();
  }

  /*
   * Maps each navigation path mode to its navigation mode.
   */
  /* package */ static final class NavigationModes {
    public final ImmutableMap<NavigationPathElement.Mode, NavigationMode> modes;

    @Inject
    NavigationModes(BaseNavigationModes baseNavigationModes,
        CollectionNavigationMode collectionNavigationMode,
        TeamDriveRootsNavigationMode TeamDriveRootNavigationMode,
        DevicesNavigationMode devicesNavigationMode) {

      ImmutableMap.Builder<NavigationPathElement.Mode, NavigationMode> modesBuilder =
          new ImmutableMap.Builder<NavigationPathElement.Mode, NavigationMode>();

      modesBuilder.put(NavigationPathElement.Mode.COLLECTION, collectionNavigationMode);
      modesBuilder.put(NavigationPathElement.Mode.DEVICES, devicesNavigationMode);
      modesBuilder.put(NavigationPathElement.Mode.TEAM_DRIVE_ROOTS, TeamDriveRootNavigationMode);
      // The base modes are added last, after the three specific modes.
      modesBuilder.putAll(baseNavigationModes.modes);
      modes = modesBuilder.build();
    }
  }

  /**
   * Utility class for setting the look of the overflow button before the next draw.
   */
  static final class IconTintOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

    private View view;
    private ActionBarView searchView;
    private int tintColor;
    private SearchController.DrawableTintHelper tintHelper;
    private boolean useDefaultTint;
    private int backgroundRes;

    IconTintOnPreDraw(View view, ActionBarView searchView, int tintColor,
        SearchController.DrawableTintHelper tintHelper, boolean useDefaultTint, int backgroundRes) {
      this.view = view;
      this.searchView = searchView;
      this.tintColor = tintColor;
      this.tintHelper = tintHelper;
      this.useDefaultTint = useDefaultTint;
      this.backgroundRes = backgroundRes;
    }

    @Override
    public final boolean onPreDraw() {
      // Removed first, so the listener runs only once.
      view.getViewTreeObserver().removeOnPreDrawListener(this);

      View overflowView = searchView.getOverflowButton();
      boolean shouldDraw = true;
      // If the overflow button is not an ImageView, nothing changes and the frame is drawn.
      if (overflowView instanceof ImageView) {
        ImageView overflowImageView = (ImageView) overflowView;
        // Use the contrast color if required.
        int tint = (useDefaultTint)
            ? view.getResources().getColor(android.R.color.white)
            : tintColor;
        overflowImageView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
        Drawable drawable = overflowImageView.getDrawable();
        if (drawable != null) {
          // Registered so that later alpha and tint changes reach this drawable too.
          tintHelper.addDrawable(drawable);
        }
        overflowImageView.setBackgroundResource(this.backgroundRes);
        // Returning false cancels this frame so the styled button appears on the next one.
        shouldDraw = false;
      }
      return shouldDraw;
    }
  }
}
