/*
 * Drives the survey through the activity lifecycle for an account that the user selection has
 * chosen. onCreate adds a prompt holder fragment, and onPostCreate starts a background download
 * request. onResume shows the prompt and registers a receiver that shows it again on each download
 * broadcast; onPause unregisters that receiver. Every step except onPause first asks the user
 * selection; onPause relies on receiverRegistered instead.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.apps.docs.hats.HatsSurveyUserSelection;
import com.google.android.apps.docs.hats.PromptHolderFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public final class HatsSurveyLifecycleListener
    implements LifecycleListener.CreateListener, LifecycleListener.PauseListener,
        LifecycleListener.PostCreateListener, LifecycleListener.ResumeListener {

  private HostActivity activity;
  public final Context context;
  public final FeatureChecker features;
  public final FlagStore flagReader;
  /**
   * Created once per listener, so onResume and onPause work on the same receiver object.
   */
  private BroadcastReceiver surveyReceiver = new SurveyDownloadReceiver(this);
  public final AccountId account;
  /**
   * Set when onResume registers and cleared by onPause, so onPause only unregisters after a
   * registration.
   */
  private boolean receiverRegistered = false;

  public static final Flags.ValueFlag<String> siteIdFlag =
      Flags.stringFlag("feedback.hats20.siteId", "YOUR_HATS_SITE_ID").asValueFlag();

  private HatsSurveyUserSelection userSelection;
  /**
   * Random hex string made once when the class loads. The download task uses it in place of the
   * advertising ID when the force-survey feature is on.
   */
  public static final String randomId = Long.toHexString(RandomSource.secure.nextLong());

  @Inject
  public HatsSurveyLifecycleListener(Context context, HostActivity activity,
      FeatureChecker features, FlagStore flagReader, AccountId account,
      HatsSurveyUserSelection userSelection) {
    this.context = context;
    this.activity = activity;
    this.features = features;
    this.flagReader = flagReader;
    this.account = account;
    this.userSelection = userSelection;
  }

  @Override
  public final void onResume() {
    showSurveyPrompt();


    // If onResume runs twice without onPause, the receiver is registered again; onPause removes
    // all of its registrations at once.
    if (this.userSelection.getUserSelection(this.account).selected) {
      IntentFilter filter = new IntentFilter("com.google.android.libraries.hats20.SURVEY_DOWNLOADED");

      BroadcastManager.getInstance(context).registerReceiver(surveyReceiver,
          filter);
      receiverRegistered = true;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    if (this.userSelection.getUserSelection(this.account).selected) {
      FragmentManager3 fragmentManager = activity.fragments.host.fragmentManager;
      PromptHolderFragment promptHolderFragment =
          (PromptHolderFragment) fragmentManager.findFragmentByTag(
              "HatsSurveyLifecycleListener_Fragment");
      if (promptHolderFragment == null) {
        promptHolderFragment = new PromptHolderFragment();
        fragmentManager
            .beginTransaction()
            .add(promptHolderFragment, "HatsSurveyLifecycleListener_Fragment")
            .commit();
      }
    }
  }

  @Override
  public final void onPause() {
    if (receiverRegistered) {
      // Unregisters the survey receiver from the broadcast manager.
      BroadcastManager broadcastManager = BroadcastManager.getInstance(context);
      BroadcastReceiver receiver = surveyReceiver;
      // Under the receivers lock, the receiver's registration list is taken out and each entry is
      // marked dead. For each action in an entry's filter, that receiver's entries are dropped
      // from the per-action list, and the action key is removed once its list is empty.
      synchronized (broadcastManager.receivers) {
        ArrayList registrations = broadcastManager.receivers.remove(receiver);
        if (registrations != null) {
          for (int i = registrations.size() - 1; i >= 0; i--) {
            BroadcastManager.Registration registration =
                (BroadcastManager.Registration) registrations.get(i);
            registration.dead = true;
            for (int j = 0; j < registration.filter.countActions(); j++) {
              String action = registration.filter.getAction(j);
              ArrayList actionRegistrations = broadcastManager.actions.get(action);
              if (actionRegistrations != null) {
                // Walks backward so that removing index k does not shift entries not yet visited.
                for (int k = actionRegistrations.size() - 1; k >= 0; k--) {
                  BroadcastManager.Registration actionRegistration =
                      (BroadcastManager.Registration) actionRegistrations.get(k);
                  if (actionRegistration.receiver == receiver) {
                    actionRegistration.dead = true;
                    actionRegistrations.remove(k);
                  }
                }
                if (actionRegistrations.size() <= 0) {
                  broadcastManager.actions.remove(action);
                }
              }
            }
          }
        }
      }
      receiverRegistered = false;
    }
  }

  @Override
  public final void onPostCreate() {
    if (this.userSelection.getUserSelection(this.account).selected) {
      new SurveyDownloadRequestTask(this).execute();
    }
  }

  /**
   * Asks the survey client to show the prompt inside the mode switcher panel, only when the
   * account is selected and that panel exists in the current layout. A null site ID flag value or
   * a non-positive max width throws.
   */
  final void showSurveyPrompt() {
    Resources resources = ((Activity) activity).getResources();
    View viewContainerId = ((Activity) activity).findViewById(R.id.builtInSpecificModeSwitcherPanel);

    if (this.userSelection.getUserSelection(this.account).selected
        && viewContainerId != null) {
      SurveyFilter.Builder builder = new SurveyFilter.Builder(this.activity);
      String siteId = flagReader.getFlagValue(siteIdFlag, this.account);

      if (siteId == null) {
        throw new NullPointerException("Site ID cannot be set to null.");
      }
      if (builder.siteId != null) {
        throw new UnsupportedOperationException(
            "Currently don't support multiple site IDs.");
      }
      builder.siteId = siteId;

      // The int result is boxed, so the null test always passes; only a width of zero or less
      // reaches the exception.
      Integer maxWidth = resources.getDimensionPixelOffset(R.dimen.hatsPopupMaxWidth);
      if (maxWidth != null && maxWidth > 0) {
        builder.containerId = R.id.builtInSpecificModeSwitcherPanel;
        builder.maxWidth = maxWidth;
        if (builder.siteId == null) {
          builder.siteId = "-1";
        }
        SurveyFilter surveyFilter = new SurveyFilter(builder);
        SurveyEnvironment.getInstance().getClient().showSurvey(surveyFilter);
      } else {
        throw new IllegalArgumentException(
            "The max prompt width must be a positive value.");
      }
    }
  }

  /**
   * Builds the site context for the download request as '&'-joined key=value pairs. l is the
   * device ID and dt the domain edition flag. d is the text after the first '@' in the account
   * name, left out without an '@'. ts is whether the screen size class is large or bigger. v is
   * the version name, left out if the package info lookup fails.
   */
  final String buildSiteContext() {
    StringBuilder sb = new StringBuilder();
    sb.append("l=");
    sb.append(DeviceIdProvider.getId());
    sb.append("&");
    sb.append("dt=");
    sb.append(
        flagReader.getFlagValue(PerformanceFlags.domainEdition, account));
    String userDomain = this.account.name;
    int index = userDomain.indexOf('@');
    if (index >= 0) {
      sb.append("&");
      sb.append("d=");
      sb.append(userDomain.substring(index + 1));
    }
    Configuration config = ((Activity) activity).getResources().getConfiguration();
    // The low four bits of screenLayout hold the size class; values of 3 and above mean large or
    // xlarge.
    int screenSize = config.screenLayout & 15;
    boolean largeScreen = screenSize >= 3;
    sb.append("&");
    sb.append("ts=");
    sb.append(largeScreen);

    try {
      PackageInfo packageInfo =
          ((Activity) activity).getPackageManager().getPackageInfo(
              ((Activity) activity).getPackageName(), 0);
      String versionName = packageInfo.versionName;
      sb.append("&");
      sb.append("v=");
      sb.append(versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // Logs only when the configured level is at most 6, the value of Log.ERROR; the context is
      // still returned, without v.
      if (6 >= LogConfig.level) {
        String message = "Failed retrieving package info";
        Log.e("HatsSurveyLifecycleListener", message, e);
      }
    }
    return sb.toString();
  }
}
