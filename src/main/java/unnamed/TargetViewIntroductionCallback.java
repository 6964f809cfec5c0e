package unnamed;

import com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionFragment;

/**
 * Callback that receives a {@link TargetViewIntroductionFragment}.
 */
public interface TargetViewIntroductionCallback {
  /**
   * Called with the fragment once it is available.
   */
  void onFragmentReady(TargetViewIntroductionFragment fragment);
}
