/*
 * Fragment that, each time it starts, posts a ShowIntroTask for itself to the main handler to run
 * 1.5 seconds later. IntroState groups the host's fragment manager and default shared preferences
 * with a fragment reference that starts out null.
 */
package com.google.bionics.scanner;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import unnamed.AppCompatHost;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.ShowIntroTask;
import unnamed.MainThreadUtils;

public class ScannerIntroductionFragment extends Fragment{
  
  @Override
  public final void onStart () {
    super.onStart();
    // 1500 ms is 1.5 seconds.
    MainThreadUtils.mainHandler.postDelayed(new ShowIntroTask(this), 1500L);
  }
  
  public static final class IntroState {
    public final FragmentManager2 fragmentManager;
    public final SharedPreferences preferences;
    public ScannerIntroductionFragment fragment;
    
    IntroState(AppCompatHost host) {
      // The host must be a HostActivity, or this cast throws ClassCastException.
      fragmentManager = ((HostActivity) host).fragments.host.fragmentManager;
      preferences = PreferenceManager.getDefaultSharedPreferences(host);
    }
  }
}
