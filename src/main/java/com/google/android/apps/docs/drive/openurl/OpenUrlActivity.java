/*
 * Opens a document URL handed to the app by a VIEW or REQUEST_ACCESS intent, or reports why it
 * can't and finishes. onCreate checks the action and that the URI is a docs or drive one, then
 * finds an account from the intent or shows an account picker whose answer comes back through
 * onAccountPicked. Routing reads the shared fields url, account, isDriveUri, requestAccess and
 * resolvedUrl, so onCreate must set them before any callback runs. Spreadsheet URLs may first be
 * resolved online and reach UrlLookupCallback. After parsing, some types go to the browser, some
 * to a URL intent, and the rest to an entry lookup whose failures are sorted by error code into
 * the browser, a request-access dialog, a web view, or a toast and finish.
 */
package com.google.android.apps.docs.drive.openurl;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.openurl.OpenEntryLookupHelper;
import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;
import com.google.android.apps.docs.openurl.UrlType;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.android.libraries.docs.utils.uri.DasherUriHelper;

import dagger.Lazy;

import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountId;
import unnamed.AccountIntentParser;
import unnamed.UiEventTracker;
import unnamed.ActivityContext;
import unnamed.AppIndexingOperations;
import unnamed.ApplicationComponentHolder;
import unnamed.BrowserIntentFactory;
import unnamed.ComponentHolder;
import unnamed.LifecycleFragmentActivity;
import unnamed.HttpIssuer;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.EntryHelper;
import unnamed.ExternalUrlMarker;
import unnamed.Futures;
import unnamed.HostActivity;
import unnamed.InjectingActivity;
import unnamed.LogConfig;
import unnamed.MainThreadUtils;
import unnamed.ToastSpec;
import unnamed.TrashOptionManager;
import unnamed.OpenUrlActivityInjector;
import unnamed.OpenUrlEntryCallback;
import unnamed.OpenUrlResultCallback;
import unnamed.PackageInfoHelper;
import unnamed.PickerBinding;
import unnamed.ProgressDialogHelper;
import unnamed.FutureCallback;
import unnamed.ListenableFuture;
import unnamed.SpreadsheetUris;
import unnamed.AsyncTaskRunner;
import unnamed.TaskScheduler;
import unnamed.TraceNames;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;
import unnamed.UrlDetails;
import unnamed.ViewUrlIntentFactory;
import unnamed.UrlIntentResolver;
import unnamed.UrlParser;
import unnamed.UrlTypeOptionsApplier;

/**
 * Implements the account picker's listener, so the dialog shown from onCreate reports back to
 * onAccountPicked or onAccountPickCancelled.
 */
