/*
 * Background task started from onPostCreate that builds a survey download request for the
 * listener's account and hands it to the survey client. The request carries the site ID flag and
 * an advertising ID, or the listener's random ID when the force-survey feature is on. It also
 * carries the site context from buildSiteContext. Any exception along the way, including those
 * thrown by the null checks, is caught and logged, and the task returns null.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;

import java.util.Locale;

final class SurveyDownloadRequestTask
    extends AsyncTask<Void, Void, Void> {
  private HatsSurveyLifecycleListener owner;

  SurveyDownloadRequestTask(HatsSurveyLifecycleListener owner) {
    this.owner = owner;
  }

  private final Void downloadSurvey() {
    try {
      SurveyRequest.Builder builder = new SurveyRequest.Builder(owner.context);
      HatsSurveyLifecycleListener listener = owner;
      String siteId = listener.flagReader.getFlagValue(HatsSurveyLifecycleListener.siteIdFlag, listener.account);
      if (builder.siteId != null) {
        throw new UnsupportedOperationException("Currently don't support multiple site IDs.");
      }
      // A null site ID skips the request and ends in the catch block below.
      if (siteId != null) {
        builder.siteId = siteId;
        HatsSurveyLifecycleListener listener2 = owner;
        String advertisingId =
            listener2.features.isEnabled(CommonFeature.HATS_FORCE_SURVEY)
            ? HatsSurveyLifecycleListener.randomId
            : AdvertisingIds.getInfo(listener2.context).id;
        if (advertisingId == null) {
          throw new NullPointerException("Advertising ID was missing.");
        }
        builder.advertisingId = advertisingId;
        String siteContext = owner.buildSiteContext();
        if (siteContext == null) {
          throw new NullPointerException("Site context was missing.");
        }
        // A context over 1000 characters only logs a warning; it is still sent whole.
        if (siteContext.length() > 1000) {
          Log.w("HatsLibDownloadRequest", "Site context was longer than 1000 chars, please trim it down.");
        }
        builder.siteContext = siteContext;
        // The builder is new on each run; built is set so this builder cannot make a second
        // request.
        if (builder.built) {
          throw new IllegalStateException("Cannot reuse Builder instance once instantiated");
        }
        builder.built = true;
        if (builder.siteId == null) {
          builder.siteId = "-1";
        }
        if (builder.advertisingId == null) {
          throw new NullPointerException("Advertising ID was missing.");
        }
        SurveyRequest surveyRequest = new SurveyRequest(builder);
        SurveyEnvironment.getInstance().getClient().downloadSurvey(surveyRequest);

      } else {
        throw new NullPointerException("Site ID cannot be set to null.");
      }
    } catch (Exception e) {
      // Every caught exception logs this same message, whichever step threw.
      if (6 >= LogConfig.level) {
        String str = "Error fetching advertising id";
        Object[] objArr = new Object[0];
        Log.e("HatsSurveyLifecycleListener",
            String.format(Locale.US, str, objArr), e);
      }
    }
    return null;
  }

  @Override
  protected final Void doInBackground(Void... params) {
    return downloadSurvey();
  }
}
