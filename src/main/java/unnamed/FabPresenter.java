/*
 * Decides whether the document creation floating action button is shown and where it animates.
 * Listeners, tasks and event-bus events all call updateFabVisibility. That method combines the
 * fabEnabled flag, the current search mode, team drive features, the filter category of the last
 * path element, trash, touch exploration and the window frame state. When the button is shown, its
 * target bounds are the union of the given rect, the visible bounds of the registered view group
 * and the frame bounds. fabFragment must be set before any of this takes effect.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the Floating Action Button.
 */
public final class FabPresenter {
  /**
   * Categories in this set never show the button, even when creation is otherwise allowed.
   */
  private static ImmutableSet<EntriesFilterCategory> excludedCategories =
      ImmutableSet.construct(3, EntriesFilterCategory.DEVICES,
          EntriesFilterCategory.GOOGLE_PLUS_PHOTOS, EntriesFilterCategory.SHARED_WITH_ME);
  public final ConstrainedEventBus eventBus;
  public final Provider<AccountId> accountProvider;
  public final Provider<SearchController> navigationStateProvider;
  public final AnchoredPopupController layoutController;
  public final DefaultEntryActionPolicy entryFilter;
  public final NavigationPathHolder navigationStateHolder;
  public final AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> taskRunner;
  private final Lazy<FilterRegistry> lazyCategoryProvider;
  private final WindowFrame fabConfig;
  public final ViewHierarchyHolder viewRegistry;
  private final Lazy<TeamDriveFeatures> lazyDaqProvider;
  public FabFragment fabFragment;
  /**
   * Starts false and is set by EntryCreatedCallback from the action policy's canDownload check on
   * the current path's entry.
   */
  public boolean fabEnabled = false;

  /**
   * The listener holds this presenter, so registering it lets path changes trigger a fresh
   * eligibility check.
   */
  public final NavigationPathListener navigationListener = new FabNavigationListener(this);

  @Inject
  public FabPresenter(
      Provider<AccountId> accountProvider,
      Provider<SearchController> navigationStateProvider,
      AnchoredPopupController layoutController,
      DefaultEntryActionPolicy entryFilter,
      AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> taskRunner,
      NavigationPathHolder navigationStateHolder,
      Lazy<FilterRegistry> lazyCategoryProvider,
      ConstrainedEventBus eventBus,
      WindowFrame fabConfig,
      Lazy<TeamDriveFeatures> lazyDaqProvider,
      ViewHierarchyHolder viewRegistry) {
    super();
    this.accountProvider = accountProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.layoutController = layoutController;
    this.navigationStateHolder = navigationStateHolder;
    this.entryFilter = entryFilter;
    this.taskRunner = taskRunner;
    this.lazyCategoryProvider = lazyCategoryProvider;
    this.eventBus = eventBus;
    this.fabConfig = fabConfig;
    this.lazyDaqProvider = lazyDaqProvider;
    this.viewRegistry = viewRegistry;
  }

