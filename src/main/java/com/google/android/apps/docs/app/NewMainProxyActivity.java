/*
 * Routes an app launch to its destination activity. onCreate runs debug hooks from intent extras,
 * records an impression, may stop for a Play services resolution dialog, classifies the launch as
 * launcher, search or shortcut search, and queues background work before calling dispatchLaunch.
 * dispatchLaunch merges the intent extras into savedExtras, picks a LaunchAction and a
 * DialogToShow, and calls one of the LaunchCallbacks methods this class implements itself: account
 * prompt, search error, task-stack restore or doc list. Those callbacks read the flags and
 * savedExtras set earlier, so they rely on onCreate having run first.
 */
package com.google.android.apps.docs.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.MainProxyLogic.DialogToShow;
import com.google.android.apps.docs.app.MainProxyLogic.LaunchAction;
import com.google.android.apps.docs.app.MainProxyLogic.LaunchCallbacks;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.welcome.WelcomeOptions;

import dagger.Lazy;

import java.util.Set;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ActivityContext;
import unnamed.ActivityRecoveryHelper;
import unnamed.ActivityStateListener;
import unnamed.BundleReader;
import unnamed.SubcomponentProvider;
import unnamed.DocumentCreator;
import unnamed.EntriesFilter;
import unnamed.EntryHelper;
import unnamed.FinishOnCancelListener;
import unnamed.ImpressionDescriptor;
import unnamed.InjectingActivity;
import unnamed.IntentAccountResolver;
import unnamed.IntentFactory;
import unnamed.LazyJobRunnable;
import unnamed.LazyTaskRunnable;
import unnamed.LogConfig;
import unnamed.NewMainProxyCallbacks;
import unnamed.Provider;
import unnamed.RecreateOnResultListener;
import unnamed.SyncAccountTracker;
import unnamed.TaskScheduler;
import unnamed.ToastSpec;
import unnamed.TrackerEvents;
import unnamed.TrackerSession;
import unnamed.UiAnalyticsTracker;
import unnamed.WelcomeLauncher;
import unnamed.WelcomeIntentFactory;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.DialogRedirect;
import unnamed.Strings;

public class NewMainProxyActivity extends InjectingActivity implements ActivityContext, LaunchCallbacks {
    @Inject
    public Lazy<SyncAccountTracker> accountManager;
    @Inject
    public IntentAccountResolver accountResolver;
    @Inject
    public UiAnalyticsTracker analyticsHelper;
    /**
     * Taken when the instance is built; onPause turns it into the elapsed launch time once and
     * then zeroes it.
     */
    private long startTime = SystemClock.elapsedRealtime();
    @Inject
    public ActivityRecoveryHelper startupHelper;

    public interface ActivityInjector {
        void inject(NewMainProxyActivity newMainProxyActivity);
    }

    public interface InjectorFactory {
        ActivityInjector create(Activity activity);
    }

    @Inject
    public Provider<LazyJobRunnable> launchTask;

    @Inject
    public Lazy<DocumentCreator> newDocIntentProvider;

    /**
     * Set for launcher-category or MAIN-action intents, and makes openDocList mark the doc list
     * intent with appLaunch.
     */
    private boolean launchedFromLauncher = false;

    @Inject
    public MainProxyLogic mainProxyLogic;

    private boolean openDriveOffer = false;

    /**
     * Accumulates every extra seen by dispatchLaunch and is the source for the launch action, the
     * saved filter and dialog, and all extras passed on to the doc list.
     */
    private Bundle savedExtras = new Bundle();

    @Inject
    public Tracker tracker;

    @Inject
    public Provider<LazyTaskRunnable> syncServiceTask;

    @Inject
    public WelcomeIntentFactory welcomeHelper;

    @Inject
    public Lazy<WelcomeLauncher> welcomeLauncher;

    @Inject
    public Lazy<EntryHelper> handlerProvider;

    /**
     * isSearch and isShortcutSearch force the OPEN_DOC_LIST_SEARCH action and choose which
     * external-search marker openDocList adds.
     */
    private boolean isSearch = false;

    private boolean isShortcutSearch = false;

