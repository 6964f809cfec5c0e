/*
 * Runnable that shows the scanner introduction fragment once. On the first run that finds the
 * first-time flag in the intro preferences, it clears the flag and adds the fragment, unless one
 * is already held or registered under its tag.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.bionics.scanner.EditorActivity;
import com.google.bionics.scanner.ScannerIntroductionFragment;

/**
 * Shows introduction.
 */
public final class ShowIntroCallback implements Runnable {
  private EditorActivity activity;

  public ShowIntroCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Check if first time to show introductions screen
    EditorActivity activity = this.activity;
    ScannerIntroductionFragment.IntroState introState = activity.introduction;
    // A missing key reads as true, so an absent preference counts as the first time.
    if (introState.preferences.getBoolean("ScannerIntroductionFragment.firstTime", true)) {
      SharedPreferences.Editor editor = introState.preferences.edit();
      // The flag is cleared before the fragment checks, so the intro is not offered again even
      // when an existing fragment is found.
      editor.putBoolean("ScannerIntroductionFragment.firstTime", false).commit();
      if (introState.fragment == null) {
        // The tag lookup prevents adding a second fragment when one is already registered but not
        // held in introState.
        if (introState.fragmentManager.findFragmentByTag("ScannerIntroductionFragment") == null) {
          introState.fragment = new ScannerIntroductionFragment();
          introState.fragmentManager.beginTransaction()
              .add(introState.fragment, "ScannerIntroductionFragment")
              .getIndex();
          ScannerUtils.initializeView(introState.fragment.mView);
        }
      }
    }
  }
}
