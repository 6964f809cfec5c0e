/*
 * Holds the target view introduction dependencies together with the host activity's default
 * SharedPreferences. The preferences are looked up once at construction; the activity is used only
 * for that lookup and is not stored.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionFragment;

import javax.inject.Inject;

/**
 * Holds the target view introduction dependencies and the default shared preferences.
 */
public final class HandleIntroController {
  public final TargetViewIntroductionFragment.Dependencies introOwner;
  public final SharedPreferences preferences;

  @Inject
  HandleIntroController(TargetViewIntroductionFragment.Dependencies introOwner,
      HostActivity activity) {
    this.introOwner = introOwner;
    this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
  }
}
