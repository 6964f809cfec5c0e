/*
 * Shows the organize introduction at most once, then resets the handle. The fragment is added only
 * when the selection model reports isAllTrashed, something is selected, the first-time preference
 * is still true, touch exploration is off, the presenter is enabled and no fragment with that tag
 * exists. The preference is cleared only after the fragment is actually added, so a skipped
 * attempt is retried on a later run.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionFragment;

public final class IntroductionRunnable implements Runnable {
  private FloatingHandleView handleView;
  public IntroductionRunnable(FloatingHandleView handle) { this.handleView = handle; }
  @Override
  public final void run() {
    boolean introShown = true;
    if (handleView.selectionHolder.model.isAllTrashed() && handleView.selectionHolder.model.getSelectedCount() > 0) {
      HandleIntroController handleIntroController = handleView.dragShadowHandler;
      // A missing preference defaults to true, so it counts as the first time.
      if (handleIntroController.preferences.getBoolean("OrganizeIntroductionFragment.firstTime", introShown)) {
        TargetViewIntroductionFragment.Dependencies dependencies = handleIntroController.introOwner;
        if (!AccessibilityUtils.isTouchExplorationEnabled(dependencies.context) && dependencies.presenter.enabled
            && dependencies.component.findFragmentByTag("IntroductionFragment") == null) {
          TargetViewIntroductionFragment targetViewIntroductionFragment = TargetViewIntroductionFragment.newInstance();
          dependencies.component.beginTransaction().add(targetViewIntroductionFragment, "IntroductionFragment").commit();
        } else {
          introShown = false;
        }
        if (introShown) {
          handleIntroController.preferences.edit().putBoolean("OrganizeIntroductionFragment.firstTime", false).commit();
        }
      }
    }
    // Runs in every case, whether or not the introduction was shown.
    handleView.onChanged((ImmutableList) RegularImmutableList.EMPTY);
  }
}
