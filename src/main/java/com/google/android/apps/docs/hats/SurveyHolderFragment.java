/*
 * Runs a survey prompt as a state machine on top of the host activity. onResume picks the account
 * and may move NOT_SHOWING to FETCHING, and changeState moves between states only from an expected
 * current state. updateState then shows the current state: the banner, a WebView loaded with a
 * generated page, an offer popup, the survey dialog or a timed thanks message. The attached flag
 * is true only between onResume and onPause, and updateState and removeSurveyFragment throw when
 * it is false. The state survives recreation as its numeric code in the saved bundle.
 */
package com.google.android.apps.docs.hats;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccessibleHatsBanner;
import unnamed.AccountId;
import unnamed.ComponentUtils;
import unnamed.FeatureChecker;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.HostActivity;
import unnamed.HatsConfig;
import unnamed.HatsFragmentComponent;
import unnamed.HatsStrings;
import unnamed.LifecycleHost;
import unnamed.LogConfig;
import unnamed.MainThreadUtils;
import unnamed.NoOpLongClickListener;
import unnamed.Optional;
import unnamed.PackageInfoHelper;
import unnamed.SurveyConsoleChromeClient;
import unnamed.SurveyCloseRunnable;
import unnamed.SurveyParams;
import unnamed.SurveyHost;
import unnamed.ThanksDismissRunnable;
import unnamed.ShowSurveyClickListener;
import unnamed.SurveyNotNowClickListener;
import unnamed.SurveyEventListener;
import unnamed.SurveyCancelClickListener;
import unnamed.CookieStore;
import unnamed.Provider;
import unnamed.ViewSetter;
import unnamed.WebViewDialogFragment;
import unnamed.WebViewHandler;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;

public class SurveyHolderFragment extends DaggerFragment {
  /**
   * Set to true at the end of onResume and to false in onPause; changeState and onCreate call
   * updateState only while it is true.
   */
  public boolean attached;
  @Inject
  public AccessibleHatsBanner progressController;
  /**
   * UNINITIALIZED makes updateState throw, so onCreate must replace it, either from the saved
   * bundle or with NOT_SHOWING.
   */
  public State state = State.UNINITIALIZED;
  /**
   * Built once in the FETCHING branch and reused afterwards; later FETCHING passes return early
   * while it is set, and SHOWING_SURVEY throws if it is null.
   */
  public SurveyHost surveyWebView;
  @Inject
  public HatsSurveyUserSelection userSelection;
  @Inject
  public Tracker tracker;
  /**
   * Keeps the last account seen in onResume; when the provider is empty it keeps its old value,
   * which may still be null.
   */
  public AccountId account;
  @Inject
  public HatsConfig config;
  /**
   * Both listeners are created in onCreate and are shared by SurveyViews and by the ViewSetter
   * posted for the offer.
   */
  private OnClickListener positiveListener;
  private OnClickListener negativeListener;
  public SurveyViews views;
  @Inject
  public FlagStore flagResolver;
  @Inject
  public FeatureChecker featureChecker;
  @Inject
  public Provider<Optional<AccountId>> accountProvider;
  /**
   * Used twice for the thanks message: as the ViewSetter delay and as the postDelayed delay of the
   * dismiss runnable, both 5000 ms.
   */
  private static Long timeoutMillis = 5000L;
  private static Flags.ValueFlag<String> siteIdFlag = Flags.stringFlag("hatsSiteId", "YOUR_HATS_SITE_ID").asValueFlag();
  /**
   * A null default means no survey_url parameter is added unless the flag is set for the account.
   */
  private static Flags.ValueFlag<String> surveyUrlFlag = Flags.stringFlag("hatsSurveyUrl", (String) null).asValueFlag();

  /**
   * The window token comes from the focused view, so nothing is hidden when no view has focus.
   */
  public static void hideKeyboard(Activity activity) {
    InputMethodManager inputManager =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

    View focusedView = activity.getCurrentFocus();
    if (focusedView != null) {
      inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }
  }

