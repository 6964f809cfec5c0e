/*
 * On activity creation, looks up a holder fragment by a fixed tag in the host activity's fragment
 * manager. A new SurveyHolderFragment is added under that tag only when none is found, so repeated
 * onCreate calls with the same fragment manager do not stack holders.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.hats.SurveyHolderFragment;

import javax.inject.Inject;

/**
 * Adds the {@link SurveyHolderFragment} to the fragment manager
 * when the activity is created, unless it is already there.
 */
public final class HappinessLifecycleListener
    implements LifecycleListener.CreateListener {

  @Inject
  HappinessLifecycleListener(HostActivity activity) {
    this.activity = activity;
  }

  private HostActivity activity;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    FragmentManager3 fragmentManager = this.activity.fragments.host.fragmentManager;
    SurveyHolderFragment holderFragment =
        (SurveyHolderFragment) fragmentManager.findFragmentByTag(
            "HappinessLifecycleListener_Fragment");
    if (holderFragment == null) {
      holderFragment = new SurveyHolderFragment();
      fragmentManager.beginTransaction().add(holderFragment, "HappinessLifecycleListener_Fragment")
          .commit();
    }
  }
}