  /**
   * Does nothing until fabFragment is assigned. When the button must be hidden, the work is handed
   * to the fragment's setFabShown with the same animate flag.
   */
  public final void updateFabVisibility(boolean animate, Rect rect) {
    if (this.fabFragment != null) {
      Fragment fragment = this.fabFragment;
      HostActivity activity;
      if (fragment.mHost == null) {
        activity = null;
      } else {
        activity = (HostActivity) fragment.mHost.activity;
      }
      NavigationPathElement.Mode mode = navigationStateProvider.get().getMode();
      // Creation needs both the entry-based flag and a mode that allows it.
      boolean creationAllowed = this.fabEnabled && mode.allowsCreation();
      // In team drives mode, a false result can still be overridden. The button is allowed when
      // the team drive creation feature is enabled and the team drives flag is on for the current
      // account.
      if (!creationAllowed && mode.isTeamDrives()) {
        TeamDriveFeatures teamDriveFeatures = lazyDaqProvider.get();
        AccountId account = accountProvider.get();
        creationAllowed = teamDriveFeatures.isFeatureEnabled(TeamDriveFeatures.createTeamDrivesFeature)
            && teamDriveFeatures.featureChecker.isEnabled(
                TeamDriveFeatures.teamDrivesEnabledFlag, account);
      }
      boolean showFab;
      if (creationAllowed) {
        List<NavigationPathElement> path = navigationStateHolder.getPathElements();
        EntriesFilterCategory category;
        // An empty path has no last element to take a filter from, so the category stays null.
        if (path.isEmpty()) {
          category = null;
        } else {
          category = DocListCursorSpec.resolveFilter(
              Iterables.getLast(path),
              lazyCategoryProvider.get()).getCategory();
        }
        boolean categoryAllowed = !excludedCategories.contains(category)
            && !NavigationPathChecks.isInTrash(navigationStateHolder.getPathElements());
        // The button also stays hidden while touch exploration is enabled for the host activity
        // and while the window frame reports shown.
        showFab = categoryAllowed
            && !AccessibilityUtils.isTouchExplorationEnabled(activity)
            && !fabConfig.shown;
      } else {
        showFab = false;
      }

      if (showFab) {
        FabFragment fab = this.fabFragment;
        ViewHierarchyHolder holder = viewRegistry;
        Rect viewBounds;
        // The view group's bounds count only when it exists, has children and getGlobalVisibleRect
        // reports it as visible. Otherwise they are null.
        if (holder.parentGroup != null && holder.parentGroup.getChildCount() != 0) {
          viewBounds = new Rect();
          if (!holder.parentGroup.getGlobalVisibleRect(viewBounds)) {
            viewBounds = null;
          }
        } else {
          viewBounds = null;
        }
        // Combine the given bounds with the visible view bounds and the window frame bounds.
        if (rect == null) {
          rect = viewBounds;
        } else if (viewBounds != null) {
          Rect union = new Rect(rect);
          union.union(viewBounds);
          rect = union;
        }
        Rect frameBounds = fabConfig.bounds;
        // An empty frame rectangle counts as absent. For example, rect (0,0,100,50) with frame
        // bounds (0,40,100,200) becomes the union (0,0,100,200).
        if (frameBounds == null || frameBounds.isEmpty()) {
          frameBounds = null;
        }
        if (frameBounds != null) {
          if (rect == null) {
            rect = frameBounds;
          } else {
            Rect union = new Rect(frameBounds);
            union.union(rect);
            rect = union;
          }
        }
        Object[] logArgs = new Object[1];
        logArgs[0] = animate;
        // With bounds available, the button always animates toward them.
        if (rect != null) {
          Object[] boundsArgs = new Object[1];
          boundsArgs[0] = rect.toShortString();
          ViewTranslationAnimator.animateVisibility(rect, fab.fab, animate);
        } else if (!fab.behavior.dependencyPresent || ((ImageButton) fab.fab).getVisibility() != View.VISIBLE) {
          ViewTranslationAnimator.animateVisibility(rect, fab.fab, animate);
        }
        // The fragment's state records which mode the button was shown in: 2 for team drives and 1
        // otherwise.
        if (navigationStateProvider.get().getMode().isTeamDrives()) {
          this.fabFragment.state = 2;
        } else {
          this.fabFragment.state = 1;
        }
      } else {
        this.fabFragment.setFabShown(animate);
      }
    }
  }

  public final AnchoredPopupController.PopupListener visibilityListener =
      new FabVisibilityListener(this);
  public final View.OnLayoutChangeListener layoutChangeListener =
      new FabLayoutChangeListener(this);

  public final SearchController.ModeListener modeListener = new FabModeListener(this);

  /**
   * A layout event with enabled set re-runs the full check against the anchor bounds. Otherwise it
   * hides the button. In both cases alwaysTrue is used as the animate flag.
   */
  @Subscribe
  public final void onReceiveFabLayoutEvent(FlagPair event) {
    if (fabFragment != null) {
      if (event.enabled) {
        Rect layoutBounds = layoutController.getAnchorBounds();
        updateFabVisibility(event.alwaysTrue, layoutBounds);
      } else {
        fabFragment.setFabShown(event.alwaysTrue);
      }
    }
  }
}