  /**
   * Hides the mirror content container and detaches this fragment's view from it, then removes any
   * dialog fragment registered under the survey tag. Every state except SHOWING_SURVEY calls it,
   * and so does onPause.
   */
  private final void removeSurveyFragment() {
    if (!attached) {
      throw new IllegalStateException();
    }
    Activity activity = mHost == null ? null : (HostActivity) mHost.activity;
    View fragmentContainerView = this.mView;
    ViewGroup fragmentContainer;
    View rContentView =
        activity.findViewById(com.google.android.apps.docs.tracker.R.id.mirror_content_view);
    if (rContentView instanceof ViewGroup) {
      fragmentContainer = (ViewGroup) rContentView;
    } else {
      fragmentContainer = null;
    }
    // If the content view is missing or is not a ViewGroup, the view detach is skipped, but the
    // fragment removal below still runs.
    if (fragmentContainer != null) {
      fragmentContainer.setVisibility(View.GONE);
      if (fragmentContainerView != null) {
        fragmentContainer.removeView(fragmentContainerView);
      }
    }
    FragmentManager fragmentManager = activity.getFragmentManager();
    android.app.Fragment surveyFragment =
        fragmentManager.findFragmentByTag("SurveyHolderFragmenthats-survey");
    if (surveyFragment != null) {
      fragmentManager.beginTransaction().remove(surveyFragment).commit();
      // Runs the removal at once, so a later findFragmentByTag in SHOWING_SURVEY no longer finds
      // the old dialog.
      fragmentManager.executePendingTransactions();
    }
  }