    /**
     * Builds a MAIN intent for this activity; because onCreate treats the MAIN action as a
     * launcher start, doc lists opened from it are marked appLaunch. A null account stores a null
     * accountName extra.
     */
    public static Intent createIntent(Context parent, AccountId account) {
        Intent homeIntent = new Intent(parent, NewMainProxyActivity.class);
        homeIntent.setAction("android.intent.action.MAIN");
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String accountName = account == null ? null : account.name;
        homeIntent.putExtra("accountName", accountName);
        return homeIntent;
    }

    /**
     * Both arguments are required. The result carries OPEN_DOC_LIST and the filter, which
     * restoreTaskStack later reads back from savedExtras as mainFilter.
     */
    public static Intent createDocListIntent(Context parent, AccountId account, EntriesFilter entriesFilter) {
        if (account == null) {
            throw new NullPointerException();
        } else if (entriesFilter == null) {
            throw new NullPointerException();
        } else {
            Intent intent = createIntent(parent, account);
            intent.putExtra("launchingAction", LaunchAction.OPEN_DOC_LIST.name());
            intent.putExtra("mainFilter", entriesFilter);
            return intent;
        }
    }

    /**
     * Returns null for a null spec. Otherwise it builds a VIEW intent limited to this package
     * whose data is the fixed open-by-id address followed by the resource id.
     */
    public static Intent createViewIntent(ResourceSpec openResourceId) {
        if (openResourceId == null) {
            return null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(537395200);
        intent.setPackage("com.google.android.apps.docs");
        String prefix = String.valueOf("https://drive.google.com/open?id=");
        String resourceId = String.valueOf(openResourceId.resourceId);
        intent.setData(Uri.parse(resourceId.length() != 0 ? prefix.concat(resourceId) : new String(prefix)));
        return intent;
    }

    @Override
    protected final void injectMembers() {
        ((InjectorFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).create(this).inject(this);
    }

    /**
     * Also reports true when the intent carries wasTaskRoot, so an instance relaunched with that
     * extra counts as the task root even when it is not the bottom activity.
     */
    @Override
    public boolean isTaskRoot() {
        if (!super.isTaskRoot()) {
            if (!getIntent().getBooleanExtra("wasTaskRoot", false)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        String startTracingKey = "start-method-tracing";
        String tracingMessagePrefix = "Saving method tracing to ";
        String logTag = "IntentUtils";
        Intent intent = getIntent();
        // Debug hooks run before super.onCreate, so the debugger wait and method tracing cover the
        // rest of creation. Each warning is logged only when LogConfig.level is at most 5.
        if (intent != null) {
            if (intent.getBooleanExtra("wait-for-java-debugger", false)) {
                if (5 >= LogConfig.level) {
                    Log.w(logTag, "Waiting for Java debugger to connect...");
                }
                Debug.waitForDebugger();
                if (5 >= LogConfig.level) {
                    Log.w(logTag, "Java debugger connected. Resuming execution.");
                }
            }
            String extra = intent.getStringExtra(startTracingKey);
            String message;
            if (!Strings.isNullOrEmpty(extra)) {
                message = String.valueOf(extra);
                message = message.length() != 0 ? tracingMessagePrefix.concat(message) : new String(tracingMessagePrefix);
                if (5 >= LogConfig.level) {
                    Log.w(logTag, message);
                }
                Debug.startMethodTracing(extra);
            }
            // Any non-null stop-method-tracing value stops tracing, even an empty one, unlike the
            // start key, which must be non-empty.
            if (intent.getStringExtra("stop-method-tracing") != null) {
                if (5 >= LogConfig.level) {
                    Log.w(logTag, "Stop method tracing");
                }
                Debug.stopMethodTracing();
            }
        }
        super.onCreate(bundle);
        this.analyticsHelper.awaitIdle();
        // The impression is recorded only on a fresh launch, not when the activity is recreated
        // from saved state.
        if (bundle == null) {
            UiAnalyticsTracker uiAnalyticsTracker = this.analyticsHelper;
            String canonicalName = getClass().getCanonicalName();
            Intent intent2 = getIntent();
            Tracker tracker = uiAnalyticsTracker.tracker;
            TrackerSession trackerSession = uiAnalyticsTracker.session;
            if (canonicalName == null) {
                throw new NullPointerException();
            }
            tracker.trackIntentEvent(trackerSession, new ImpressionDescriptor(canonicalName, 1708, -1, null), intent2);
        }
        TaskScheduler taskScheduler = TaskScheduler.INSTANCE;
        taskScheduler.resetReadyDelay();
        // Play services availability is checked here only on M and later. When the error is not
        // user-resolvable, launch continues normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityRecoveryHelper.Holder callbacks = new ActivityRecoveryHelper.Holder(this);
            int availability = GoogleApiAvailabilityLight.isGooglePlayServicesAvailable(getApplicationContext());
            boolean dialogShown;
            if (GoogleApiAvailabilityLight.isUserResolvableError(availability)) {
                addListener(new RecreateOnResultListener(callbacks));
                FinishOnCancelListener cancelListener = new FinishOnCancelListener(this);
                GoogleApiAvailability.getErrorDialog(this, availability, new DialogRedirect(GoogleApiAvailabilityLight.getErrorResolutionIntent(this, availability, "d"), this, 576), cancelListener).show();
                dialogShown = true;
            } else {
                dialogShown = false;
            }
            // Play Services needs user action first; the dialog decides how to continue.
            if (dialogShown) {
                return;
            }
        }
        this.listeners.addListener(new ActivityStateListener(this));
        Intent intent2 = getIntent();
        Set categories = intent2.getCategories();
        // A launcher-category intent sets the flag and logs a launcher click. A MAIN action sets
        // the flag without that event, which covers intents from createIntent.
        if (categories != null && categories.contains("android.intent.category.LAUNCHER")) {
            this.launchedFromLauncher = true;
            this.analyticsHelper.sendIntentEvent("/launcherClicked", intent2);
        }
        if ("android.intent.action.MAIN".equals(intent2.getAction())) {
            this.launchedFromLauncher = true;
        }
        Object[] logArgs = new Object[1];
        logArgs[0] = intent2.getAction();
        // Search classification is exclusive: the two search actions are checked first, and only
        // other intents fall back to a uri extra. For example, a uri extra whose q parameter is
        // budget sets isSearch and stores budget under the query extra, which reaches the doc list
        // through savedExtras.
        if ("com.google.android.gms.actions.SEARCH_ACTION".equals(intent2.getAction())) {
            this.isSearch = true;
            this.analyticsHelper.sendIntentEvent("/launchFromNowSearch", intent2);
        } else if ("com.google.android.apps.docs.actions.SEARCH_SHORTCUT_ACTION".equals(intent2.getAction())) {
            this.isShortcutSearch = true;
        } else {
            Bundle extras = intent2.getExtras();
            String uri;
            String queryParameter;
            if (extras != null && (uri = extras.getString("uri", null)) != null) {
                queryParameter = Uri.parse(uri).getQueryParameter("q");
            } else {
                queryParameter = null;
            }
            if (queryParameter != null) {
                this.isSearch = true;
                intent2.putExtra("query", queryParameter);
            }
        }
        this.openDriveOffer = intent2.getBooleanExtra("openDriveOffer", false);
        // launchTask is queued on every launch that gets this far, and the sync service task only
        // when ensureSyncServiceStarted is true. Both go to the low-priority executor, so the
        // routing below does not wait for them.
        taskScheduler.lowPriorityExecutor.execute(this.launchTask.get());
        if (intent2.getBooleanExtra("ensureSyncServiceStarted", false)) {
            taskScheduler.lowPriorityExecutor.execute(this.syncServiceTask.get());
        }
        dispatchLaunch();
    }

    /**
     * Must run after onCreate has set the search and offer flags. For example, a SHOW_WELCOME
     * launch with openDriveOffer and a known account becomes SHOW_OEM_ONLY, then either restores
     * the stack or opens the doc list with the OEM_ONLY dialog.
     */
    public final void dispatchLaunch() {
        Object[] logArgs = new Object[1];
        logArgs[0] = this.openDriveOffer;
        Intent intent = getIntent();
        AccountId account = this.accountResolver.getAccountFromIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // putAll overwrites matching keys but keeps the others, so values from an earlier call
            // stay in savedExtras.
            this.savedExtras.putAll(extras);
        }
        LaunchAction action;
        // Search flags override any launchingAction extra; otherwise the launchingAction in
        // savedExtras is read, with DEFAULT passed as the fallback.
        if (!this.isSearch && !this.isShortcutSearch) {
            action = BundleReader.getEnum(this.savedExtras, "launchingAction", LaunchAction.DEFAULT);
        } else {
            action = LaunchAction.OPEN_DOC_LIST_SEARCH;
        }
        if (action == LaunchAction.SHOW_WELCOME && this.openDriveOffer) {
            action = LaunchAction.SHOW_OEM_ONLY;
        }
        MainProxyLogic mainProxyLogic = this.mainProxyLogic;
        Object[] actionLogArgs = new Object[1];
        actionLogArgs[0] = action;
        if (this == null) {
            throw new NullPointerException();
        }
        // Without an account a search cannot run, so it shows an error; every other action asks
        // for an account instead.
        if (account == null) {
            if (action != LaunchAction.OPEN_DOC_LIST_SEARCH) {
                promptForAccount();
            } else {
                showSearchError();
            }
            return;
        }
        DialogToShow dialogToShow;
        if (action == LaunchAction.SHOW_OEM_ONLY || action == LaunchAction.SHOW_WELCOME) {
            dialogToShow = action == LaunchAction.SHOW_OEM_ONLY ? DialogToShow.OEM_ONLY : DialogToShow.WARM_WELCOME;
        } else {
            dialogToShow = DialogToShow.NONE;
        }
        boolean restoreStack;
        // OPEN_ENTRY and search launches never restore the stack. Otherwise the stack is restored
        // only when the MainProxyLogic context is not a task root and the account equals the
        // tracker's saved account. A non-Activity context counts as not a task root, so only the
        // account check decides.
        if (!action.equals(LaunchAction.OPEN_ENTRY) && !action.equals(LaunchAction.OPEN_DOC_LIST_SEARCH)) {
            boolean taskRoot;
            if (mainProxyLogic.context != null && mainProxyLogic.context instanceof Activity) {
                taskRoot = ((Activity) mainProxyLogic.context).isTaskRoot();
            } else {
                taskRoot = false;
            }
            Object[] taskRootLogArgs = new Object[1];
            taskRootLogArgs[0] = Boolean.valueOf(taskRoot);
            restoreStack = !taskRoot && account.equals(mainProxyLogic.accountManager.getSavedAccount());
        } else {
            restoreStack = false;
        }
        Object[] decisionLogArgs = new Object[2];
        decisionLogArgs[0] = Boolean.valueOf(restoreStack);
        decisionLogArgs[1] = dialogToShow;
        if (restoreStack) {
            restoreTaskStack(account, dialogToShow);
        } else {
            openDocList(account, dialogToShow);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // startTime is zeroed after the first report, so the timing event is sent once per
        // instance. For example, built at 1000 ms and first paused at 1450 ms, it sends 450.
        if (this.startTime != 0) {
            this.startTime = SystemClock.elapsedRealtime() - this.startTime;
            TrackerEvents.sendTiming(this.tracker, 2701, this.startTime);
            this.startTime = 0;
        }
    }

    /**
     * Resolved afresh from the current intent on each call rather than cached.
     */
    @Override
    public final AccountId getAccount() {
        return this.accountResolver.getAccountFromIntent(getIntent());
    }

    /**
     * Runs in two passes. The first copies the intent with promptForAccount set, finishes, and
     * starts that copy either directly when the welcome helper reports available, or as the
     * welcome screen's continuation intent. The second pass, seeing the flag, starts adding a
     * Google account with callbacks bound to this activity and does not finish here.
     */
    @Override
    public final void promptForAccount() {
        if (getIntent().getBooleanExtra("promptForAccount", false)) {
            this.accountManager.get().addGoogleAccount("com.google", this, new NewMainProxyCallbacks(this));
            return;
        }
        Intent intent = new Intent(getIntent());
        intent.putExtra("promptForAccount", true);
        finish();
        if (this.welcomeHelper.isAvailable()) {
            startActivity(intent);
            return;
        }
        WelcomeOptions options = new WelcomeOptions();
        options.continuationIntent = intent;
        options.launchPoint = WelcomeOptions.LaunchPoint.APP_START_BEFORE_ACCOUNT;
        startActivity(this.welcomeHelper.createIntent(options));
    }

    /**
     * Sends the saved extras plus account and triggerSync to the doc list under CLEAR_TOP, then
     * finishes.
     */
    @Override
    public final void openDocList(AccountId account, DialogToShow dialogToShow) {
        DialogToShow dialogToShow2 = dialogToShow;
        Object[] logArgs = new Object[1];
        logArgs[0] = dialogToShow2;
        Intent intent = new Intent(this, DocListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(this.savedExtras);
        intent.putExtra("accountName", account.name);
        intent.putExtra("triggerSync", true);
        // A NONE dialog does not overwrite a dialogToShow already carried in the saved extras; any
        // other value, or a missing extra, is written. At most one launch-source marker is added,
        // with launcher taking precedence over external search and shortcut search.
        if (dialogToShow2 != DialogToShow.NONE || !intent.hasExtra("dialogToShow")) {
            intent.putExtra("dialogToShow", dialogToShow2);
        }
        if (this.launchedFromLauncher) {
            intent.putExtra("appLaunch", true);
        } else if (this.isSearch) {
            intent.putExtra("appLaunchExternalSearch", true);
        } else if (this.isShortcutSearch) {
            intent.putExtra("appLaunchExternalShortcutSearch", true);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Called only for non-entry, non-search actions, so OPEN_ENTRY is treated as a broken
     * precondition and throws. The launching action is re-read from savedExtras rather than taken
     * from dispatchLaunch.
     */
    @Override
    public final void restoreTaskStack(AccountId account, DialogToShow dialogToShow) {
        boolean showWelcome;
        String launchingActionKey = "launchingAction";
        boolean opensEntry = false;
        Object[] logArgs = new Object[1];
        logArgs[0] = dialogToShow;
        LaunchAction action = BundleReader.getEnum(this.savedExtras, launchingActionKey, LaunchAction.DEFAULT);
        if (action.equals(LaunchAction.OPEN_ENTRY)) {
            opensEntry = true;
        }
        if (opensEntry) {
            throw new IllegalStateException(String.valueOf("Should not restore stack with OPEN_ENTRY"));
        }
        Intent intent2 = getIntent();
        // When bit 1048576 is set in the intent flags, the stored action is ignored and handled as
        // DEFAULT.
        if ((intent2.getFlags() & 1048576) != 0) {
            action = LaunchAction.DEFAULT;
        }
        // OPEN_DOC_LIST reopens the list with the saved filter and the given dialog; other actions
        // use the dialog alone. For example, DEFAULT with NONE passed and CREATE_NEW saved starts
        // the new-document intent. DEFAULT with NONE in both just finishes, leaving the activities
        // below it in the task.
        if (action.equals(LaunchAction.OPEN_DOC_LIST)) {
            startActivity(IntentFactory.createDocListIntent(this, account, (EntriesFilter) this.savedExtras.getSerializable("mainFilter"), dialogToShow));
            overridePendingTransition(17432576, 17432577);
            showWelcome = false;
        } else {
            DialogToShow savedDialog = (DialogToShow) this.savedExtras.getSerializable("dialogToShow");
            if (dialogToShow == DialogToShow.NONE && savedDialog != null) {
                dialogToShow = savedDialog;
            }
            if (dialogToShow == DialogToShow.CREATE_NEW) {
                startActivity(newDocIntentProvider.get().createIntent(account));
                showWelcome = false;
            } else {
                showWelcome = dialogToShow == DialogToShow.WARM_WELCOME || dialogToShow == DialogToShow.OEM_ONLY;
            }
        }
        // finish comes before the welcome launch, which still uses this activity as its starting
        // context.
        finish();
        if (showWelcome) {
            this.welcomeLauncher.get().launch(this, this.openDriveOffer, WelcomeOptions.LaunchPoint.APP_START);
        }
    }

    /**
     * Posts the toast spec to the entry helper's handler rather than showing it directly, then
     * finishes.
     */
    @Override
    public final void showSearchError() {
        EntryHelper entryHelper = this.handlerProvider.get();
        String message = getString(R.string.search_missing);
        entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(message, 81)));
        finish();
    }

    @Override
    public void onDestroy() {
        // Ends the analytics session before the superclass tears down.
        this.analyticsHelper.endSession();
        super.onDestroy();
    }
}
