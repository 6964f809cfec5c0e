package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

/**
 * The web view client of the activity that opens a document URL: {@link UrlLoadingWebViewClient}'s
 * redirects and login, for the activity that hosts the web view.
 */
public final class WebViewOpenClient extends UrlLoadingWebViewClient {
  /** The activity that hosts the web view. */
  public final Activity activity;

  public WebViewOpenClient(Context context, Activity activity, UrlLoadingView view,
      AccountId accountName, FlagStore flagStore, Class<? extends Activity> webloginActivityClass,
      UrlParser urlParser, SharedPreferences sharedPreferences, AuthTokenStore authUrlBuilder,
      UiAnalyticsTracker eventTracker, Handler handler,
      Class<? extends Activity> docListActivityClass) {
    super(context, view, accountName, flagStore, webloginActivityClass, urlParser,
        sharedPreferences, authUrlBuilder, eventTracker, handler, docListActivityClass);
    this.activity = activity;
  }
}