  /**
   * The container is passed only for layout parameters (attachToRoot is false). SHOWING_SURVEY
   * adds the view to the container itself.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    Activity activity = mHost == null ? null : (HostActivity) mHost.activity;
    View v;
    View rContentView =
        activity != null ? activity.findViewById(R.id.mirror_content_view) : null;
    ViewGroup fragmentContainer;
    if (rContentView instanceof ViewGroup) {
      fragmentContainer = (ViewGroup) rContentView;
    } else {
      fragmentContainer = null;
    }
    v = inflater.inflate(R.layout.mirror_hats_layout, fragmentContainer, false);
    View close = v.findViewById(R.id.two_options_close);
    if (close != null) {
      close.setOnClickListener(new SurveyCancelClickListener(this));
    }
    return v;
  }

  /**
   * Shows the current state on screen. Each branch either removes the survey dialog or adds it, so
   * calling it again for the same state mostly repeats the same result.
   */
  public final void updateState() {
    if (!attached) {
      throw new IllegalStateException();
    }
    Activity activity = mHost == null ? null : (HostActivity) mHost.activity;
    switch (state) {
      // Reaching this means updateState ran before onCreate set a real state.
      case UNINITIALIZED:
        throw new IllegalStateException("Uninitialized");
      case NOT_SHOWING:
        progressController.setBannerVisible(true);
        removeSurveyFragment();
        return;
      // Hides the banner and clears any visible survey, then builds the WebView host once and
      // starts loading the survey page into it.
      case FETCHING:
        progressController.setBannerVisible(false);
        removeSurveyFragment();
        // The host already exists, so repeated FETCHING updates, such as one on each onResume, do
        // not reload the page.
        if (surveyWebView != null) {
          return;
        }
        SurveyEventListener surveyListener = new SurveyEventListener(this);
        String siteId = flagResolver.getFlagValue(siteIdFlag, this.account);
        String surveyUrl = flagResolver.getFlagValue(surveyUrlFlag, this.account);
        HatsConfig hatsConfig = config;
        SurveyParams surveyParams = new SurveyParams(siteId);
        String appVersion = PackageInfoHelper.getVersionName();
        surveyParams.headers.put("app_version", appVersion);
        if (surveyUrl != null) {
          surveyParams.params.put("survey_url", surveyUrl);
        }
        // Builds a language-country tag. For example, language "pt" and country "br" give "pt-BR",
        // which is sent when supportedLocales contains it; otherwise "pt" is sent.
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry().toUpperCase();
        int length = String.valueOf(language).length();
        int length2 = String.valueOf(country).length();
        StringBuilder sb = new StringBuilder(1 + length + length2);
        sb.append(language).append("-").append(country);
        String localeTag = sb.toString();
        // Fall back to the bare language when the language-country pair is not supported.
        if (HatsConfig.supportedLocales.contains(localeTag)) {
          language = localeTag;
        }
        surveyParams.params.put("locale", language);
        // The field is assigned before configuration, so the guard above sees the host on any
        // later pass.
        this.surveyWebView = new SurveyHost(hatsConfig.documentOpenMethodFactory, surveyListener, surveyParams);
        final SurveyHost surveyHost = this.surveyWebView;
        WebSettings surveyWebSettings = surveyHost.webView.getSettings();
        // Scripts are needed because the page below is made of inline and external scripts. DOM
        // storage is on and the database is off.
        surveyWebSettings.setJavaScriptEnabled(true);
        surveyWebSettings.setDatabaseEnabled(false);
        surveyWebSettings.setDomStorageEnabled(true);
        SurveyParams immutableParams = surveyHost.params;
        // The user agent is overridden only when a user_agent parameter is present.
        String userAgentString = immutableParams.params.get("user_agent");
        if (userAgentString != null) {
          surveyWebSettings.setUserAgentString(userAgentString);
        }
        // Follows the system font scale, for example fontScale 1.5 gives a text zoom of 150.
        int textZoom = (int) (100.0f * surveyHost.context.getResources().getConfiguration().fontScale);
        new StringBuilder(33).append("Setting text zoom to: ").append(textZoom);
        surveyWebSettings.setTextZoom(textZoom);
        surveyHost.webView.addJavascriptInterface(surveyHost.bridge, "_402m_native");
        surveyHost.webView.setOnLongClickListener(new NoOpLongClickListener());
        surveyHost.webView.setWebChromeClient(new SurveyConsoleChromeClient());
        surveyHost.webView.setWebViewClient(new WebViewHandler());
        // All existing cookies are cleared, then at most one stored cookie is restored, so the
        // page sees only that cookie.
        CookieSyncManager.createInstance(surveyHost.webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        String content;
        CookieStore cookieStore = surveyHost.cookieStore;
        // An empty stored value means no cookie, so content stays null and setCookie is skipped.
        String lastKnownContentCookie = cookieStore.prefs.getString("PAIDCONTENT_COOKIE", "");
        if (lastKnownContentCookie.isEmpty()) {
          content = null;
        } else {
          SimpleDateFormat format = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss zzz", Locale.US);
          format.setTimeZone(TimeZone.getTimeZone("GMT"));
          Calendar calendar = Calendar.getInstance();
          // Field 1 is Calendar.YEAR, so the cookie expires one year from now; the date is
          // formatted in GMT in the cookie date pattern above.
          calendar.add(1, 1);
          String expires = format.format(Long.valueOf(calendar.getTimeInMillis()));
          String path = cookieStore.path;
          String str = cookieStore.domain;
          int length3 = String.valueOf(lastKnownContentCookie).length();
          int length4 = String.valueOf(expires).length();
          int length5 = String.valueOf(path).length();
          int length6 = String.valueOf(str).length();
          // The 26 is the length of the three separators "; expires=" (10), "; path=" (7) and ";
          // domain=" (9).
          StringBuilder sb2 = new StringBuilder(length3 + 26 + length4 + length5 + length6);
          sb2.append(lastKnownContentCookie).append("; expires=").append(expires).append("; path=").append(path).append("; domain=").append(str);
          content = sb2.toString();
        }
        if (content != null) {
          String url = surveyHost.cookieStore.url;
          new StringBuilder(30 + String.valueOf(url).length() + String.valueOf(content).length()).append("Setting cookie on URL=").append(url).append(", value=").append(content);
          cookieManager.setCookie(surveyHost.cookieStore.url, content);
        }
        // Pushes the cookie changes before the page load starts.
        CookieSyncManager.getInstance().sync();
        surveyHost.webView.onResume();
        String siteId2 = surveyHost.params.params.get("site_id");
        String onWindowErr = SurveyHost.jsFunction("onWindowError", null);
        String surveyBridge = SurveyHost.jsCallbacks();
        String surveyComplete = SurveyHost.jsFunction("onSurveyComplete", new String[] {"justAnswered", "unused"});
        String surveyCanceled = SurveyHost.jsFunction("onSurveyCanceled", null);
        String helpers = SurveyHost.jsHelpers();
        String nameValue = surveyHost.params.getParam("_402m");
        // The site_id parameter becomes the site query value of the external script's src.
        String scriptTag = String.format("<script src=\"%s?site=%s\"></script>", surveyHost.scriptUrl, siteId2);
        int length10 = String.valueOf(onWindowErr).length();
        int length11 = String.valueOf(surveyBridge).length();
        int length12 = String.valueOf(surveyComplete).length();
        int length13 = String.valueOf(surveyCanceled).length();
        int length14 = String.valueOf(helpers).length();
        int length15 = String.valueOf(nameValue).length();
        int length16 = String.valueOf(scriptTag).length();
        // The capacity 194 is the total length of the fixed literals, 167 here plus the 27
        // characters of the closing tags added next. The inline script comes before the external
        // script tag, so the callback functions and window.onerror exist before the loaded script
        // runs.
        StringBuilder append = new StringBuilder(length15 + 194 + length10 + length11 + length12 + length13 + length14 + length16).append("<!doctype><html><head>").append("<meta name=\"viewport\" content=\"initial-scale=1.0,user-scalable=no\">").append("<script>").append("_402m = {};").append(onWindowErr).append("window.onerror=function(){_402m.onWindowError();};").append(surveyBridge).append(surveyComplete).append(surveyCanceled).append(helpers).append(nameValue).append("</script>").append(scriptTag);
        append.append("</head><body></body></html>");
        String html = append.toString();
        // The page is loaded with the cookie URL plus "/hats_shim" as its base URL, which makes
        // that URL the page's origin.
        String concat = String.valueOf(surveyHost.cookieStore.url).concat("/hats_shim");
        surveyHost.webView.loadDataWithBaseURL(concat, html, "text/html", null, null);
        return;
      // Inflates the popup views once, then posts a ViewSetter with both listeners and no delay to
      // the main handler. Any survey dialog is removed afterwards.
      case SHOWING_OFFER:
        SurveyViews surveyViews = this.views;
        surveyViews.inflateViews(activity);
        ViewGroup layout = surveyViews.messageLayout;
        View.OnClickListener click1 = positiveListener;
        View.OnClickListener click2 = negativeListener;
        String tag3 = surveyViews.content.cancelText;
        if (layout != null) {
          final ViewSetter pair = new ViewSetter(surveyViews, layout, click1, click2, 0L, tag3);
          MainThreadUtils.mainHandler.post(pair);
        } else {
          throw new NullPointerException();
        }
        removeSurveyFragment();
        return;
      // Shows the banner and adds the survey dialog. It returns early when the dialog is already
      // present, so a repeated update does not add it twice. It also returns early when the
      // fragment view or the container is missing.
      case SHOWING_SURVEY:
        progressController.setBannerVisible(true);
        if (!attached) {
          throw new IllegalStateException();
        }
        Activity hostActivity = mHost == null ? null : (HostActivity) mHost.activity;
        if (hostActivity == null) {
          throw new NullPointerException();
        }
        SurveyHost surveyHost2 = this.surveyWebView;
        if (surveyHost2 == null) {
          throw new NullPointerException();
        }
        FragmentManager fm = hostActivity.getFragmentManager();
        android.app.Fragment surveyFragment =
            fm.findFragmentByTag("SurveyHolderFragmenthats-survey");
        if (surveyFragment != null) {
          return;
        }
        View view2 = this.mView;
        View rContentView2 =
            hostActivity.findViewById(com.google.android.apps.docs.tracker.R.id.mirror_content_view);
        ViewGroup fragmentContainer2;
        if (rContentView2 instanceof ViewGroup) {
          fragmentContainer2 = (ViewGroup) rContentView2;
        } else {
          fragmentContainer2 = null;
        }
        if (view2 == null || fragmentContainer2 == null) {
          return;
        }
        fragmentContainer2.addView(view2);
        fragmentContainer2.setVisibility(View.VISIBLE);
        SurveyHost surveyHost3 = this.surveyWebView;
        // The dialog is created once per host and reused after that, with its cancel callback
        // closing the survey through SurveyCloseRunnable.
        if (surveyHost3.dialog == null) {
          surveyHost3.dialog = new WebViewDialogFragment();
          surveyHost3.dialog.onCancelCallback = new SurveyCloseRunnable(surveyHost3);
          surveyHost3.dialog.webView = surveyHost3.webView;
          surveyHost3.dialog.attachWebView();
          surveyHost3.dialog.setStyle(2, 16973913);
        }
        android.app.Fragment dialog = surveyHost3.dialog;
        fm.beginTransaction().add(2131690197, dialog, "SurveyHolderFragmenthats-survey").commit();
        // Runs the add at once, so the tag lookup above finds the dialog on the next update.
        fm.executePendingTransactions();
        return;
      // Posts the thanks layout with a 5000 ms delay value, then posts ThanksDismissRunnable to
      // run 5000 ms later, and removes the survey dialog.
      case SHOWING_THANKS:
        SurveyViews surveyViews2 = this.views;
        surveyViews2.inflateViews(activity);
        ViewGroup layout2 = surveyViews2.buttonLayout;
        String tag = surveyViews2.content.thanksText;
        long delay = timeoutMillis.longValue();
        if (layout2 != null) {
          final ViewSetter pair2 = new ViewSetter(surveyViews2, layout2, null, null, delay, tag);
          MainThreadUtils.mainHandler.post(pair2);
        } else {
          throw new NullPointerException();
        }
        final ThanksDismissRunnable thanksDismissRunnable = new ThanksDismissRunnable(surveyViews2);
        MainThreadUtils.mainHandler.postDelayed(thanksDismissRunnable, timeoutMillis);
        removeSurveyFragment();
        return;
      default:
        String valueOf = String.valueOf(state);
        throw new IllegalStateException(new StringBuilder(15 + String.valueOf(valueOf).length()).append("Unknown state: ").append(valueOf).toString());
    }
  }

  /**
   * Works as a compare-and-set. For example, in FETCHING, changeState(NOT_SHOWING, FETCHING)
   * leaves the state unchanged and either throws, when paranoid checks are enabled, or logs a
   * warning, when LogConfig.level is at most 5 (Log.WARN).
   */
  public final void changeState(State expected, State endState) {
    if (this.state.equals(expected)) {
      this.state = endState;
      if (attached) {
        // The new state is shown on screen only while attached; otherwise onResume shows it later.
        updateState();
      }
    } else {
      Object[] objArr = {this.state, expected, endState};
      String expect = String.format("State is %s; not changing %s -> %s", objArr);
      if (featureChecker.isEnabled(CommonFeature.PARANOID_CHECKS)) {
        throw new IllegalStateException(expect);
      }
      if (LogConfig.level <= 5) {
        Log.w("SurveyHolderFragment", expect);
      }
    }
  }

  /**
   * Sends an impression-only event in a UI session for the current account, which is null if no
   * onResume has found one yet.
   */
  public final void logEvent(int eventCode) {
    TrackerSession session = TrackerSession.forAccount(account, Tracker.TrackerSessionType.UI);
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = eventCode;
    TrackerEvent event = builder.build();
    tracker.trackEventWithParams(session, event);
  }

  @Override
  protected final void inject(Activity activity) {
    // Gets the fragment component from the activity and fills the @Inject fields.
    ComponentUtils.getComponent(HatsFragmentComponent.class, activity).injectSurveyHolder(this);
  }

  /**
   * Creates the listeners and SurveyViews before restoring the state, because later updates depend
   * on them. A missing key restores NOT_SHOWING, and a code with no matching State throws
   * IllegalArgumentException.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.mCalled = true;
    Activity activity = mHost == null ? null : (HostActivity) mHost.activity;
    positiveListener = new ShowSurveyClickListener(this);
    negativeListener = new SurveyNotNowClickListener(this);
    views = new SurveyViews(new HatsStrings(activity), positiveListener, negativeListener);
    if (savedInstanceState != null) {
      int extraState = savedInstanceState.getInt("SurveyHolderFragment_state", State.NOT_SHOWING.code);
      for (State candidate : State.values()) {
        if (candidate.code == extraState) {
          this.state = candidate;
          if (attached) {
            updateState();
          }
          // A new instance has no web host, so a restored offer or survey state is reset to
          // FETCHING, which rebuilds the host and reloads the page.
          if (EnumSet.of(State.SHOWING_OFFER, State.SHOWING_SURVEY).contains(this.state)
              && surveyWebView == null) {
            this.state = State.FETCHING;
            if (attached) {
              updateState();
              return;
            }
            return;
          }
          return;
        }
      }
      // The capacity 20 is only a size hint for "Unknown: " plus the code.
      StringBuilder sb = new StringBuilder(20);
      sb.append("Unknown: ").append(extraState);
      throw new IllegalArgumentException(sb.toString());
    }
    this.state = State.NOT_SHOWING;
    if (attached) {
      updateState();
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Activity activity = mHost == null ? null : (HostActivity) mHost.activity;
    // The host activity must implement LifecycleHost, or this cast throws ClassCastException.
    LifecycleHost lifecycleHost2 = (LifecycleHost) activity;
    lifecycleHost2.addListener(progressController.state.new LifecycleCallback(lifecycleHost2));
  }

  @Override
  public final void onSaveInstanceState(Bundle saveState) {
    super.onSaveInstanceState(saveState);
    // Saves the stable code rather than the ordinal; onCreate maps the code back through
    // State.values().
    saveState.putInt("SurveyHolderFragment_state", state.code);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Refreshes the account, keeping the previous one when the provider has none.
    Optional<AccountId> optionalAccount = this.accountProvider.get();
    AccountId liveAccount = optionalAccount.isPresent() ? optionalAccount.get() : null;
    if (liveAccount != null) {
      account = liveAccount;
    }
    Activity activity = mHost == null ? null : (HostActivity) mHost.activity;
    boolean isAccessible = AccessibilityUtils.isTouchOrKeyboardAccessible(activity);
    AccountId accountId = this.account;
    // Starts a fetch only with a known account, in NOT_SHOWING, when AccessibilityUtils reports
    // false, and when either the banner is visible or the user is selected.
    if (accountId != null && this.state.equals(State.NOT_SHOWING) && !isAccessible) {
      HatsSurveyUserSelection.UserSelection selection = userSelection.getUserSelection(accountId);
      if (progressController.visible || selection.selected) {
        if (selection.equals(HatsSurveyUserSelection.UserSelection.NEWLY_SELECTED)) {
          logEvent(2344);
        }
        // attached is still false here, so changeState does not show the new state; the
        // updateState call below shows it once.
        changeState(State.NOT_SHOWING, State.FETCHING);
      }
    }
    this.attached = true;
    updateState();
  }

  /**
   * removeSurveyFragment throws unless attached is true, so the dialog is removed before the flag
   * is cleared.
   */
  @Override
  public final void onPause() {
    progressController.setBannerVisible(false);
    removeSurveyFragment();
    this.attached = false;
    super.onPause();
  }

  /**
   * Each code must be unique, because onCreate takes the first State whose code matches the saved
   * value.
   */
  public static enum State {
    UNINITIALIZED(1006),
    NOT_SHOWING(1000),
    FETCHING(1004),
    SHOWING_OFFER(1001),
    SHOWING_SURVEY(1002),
    SHOWING_THANKS(1003);

    public final int code;

    State(int code) {
      this.code = code;
    }
  }

  /**
   * Holds the offer and thanks layouts, inflated only on first use, with their text and button
   * listeners.
   */
  public final class SurveyViews {
    public final SurveyHolderFragment fragment = SurveyHolderFragment.this;
    public ViewGroup messageLayout;
    public ViewGroup buttonLayout;
    public HatsStrings content;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;
    /**
     * Once true, inflateViews returns at once, so the layouts are built only for the first
     * activity passed in.
     */
    private boolean inflated;

    SurveyViews(HatsStrings content, OnClickListener positiveListener, OnClickListener negativeListener) {
      this.content = content;
      this.positiveListener = positiveListener;
      this.negativeListener = negativeListener;
      this.inflated = false;
    }

    final void inflateViews(Activity activity) {
      // The null check comes before the inflated check, so a null activity throws even when the
      // layouts already exist.
      if (activity == null) {
        throw new NullPointerException();
      }
      if (this.inflated) {
        return;
      }
      LayoutInflater inflater = activity.getLayoutInflater();
      // Both layouts are inflated without a parent; updateState passes them to ViewSetter.
      this.messageLayout = (LinearLayout) inflater.inflate(R.layout.popup_hats, null);
      this.buttonLayout = (LinearLayout) inflater.inflate(R.layout.popup_thanks_hats, null);
      TextView messageView = (TextView) this.messageLayout.findViewById(R.id.popup_message);
      messageView.setTag("MessageViewTag");
      messageView.setText(this.content.offerTitle);
      TextView positiveButton = (TextView) this.messageLayout.findViewById(R.id.popup_positive_button);
      positiveButton.setTag("PositiveViewTag");
      TextView negativeButton = (TextView) this.messageLayout.findViewById(R.id.popup_negative_button);
      negativeButton.setTag("NegativeViewTag");
      String str = content.surveyButtonText;
      // Without survey button text the positive button is hidden, but it still gets its listener
      // below.
      if (str != null) {
        positiveButton.setText(str);
      } else {
        positiveButton.setVisibility(View.GONE);
      }
      negativeButton.setText(content.notNowText);
      positiveButton.setOnClickListener(positiveListener);
      negativeButton.setOnClickListener(negativeListener);
      TextView thanksView = (TextView) this.buttonLayout.findViewById(R.id.bottom_thanks);
      // The thanks text is set here and is also passed to ViewSetter as its tag in SHOWING_THANKS.
      thanksView.setText(content.thanksText);
      this.inflated = true;
    }
  }
}