public class OpenUrlActivity extends InjectingActivity
    implements ComponentHolder, ActivityContext,
               PickAccountDialogFragment.AccountPickListener, ExternalUrlMarker {
  public static final TrackerEvent urlLoadEvent;

  public static final TrackerEvent openUrlErrorEvent;

  private static TrackerEvent pickAccountEvent;
  @Inject
  public Lazy<AppIndexingOperations> accountManager;
  public boolean pendingFlag;
  /**
   * Set from the intent action in onCreate; when true, the access-error toast is skipped and the
   * entry lookup gets false as its second argument.
   */
  public boolean requestAccess = false;
  /**
   * Stays null until it is read from the intent or picked; drive URIs may be routed with it still
   * null.
   */
  public AccountId account = null;
  public Uri url = null;
  /**
   * Set once in onCreate; for URLs with a resource id it picks the dialogManager path over
   * lookupAndOpen, and it skips reading the account from the intent.
   */
  public boolean isDriveUri;
  /**
   * Parsed again from the URL each time routing runs; for spreadsheets it is replaced by the parse
   * of the resolved Uri while url keeps the original.
   */
  public UrlDetails resolvedUrl;
  @Inject
  public AccountIntentParser resourceResolver;
  @Inject
  public AsyncTaskRunner<unnamed.EntryRepository<com.google.android.apps.docs.entry.EntrySpec>, unnamed.AsyncTaskException> dialogManager;
  @Inject
  public Lazy<EntryHelper> errorNotifier;
  @Inject
  public BrowserIntentFactory browserIntentFactory;
  @Inject
  public UrlParser urlTypeResolver;
  @Inject
  public UiEventTracker eventLogger;
  @Inject
  public UrlIntentResolver urlTypeActivityResolver;
  @Inject
  public OpenEntryLookupHelper entryLookupHelper;
  @Inject
  public TrashOptionManager sessionHelper;
  @Inject
  public Lazy<Connectivity> connectivity;
  @Inject
  public PickerBinding analyticsHelper;
  @Inject
  public Lazy<HttpIssuer> offlineChecker;
  @Inject
  public FragmentTransactionSafeWatcher featureConfig;
  /**
   * Built in injectMembers and returned by getComponent; null before injection.
   */
  private OpenUrlActivityInjector component;

  static {
    // The three events differ only by impression code; openUrlErrorEvent is later copied as a
    // template, with a label and modifier added per failure.
    TrackerEventBuilder.Builder trackerEventBuilder = new TrackerEventBuilder.Builder();
    trackerEventBuilder.impressionCode = 1602;
    openUrlErrorEvent = trackerEventBuilder.build();
    TrackerEventBuilder.Builder trackerEventBuilder2 = new TrackerEventBuilder.Builder();
    trackerEventBuilder2.impressionCode = 93001;
    urlLoadEvent = trackerEventBuilder2.build();
    TrackerEventBuilder.Builder trackerEventBuilder3 = new TrackerEventBuilder.Builder();
    trackerEventBuilder3.impressionCode = 1765;
    pickAccountEvent = trackerEventBuilder3.build();
  }

  /**
   * Stores the picked account and runs the same routing that onCreate runs when it already has an
   * account; an Account with a null name leaves account null.
   */
  @Override
  public final void onAccountPicked(Account account) {
    boolean networkConnected = true;
    Uri uri;
    ListenableFuture immediateFuture;
    AccountId accountId = null;
    String pickedAccountName = account.name;
    if (pickedAccountName != null) {
      accountId = new AccountId(pickedAccountName);
    }
    this.account = accountId;
    UrlLookupCallback urlLookupCallback = new UrlLookupCallback();
    // Spreadsheet URLs go through UrlLookupCallback; with no active connected network the URL
    // itself is wrapped in an already-completed future, so the callback path is the same either
    // way.
    if (SpreadsheetUris.isSpreadsheetUri(this.url)) {
      Lazy<Connectivity> lazy = this.connectivity;
      NetworkInfo activeNetworkInfo = lazy.get().connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
        networkConnected = false;
      }
      if (networkConnected) {
        uri = this.url;
        immediateFuture = SpreadsheetUris.resolveCurrentUrl(uri, this.offlineChecker.get());
      } else {
        uri = this.url;
        immediateFuture = Futures.immediateFuture(uri);
      }
      Futures.addCallback(immediateFuture, urlLookupCallback, MainThreadUtils.mainExecutor);
      return;
    }
    Uri uri2 = this.url;
    this.resolvedUrl = this.urlTypeResolver.parse(uri2);
    final OpenUrlActivity openUrlActivity = this;
    UrlDetails urlDetails = openUrlActivity.resolvedUrl;
    Kind kind = Kind.FORM;
    UrlType urlType = urlDetails.type;
    if (kind == null) {
      throw new NullPointerException();
    }
    // Form-kind, QANDA_ASKQUESTION, PUB_PRESENTATION, PUB_DOCUMENT, PUB_SPREADSHEET and
    // ENCRYPTED_URL types skip this block and open in the browser; for example a PUB_DOCUMENT type
    // fails the fourth test and falls through to openInDefaultBrowser.
    if (!(urlType.kind != null && urlType.kind.equals(kind)) && openUrlActivity.resolvedUrl.type != UrlType.QANDA_ASKQUESTION && openUrlActivity.resolvedUrl.type != UrlType.PUB_PRESENTATION && openUrlActivity.resolvedUrl.type != UrlType.PUB_DOCUMENT && openUrlActivity.resolvedUrl.type != UrlType.PUB_SPREADSHEET && openUrlActivity.resolvedUrl.type != UrlType.ENCRYPTED_URL) {
      final ViewUrlIntentFactory intentFactory = openUrlActivity.urlTypeActivityResolver.getIntentFactory(openUrlActivity.resolvedUrl.type);
      // With a resource id the entry must be found first: drive URIs hand an OpenUrlEntryCallback
      // to dialogManager, other URIs use lookupAndOpen.
      if (openUrlActivity.resolvedUrl.resourceId != null) {
        if (openUrlActivity.isDriveUri) {
          OpenUrlEntryCallback openUrlEntryCallback = new OpenUrlEntryCallback(openUrlActivity, intentFactory);
          openUrlActivity.dialogManager.execute(openUrlEntryCallback, !AccessibilityUtils.isTouchExplorationEnabled(openUrlActivity.dialogManager.context));
          return;
        }
        openUrlActivity.lookupAndOpen(intentFactory);
        return;
      }
      // networkConnected is still true here because the spreadsheet branch returned, so the extra
      // defaults to true, as it does in onCreate.
      Intent createIntent = intentFactory.createIntent(openUrlActivity, openUrlActivity.url, openUrlActivity.account, null, ((Activity) openUrlActivity).getIntent().getBooleanExtra("requestCameFromExternalApp", networkConnected));
      if (((Activity) openUrlActivity).getIntent().getBooleanExtra("requestCameFromExternalApp", networkConnected)) {
        // FLAG_ACTIVITY_NEW_TASK
        createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      openUrlActivity.launchAndFinish(createIntent);
      return;
    }
    openUrlActivity.openInDefaultBrowser();
  }

  /**
   * Shows a long toast (1 is Toast.LENGTH_LONG) when the extra is true or absent, starts the
   * intent, then finishes this activity; every successful route that isn't the browser or an entry
   * callback ends here.
   */
  public final void launchAndFinish(Intent intent) {
    if (((Activity) this).getIntent().getBooleanExtra("requestCameFromExternalApp", true)) {
      Toast.makeText(this, ((Activity) this).getResources().getString(2131887269), 1).show();
    }
    ((LifecycleFragmentActivity) this).startActivity(intent);
    ((Activity) this).finish();
  }

  /**
   * Needs resolvedUrl.resourceId, else it throws NullPointerException; account may be null in the
   * ResourceSpec.
   */
  public final void lookupAndOpen(ViewUrlIntentFactory intentFactory2) {
    UrlDetails urlDetails = this.resolvedUrl;
    if (urlDetails.resourceId == null) {
      throw new NullPointerException();
    }
    ResourceSpec resourceSpec = new ResourceSpec(this.account, urlDetails.resourceId);
    // The trace section is only started on API 18 and later, where android.os.Trace exists, and
    // only when the current mode has logging enabled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && PackageInfoHelper.getCurrentMode().loggingEnabled) {
      Trace.beginSection(TraceNames.sectionName("ef"));
    }
    System.currentTimeMillis();
    OpenEntryLookupHelper openEntryLookupHelper = this.entryLookupHelper;
    ListenableFuture lookupEntryAsync = openEntryLookupHelper.lookupEntryAsync(resourceSpec, !this.requestAccess, new OpenEntryLookupHelper.ActivityListener(this));
    // The progress dialog is tied to the lookup future and passed, with the factory and spec, to
    // OpenUrlResultCallback, whose handling runs on MainThreadUtils.mainExecutor.
    Futures.addCallback(lookupEntryAsync, new OpenUrlResultCallback(this, intentFactory2, resourceSpec, ProgressDialogHelper.create(this, lookupEntryAsync, ((Activity) this).getString(2131887259))), MainThreadUtils.mainExecutor);
  }

  /**
   * Cancellation or interruption just finishes. Any other failure is classified, recorded as an
   * error event, then handled per error code.
   */
  public final void handleLookupError(Throwable th) {
    if ((th instanceof CancellationException) || (th instanceof InterruptedException)) {
      ((Activity) this).finish();
      return;
    }
    UrlType urlType = this.resolvedUrl.type;
    ViewUrlIntentFactory intentFactory = this.urlTypeActivityResolver.getIntentFactory(urlType);
    String queryParameter = this.url.getQueryParameter("invite");
    // Example label: "[urlType=T, Activity=F, inviteToken=null, ERROR]" when the URL has no invite
    // query parameter.
    String format = String.format("[urlType=%s, Activity=%s, inviteToken=%s, ERROR]", urlType, intentFactory, queryParameter);
    OpenEntryLookupHelper.ErrorCode fromThrowable;
    try {
      fromThrowable = OpenEntryLookupHelper.ErrorCode.fromThrowable(th);
    } catch (RuntimeException e) {
      // The failure is still recorded when the error can't be classified.
      UiEventTracker actionTracker = this.eventLogger;
      TrackerEventBuilder.Builder trackerEventBuilder = new TrackerEventBuilder.Builder(openUrlErrorEvent);
      trackerEventBuilder.label = format;
      TrackerEvent build = trackerEventBuilder.addModifier(new UrlTypeOptionsApplier(2, Integer.valueOf(12), queryParameter, urlType)).build();
      actionTracker.tracker.trackEventWithParams(new TrackerSession(actionTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), build);
      throw e;
    }
    UiEventTracker actionTracker = this.eventLogger;
    TrackerEventBuilder.Builder trackerEventBuilder = new TrackerEventBuilder.Builder(openUrlErrorEvent);
    trackerEventBuilder.label = format;
    // The code's own severity goes into the modifier; the unclassifiable path above records 12
    // instead and rethrows.
    TrackerEvent build = trackerEventBuilder.addModifier(new UrlTypeOptionsApplier(2, Integer.valueOf(fromThrowable.severity), queryParameter, urlType)).build();
    actionTracker.tracker.trackEventWithParams(new TrackerSession(actionTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), build);
    boolean handled;
    // Only ordinals 0, 1 and 3 are handled in place; every other code falls to the toast, log and
    // finish below.
    switch (fromThrowable.ordinal()) {
      case 0:
      case 1: {
        UrlDetails urlDetails = this.resolvedUrl;
        Kind kind = Kind.FILE;
        UrlType urlType2 = urlDetails.type;
        if (kind == null) {
          throw new NullPointerException();
        }
        boolean isFileUrl = urlType2.kind != null && urlType2.kind.equals(kind);
        // A file-kind URL carrying a non-empty invite token opens in the browser instead of asking
        // for access; "?invite=" with an empty value gives false.
        boolean hasInvite = isFileUrl && !TextUtils.isEmpty(this.url.getQueryParameter("invite"));
        if (hasInvite) {
          Object[] objArr = {th.getMessage()};
          openInDefaultBrowser();
          handled = true;
          break;
        }
        if (!this.requestAccess) {
          Toast.makeText(this, ((Activity) this).getResources().getString(2131886831), 1).show();
        }
        // The request-access dialog is shown only when featureConfig.enabled; this branch doesn't
        // finish, so the activity stays open either way.
        if (this.featureConfig.enabled) {
          RequestAccessDialogFragment.show(((HostActivity) this).fragments.host.fragmentManager, this.resolvedUrl.resourceId, this.account);
        }
        handled = true;
        break;
      }
      case 3: {
        Object[] objArr = {th.getMessage()};
        // Uses the intent's original data URI, not a resolved one, with a generic docs MIME type
        // and the account name, or null with no account.
        Uri data = ((Activity) this).getIntent().getData();
        AccountId accountId = this.account;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(data, "application/vnd.google-apps");
        intent.putExtra("accountName", accountId == null ? null : accountId.name);
        intent.putExtra("docListTitle", (String) null);
        intent.setClassName(this, "com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity");
        launchAndFinish(intent);
        handled = true;
        break;
      }
      default:
        handled = false;
        break;
    }
    // Shows the code's message through the error notifier, logs it when the level allows, and
    // finishes.
    if (!handled) {
      String errorMessage = ((Activity) this).getString(fromThrowable.messageResId);
      EntryHelper errorHandler = this.errorNotifier.get();
      errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, new ToastSpec(errorMessage, 81)));
      // 6 is Android's Log.ERROR priority, so this logs unless the configured level is above
      // error.
      if (6 >= LogConfig.level) {
        Log.e("OpenUrlActivity", errorMessage, th);
      }
      ((Activity) this).finish();
    }
  }

  @Override
  public final AccountId getAccount() {
    if (this.account != null) {
      return this.account;
    }
    return null;
  }

  @Override
  public final Object getComponent() {
    // Returns the component built in injectMembers, or null before injection.
    return this.component;
  }

  @Override
  public final void onAccountPickCancelled() {
    ((Activity) this).finish();
  }

  /**
   * Gets the spreadsheet Uri, resolved or not, and runs the same routing as onCreate with the
   * branch tests inverted into early returns.
   */
  final class UrlLookupCallback implements FutureCallback {
    @Override
    public final void onSuccess(Object obj) {
      Uri uri = (Uri) obj;
      // Only resolvedUrl takes the resolved Uri; the factories and lookups below still get the
      // original url and the parsed resource id.
      OpenUrlActivity.this.resolvedUrl = OpenUrlActivity.this.urlTypeResolver.parse(uri);
      OpenUrlActivity openUrlActivity = OpenUrlActivity.this;
      UrlDetails urlDetails = openUrlActivity.resolvedUrl;
      Kind kind = Kind.FORM;
      UrlType urlType = urlDetails.type;
      if (kind == null) {
        throw new NullPointerException();
      }
      if (urlType.kind != null && urlType.kind.equals(kind) || openUrlActivity.resolvedUrl.type == UrlType.QANDA_ASKQUESTION || openUrlActivity.resolvedUrl.type == UrlType.PUB_PRESENTATION || openUrlActivity.resolvedUrl.type == UrlType.PUB_DOCUMENT || openUrlActivity.resolvedUrl.type == UrlType.PUB_SPREADSHEET || openUrlActivity.resolvedUrl.type == UrlType.ENCRYPTED_URL) {
        openUrlActivity.openInDefaultBrowser();
        return;
      }
      ViewUrlIntentFactory intentFactory = openUrlActivity.urlTypeActivityResolver.getIntentFactory(openUrlActivity.resolvedUrl.type);
      if (openUrlActivity.resolvedUrl.resourceId == null) {
        // The extra defaults to true here, as in onCreate.
        Intent createIntent = intentFactory.createIntent(openUrlActivity, openUrlActivity.url, openUrlActivity.account, null, ((Activity) openUrlActivity).getIntent().getBooleanExtra("requestCameFromExternalApp", true));
        if (((Activity) openUrlActivity).getIntent().getBooleanExtra("requestCameFromExternalApp", true)) {
          // FLAG_ACTIVITY_NEW_TASK
          createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        openUrlActivity.launchAndFinish(createIntent);
        return;
      }
      if (!openUrlActivity.isDriveUri) {
        openUrlActivity.lookupAndOpen(intentFactory);
        return;
      }
      OpenUrlEntryCallback openUrlEntryCallback = new OpenUrlEntryCallback(openUrlActivity, intentFactory);
      openUrlActivity.dialogManager.execute(openUrlEntryCallback, !AccessibilityUtils.isTouchExplorationEnabled(openUrlActivity.dialogManager.context));
    }

    @Override
    public final void onFailure(Throwable th) {
      OpenUrlActivity openUrlActivity = OpenUrlActivity.this;
      if ((th instanceof CancellationException) || (th instanceof InterruptedException)) {
        ((Activity) openUrlActivity).finish();
        return;
      }
      OpenEntryLookupHelper.ErrorCode errorCode = OpenEntryLookupHelper.ErrorCode.fromThrowable(th);
      boolean handled;
      switch (errorCode.ordinal()) {
        case 0:
        case 1: {
          // Same rules as in handleLookupError: an invite on a file URL opens the browser,
          // otherwise access is requested.
          UrlDetails urlDetails = openUrlActivity.resolvedUrl;
          Kind kind = Kind.FILE;
          UrlType urlType = urlDetails.type;
          if (kind == null) {
            throw new NullPointerException();
          }
          boolean isFileUrl = urlType.kind != null && urlType.kind.equals(kind);
          boolean hasInvite = isFileUrl && !TextUtils.isEmpty(openUrlActivity.url.getQueryParameter("invite"));
          if (hasInvite) {
            Object[] objArr = {th.getMessage()};
            openUrlActivity.openInDefaultBrowser();
            handled = true;
            break;
          }
          if (!openUrlActivity.requestAccess) {
            Toast.makeText(openUrlActivity, ((Activity) openUrlActivity).getResources().getString(2131886831), 1).show();
          }
          if (openUrlActivity.featureConfig.enabled) {
            RequestAccessDialogFragment.show(((HostActivity) openUrlActivity).fragments.host.fragmentManager, openUrlActivity.resolvedUrl.resourceId, openUrlActivity.account);
          }
          handled = true;
          break;
        }
        case 3: {
          Object[] objArr2 = {th.getMessage()};
          // Same web view launch as in handleLookupError, using the intent's own data URI.
          Uri data = ((Activity) openUrlActivity).getIntent().getData();
          AccountId accountId = openUrlActivity.account;
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setDataAndType(data, "application/vnd.google-apps");
          intent.putExtra("accountName", accountId == null ? null : accountId.name);
          intent.putExtra("docListTitle", (String) null);
          intent.setClassName(openUrlActivity, "com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity");
          openUrlActivity.launchAndFinish(intent);
          handled = true;
          break;
        }
        default:
          handled = false;
          break;
      }
      // Unhandled codes toast the code's message, log it when the level allows, and finish.
      if (!handled) {
        String errorMessage = ((Activity) openUrlActivity).getString(errorCode.messageResId);
        EntryHelper errorHandler = openUrlActivity.errorNotifier.get();
        errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, new ToastSpec(errorMessage, 81)));
        if (6 >= LogConfig.level) {
          Log.e("OpenUrlActivity", errorMessage, th);
        }
        ((Activity) openUrlActivity).finish();
      }
    }
  }

  @Override
  protected final void injectMembers() {
    boolean z = true;
    if (ApplicationComponentHolder.instance == null) {
      z = false;
    }
    if (!z) {
      throw new IllegalStateException();
    }
    this.component = (OpenUrlActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
    this.component.inject(this);
  }

  final void openInDefaultBrowser() {
    // A null intent means no browser was found: the failure is logged, a toast is shown, and the
    // activity finishes either way.
    Intent buildViewIntent = this.browserIntentFactory.buildViewIntent(this.url);
    if (buildViewIntent != null) {
      ((LifecycleFragmentActivity) this).startActivity(buildViewIntent);
      ((Activity) this).finish();
      return;
    }
    if (6 >= LogConfig.level) {
      Log.e("OpenUrlActivity", "Couldn't find default browser.");
    }
    String string = ((Activity) this).getResources().getString(2131886821);
    EntryHelper errorHandler = this.errorNotifier.get();
    errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, new ToastSpec(string, 81)));
    if (6 >= LogConfig.level) {
      Log.e("OpenUrlActivity", string, null);
    }
    ((Activity) this).finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Request code 1000 finishes the activity before the result is passed to the superclass.
    if (requestCode == 1000) {
      ((Activity) this).finish();
    }
    super.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  public void onCreate(Bundle bundle) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && PackageInfoHelper.getCurrentMode().loggingEnabled) {
      Trace.beginSection(TraceNames.sectionName("OpenUrlActivity"));
    }
    System.currentTimeMillis();
    TaskScheduler.INSTANCE.resetReadyDelay();
    super.onCreate(bundle);
    FragmentTransactionSafeWatcher documentEntryRepository = this.featureConfig;
    ((LifecycleFragmentActivity) this).listeners.addListener(documentEntryRepository);
    Intent intent = ((Activity) this).getIntent();
    String action = intent.getAction();
    // REQUEST_ACCESS is valid alongside VIEW; any other action is rejected, and a null action
    // gives the message "Invalid intent: null" through String.valueOf.
    this.requestAccess = "com.google.android.apps.docs.REQUEST_ACCESS".equals(action);
    if (!"android.intent.action.VIEW".equals(action) && !this.requestAccess) {
      String valueOf = String.valueOf(intent.getAction());
      String concat = valueOf.length() != 0 ? "Invalid intent: ".concat(valueOf) : new String("Invalid intent: ");
      EntryHelper errorHandler = this.errorNotifier.get();
      errorHandler.handler.sendMessage(errorHandler.handler.obtainMessage(0, new ToastSpec(concat, 81)));
      if (6 >= LogConfig.level) {
        Log.e("OpenUrlActivity", concat, null);
      }
      ((Activity) this).finish();
      return;
    }
    // An intent with no data URI is rejected before any parsing.
    this.url = intent.getData();
    if (this.url == null) {
      EntryHelper errorHandler2 = this.errorNotifier.get();
      errorHandler2.handler.sendMessage(errorHandler2.handler.obtainMessage(0, new ToastSpec("URL is not specified.", 81)));
      if (6 >= LogConfig.level) {
        Log.e("OpenUrlActivity", "URL is not specified.", null);
      }
      ((Activity) this).finish();
      return;
    }
    this.resolvedUrl = this.urlTypeResolver.parse(this.url);
    // Only docs, docs-host or drive URIs are accepted; others go to the else branch at the end.
    this.isDriveUri = DasherUriHelper.isDriveUri(this.url);
    if (DasherUriHelper.isDocsUri(this.url) || DasherUriHelper.isDocsHostUri(this.url) || this.isDriveUri) {
      // Only non-drive URIs read the account from the intent; a NoAccountException shows a message
      // and finishes.
      if (!this.isDriveUri) {
        try {
          this.account = this.resourceResolver.getAccountFromIntent(this, intent);
        } catch (AccountIntentParser.NoAccountException e) {
          String string = ((Activity) this).getResources().getString(2131886918);
          EntryHelper errorHandler3 = this.errorNotifier.get();
          errorHandler3.handler.sendMessage(errorHandler3.handler.obtainMessage(0, new ToastSpec(string, 81)));
          if (6 >= LogConfig.level) {
            Log.e("OpenUrlActivity", string, null);
          }
          ((Activity) this).finish();
          return;
        }
      }
      // Session tracking is attached only for accepted URIs, before routing or the picker.
      UiEventTracker.SessionStartListener sessionStartListener = new UiEventTracker.SessionStartListener(this.eventLogger, 71, null, true);
      ((LifecycleFragmentActivity) this).listeners.addListener(sessionStartListener);
      // With an account from the intent, or any drive URI, routing runs now; otherwise a picker is
      // shown and routing continues in onAccountPicked.
      if (this.account != null || this.isDriveUri) {
        UrlLookupCallback urlLookupCallback = new UrlLookupCallback();
        if (SpreadsheetUris.isSpreadsheetUri(this.url)) {
          // Resolved online first; without a connection the URL is used as given.
          Lazy<Connectivity> lazy = this.connectivity;
          NetworkInfo activeNetworkInfo = lazy.get().connectivityManager.getActiveNetworkInfo();
          Futures.addCallback((activeNetworkInfo == null || !activeNetworkInfo.isConnected()) ? Futures.immediateFuture(this.url) : SpreadsheetUris.resolveCurrentUrl(this.url, this.offlineChecker.get()), urlLookupCallback, MainThreadUtils.mainExecutor);
          return;
        }
        Uri uri = this.url;
        this.resolvedUrl = this.urlTypeResolver.parse(uri);
        final OpenUrlActivity openUrlActivity = this;
        UrlDetails urlDetails = openUrlActivity.resolvedUrl;
        Kind kind = Kind.FORM;
        UrlType urlType = urlDetails.type;
        if (kind == null) {
          throw new NullPointerException();
        }
        // Same type test as in onAccountPicked: these types go to a factory, the rest to the
        // browser.
        if (!(urlType.kind != null && urlType.kind.equals(kind)) && openUrlActivity.resolvedUrl.type != UrlType.QANDA_ASKQUESTION && openUrlActivity.resolvedUrl.type != UrlType.PUB_PRESENTATION && openUrlActivity.resolvedUrl.type != UrlType.PUB_DOCUMENT && openUrlActivity.resolvedUrl.type != UrlType.PUB_SPREADSHEET && openUrlActivity.resolvedUrl.type != UrlType.ENCRYPTED_URL) {
          final ViewUrlIntentFactory intentFactory = openUrlActivity.urlTypeActivityResolver.getIntentFactory(openUrlActivity.resolvedUrl.type);
          if (openUrlActivity.resolvedUrl.resourceId != null) {
            if (openUrlActivity.isDriveUri) {
              OpenUrlEntryCallback openUrlEntryCallback = new OpenUrlEntryCallback(openUrlActivity, intentFactory);
              openUrlActivity.dialogManager.execute(openUrlEntryCallback, !AccessibilityUtils.isTouchExplorationEnabled(openUrlActivity.dialogManager.context));
              return;
            }
            openUrlActivity.lookupAndOpen(intentFactory);
            return;
          }
          // With no resource id the factory builds the intent straight from the URL and account,
          // and no lookup is needed.
          Intent createIntent = intentFactory.createIntent(openUrlActivity, openUrlActivity.url, openUrlActivity.account, null, ((Activity) openUrlActivity).getIntent().getBooleanExtra("requestCameFromExternalApp", true));
          if (((Activity) openUrlActivity).getIntent().getBooleanExtra("requestCameFromExternalApp", true)) {
            // FLAG_ACTIVITY_NEW_TASK
            createIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }
          openUrlActivity.launchAndFinish(createIntent);
          return;
        }
        openUrlActivity.openInDefaultBrowser();
      } else {
        // The picker impression is recorded before the dialog is shown.
        TrackerSession trackerSession = new TrackerSession(this.eventLogger.trackerProvider.get(), Tracker.TrackerSessionType.UI);
        this.eventLogger.tracker.trackEventWithParams(trackerSession, pickAccountEvent);
        PickAccountDialogFragment.show(((HostActivity) this).fragments.host.fragmentManager);
      }
    } else {
      // URIs from any other host are rejected with a toast and the activity finishes.
      EntryHelper errorHandler4 = this.errorNotifier.get();
      errorHandler4.handler.sendMessage(errorHandler4.handler.obtainMessage(0, new ToastSpec("URI is not a valid docs or drive uri.", 81)));
      if (6 >= LogConfig.level) {
        Log.e("OpenUrlActivity", "URI is not a valid docs or drive uri.", null);
      }
      ((Activity) this).finish();
    }
  }

  @Override
  public void onPause() {
    // Ends the trace section begun in onCreate, under the same API and logging checks.
    super.onPause();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && PackageInfoHelper.getCurrentMode().loggingEnabled) {
      Trace.endSection();
    }
  }
}
