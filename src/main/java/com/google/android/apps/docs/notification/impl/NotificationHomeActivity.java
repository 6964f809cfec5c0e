/*
 * Shows the notification list for one account. onCreate resolves the account from the intent,
 * reads that account's last-viewed time from a JSON map in the default shared preferences, and
 * wires the refresh layout, RecyclerView, adapter and scroll listener. Each resume registers with
 * the controller's listeners, posts the refresh spinner, starts a LoadNotificationsTask on one
 * single-thread executor and submits a MarkNotificationsReadRunnable on the other. Each pause
 * cancels rendering, unregisters and stores the current time as last viewed. onNewIntent repeats
 * the resume work for the new intent and empties the list when the account changes.
 */
package com.google.android.apps.docs.notification.impl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.editors.Editor;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountIntents;
import unnamed.ActionBarView;
import unnamed.AppInjectorFactory;
import unnamed.BaseDocActivity;
import unnamed.SubcomponentProvider;
import unnamed.DismissTracker;
import unnamed.FeedbackHelper;
import unnamed.EditorNotificationStyler;
import unnamed.FeatureChecker;
import unnamed.FeatureConditions;
import unnamed.ImmutableMap;
import unnamed.IntentUtils;
import unnamed.JsonElement;
import unnamed.JsonNull;
import unnamed.JsonObject;
import unnamed.JsonParser;
import unnamed.JsonPrimitive;
import unnamed.LogConfig;
import unnamed.MainThreadUtils;
import unnamed.NotificationActivityInjector;
import unnamed.NotificationController;
import unnamed.NotificationHomeAdapter;
import unnamed.NotificationSyncScheduler;
import unnamed.NotificationControllerImpl;
import unnamed.LoadNotificationsTask;
import unnamed.MarkNotificationsReadRunnable;
import unnamed.RefreshSpinnerRunnable;
import unnamed.ReloadOnAccountRunnable;
import unnamed.NotificationListScrollListener;
import unnamed.SimpleFeature;
import unnamed.DatabaseInstance;

public class NotificationHomeActivity extends BaseDocActivity implements NotificationController.NotificationSelectionCallback {
    @Inject
    public ActionBarView navigationHelper;
    @Inject
    public NotificationControllerImpl notifier;
    @Inject
    public NotificationSyncScheduler notificationStore;
    @Inject
    public DatabaseInstance accountService;
    @Inject
    public FeatureChecker featureChecker;
    @Inject
    public FeedbackHelper editorLauncher;
    @Inject
    public IntentUtils accountIntentHelper;
    @Inject
    public DismissTracker notificationLoader;

  public boolean hasPendingRefresh;
  public AccountId currentAccountId;
  public SwipeRefreshLayout swipeRefreshLayout;
  public NotificationHomeAdapter adapter;
  /**
   * Each executor has one thread, so loads run one after another in order, and mark-read work is
   * ordered the same way without waiting on loads.
   */
  public ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
  public ExecutorService asyncExecutor = Executors.newSingleThreadExecutor();
  /**
   * Millis for the current account, read from the preferences map at create or on an account
   * switch; 0 when the account has no entry.
   */
  public long lastViewedTime;
  /**
   * Checked in onCreateOptionsMenu to decide whether the feedback menu is added.
   */
  private static SimpleFeature feedbackFlag;
  /**
   * Created on first use, either by loadLastViewedMap or by onPause.
   */
  private SharedPreferences preferences;
  public RecyclerView recyclerView;
  /**
   * Maps each of three editors to one Kind; the map cannot be changed after the static block.
   */
  public static final ImmutableMap<Editor, Kind> editorKindMap;

  static {
    NotificationHomeActivity.feedbackFlag = FeatureConditions.flagOrExperimental("APPS_NOTIFY_HOME_FEEDBACK_v3");
    editorKindMap = ImmutableMap.of(Editor.DOCS, Kind.DOCUMENT, Editor.SHEETS, Kind.SPREADSHEET, Editor.SLIDES, Kind.PRESENTATION);
  }

  // Reads the per-account last-viewed timestamps; an unreadable value yields an empty map.
  private final JsonObject loadLastViewedMap() {
    if(preferences == null)
      preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Every account shares this one preference key; a missing key reads as "{}", which is an empty
    // map.
    String storedJson = preferences.getString("notifications_last_viewed", "{}");
      JsonObject result;
      try {
          result = (new JsonParser()).parse(new StringReader(storedJson)).getAsJsonObject();
      } catch (Exception exception) {
          result = new JsonObject();
      }
      return result;
  }

    @Override
    public final void onItemSelected(AccountId accountid) {
        // Posted to the main thread, so the reload runs there whatever thread calls this callback.
        MainThreadUtils.mainHandler.post(new ReloadOnAccountRunnable(this, accountid));
    }

    protected boolean isCallerAuthorized() {
        // Accepts every caller; subclasses override this to gate onCreate.
        return true;
    }

    @Override
    protected void injectMembers() {
        ((NotificationActivityInjector)((AppInjectorFactory)((SubcomponentProvider)getApplication()).getSubcomponent()).getDialogHelper(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    AccountId accountid;
    Object obj;
    long viewedTime;
    // An unauthorized caller finishes the activity before any account or view is set up.
    if(!isCallerAuthorized()) {
      if(6 >= LogConfig.level)
        Log.e("NotificationHomeActivity", "Caller not authorized, terminating activity.");
      finish();
    } else {
      // The "currentAccountId" extra wins; the account name from IntentUtils is read only when
      // that extra is absent.
      String accountIdExtra = getIntent().getStringExtra("currentAccountId");
      if(accountIdExtra == null)
        accountid = null;
      else
        accountid = new AccountId(accountIdExtra);
      currentAccountId = accountid;
      if(currentAccountId == null) {
        String intentAccountName = IntentUtils.getAccountName(this, getIntent());
        if(intentAccountName == null)
          obj = null;
        else
          obj = new AccountId(intentAccountName);
        currentAccountId = ((AccountId) (obj));
      }
      // When neither source is present, the activity finishes and the views stay unset.
      if(currentAccountId == null) {
        if(6 >= LogConfig.level)
          Log.e("NotificationHomeActivity", "Account not specified in intent.");
        finish();
      } else {
        AccountId accountid1 = currentAccountId;
        JsonObject jsonelement = loadLastViewedMap();
        String accountName = accountid1.name;
        viewedTime = 0L;
        // Looked up by account name; for example, a stored {"acct":42} gives lastViewedTime 42 for
        // account acct, and 0 for any other account.
        JsonElement lastViewed = jsonelement.members.get(accountName);
          if (lastViewed != null)
              viewedTime = lastViewed.getAsLong();
          lastViewedTime = viewedTime;
          setContentView(0x7f040116);
          swipeRefreshLayout = (SwipeRefreshLayout) findViewById(0x7f0f0344);
          // Disabled so the pull gesture starts no refresh; only the spinner colors are set here.
          swipeRefreshLayout.setEnabled(false);
          swipeRefreshLayout.setColorSchemeResources(0x7f0c0147, 0x7f0c0146, 0x7f0c014c, 0x7f0c0148);
          recyclerView = (RecyclerView) findViewById(0x7f0f0345);
          adapter = new NotificationHomeAdapter(this, notifier.renderers);
          recyclerView.setAdapter(adapter);
          recyclerView.setLayoutManager(new LinearLayoutManager());
          RecyclerView recyclerview = recyclerView;
          RecyclerView.OnScrollListener scrollListener = new NotificationListScrollListener(this);
          // Appends to the view's scroll listener list directly, creating the list the first time.
          if (recyclerview.mScrollListeners == null)
              recyclerview.mScrollListeners = new ArrayList<>();
          recyclerview.mScrollListeners.add(scrollListener);
          // Registers the resolved account with the injected DismissTracker.
          notificationLoader.trackAccount(currentAccountId);
          // Both the action bar color and the navigation helper color are taken from the launching
          // intent.
          EditorNotificationStyler.setActionBarColor(getIntent(), this);
          EditorNotificationStyler.setNotificationColor(getIntent(), navigationHelper, getResources());
      }
    }
  }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuinflater = getMenuInflater();
        // The base menu is always inflated, the feedback menu only when feedbackFlag is enabled,
        // and returning true shows the menu.
        menuinflater.inflate(0x7f14000c, menu);
        if(featureChecker.isEnabled(NotificationHomeActivity.feedbackFlag))
            menuinflater.inflate(0x7f14000b, menu);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String accountIdExtra;
        Object extraAccountId;
        // Stored first so getIntent, here and in later onResume calls, sees the new intent rather
        // than the launching one.
        setIntent(intent);
        AccountId accountid;
        AccountId accountid1;
        JsonObject jsonelement;
        long viewedTime;
        // The account is resolved in the same order as onCreate: the id extra first, then the
        // account name.
        accountIdExtra = intent.getStringExtra("currentAccountId");
        if (accountIdExtra == null)
            extraAccountId = null;
        else
            extraAccountId = new AccountId(accountIdExtra);
        accountid = ((AccountId) extraAccountId);
        if (accountid == null) {
            String intentAccountName = IntentUtils.getAccountName(this, intent);
            if (intentAccountName != null)
                accountid = new AccountId(intentAccountName);
        }
        if (accountid == null) {
            // With no account, the activity finishes and the current list is left untouched.
            if (6 >= LogConfig.level)
                Log.e("NotificationHomeActivity", "Account not specified in intent");
            finish();
        } else {
            // On an account switch the last-viewed time is read for the new account as
            // currentAccountId changes, and the adapter is emptied so old rows do not show under
            // the new account.
            if (!accountid.equals(currentAccountId)) {
                accountid1 = accountid;
                jsonelement = loadLastViewedMap();
                String accountName = accountid1.name;
                viewedTime = 0L;
                JsonElement lastViewed = jsonelement.members.get(accountName);
                if (lastViewed != null)
                    viewedTime = lastViewed.getAsLong();
                lastViewedTime = viewedTime;
                currentAccountId = accountid;
                NotificationHomeAdapter adap = adapter;
                adap.itemCount = 0;
                adap.renderTask = null;
                adap.mObservable.notifyChanged();
            }
            ((ViewGroup) swipeRefreshLayout).post(new RefreshSpinnerRunnable(this));
            if (!paused)
                ((AsyncTask) (new LoadNotificationsTask(this, false, true))).executeOnExecutor(asyncExecutor, new Void[0]);
            Intent currentIntent = getIntent();
            SystemNotificationId systemnotificationid = (SystemNotificationId) currentIntent.getParcelableExtra("SYSTEM_NOTIFICATION_ID");
            NotificationMetadata notificationmetadata = (NotificationMetadata) currentIntent.getParcelableExtra("NOTIFICATION_METADATA");
            ArrayList notificationIds = currentIntent.getParcelableArrayListExtra("NOTIFICATION_IDS");
            // The mark-read work gets the new intent's notification id, metadata and id list; each
            // is null when its extra is absent.
            loadExecutor.submit(new MarkNotificationsReadRunnable(this, systemnotificationid, currentIntent, notificationIds, notificationmetadata));
        }
    }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuitem) {
    // The feedback item passes a bundle with "notification" set to "true" to the injected
    // FeedbackHelper.
    if(menuitem.getItemId() == 0x7f0f0444) {
      Bundle bundle = new Bundle();
      bundle.putString("notification", "true");
      editorLauncher.reportFeedback(this, bundle);
    } else
    if(menuitem.getItemId() == 0x7f0f0445) {   //NOTIFICATION_PREFERENCES

        AccountId r = currentAccountId;
        // Opens the in-app preferences screen for the current account; the editor extra is copied
        // even when absent, as null.
        Intent intent = new Intent(this, NotificationPreferencesActivity.class);
        AccountIntents.putAccount(intent, r);
        intent.putExtra("notificationFromEditor",
                getIntent().getStringExtra("notificationFromEditor"));
        startActivity(intent);
    }
    // Both handled items still fall through to super, so the return value is always the base
    // class's.
    return super.onOptionsItemSelected(menuitem);
  }

    @Override
    public void onPause() {
        NotificationHomeAdapter adap = adapter;
        // A running render is closed and then flagged as cancelled before the listener is removed.
        if (adap.renderTask != null) {
            NotificationHomeAdapter.RenderTask renderTask = adap.renderTask;
            renderTask.close();
            renderTask.cancelled = true;
        }
        // Removes the listener that onResume adds.
        notifier.listeners.remove(this);
        AccountId accountid1 = currentAccountId;
        JsonObject jsonelement = loadLastViewedMap();
        String accountName = accountid1.name;
        // Example: a stored {"acct":42,"other":7} paused on account acct keeps other at 7 and
        // replaces 42 with the current millis.
        Long nowMillis = Long.valueOf(System.currentTimeMillis());
        JsonElement element;
        if (nowMillis == null)
            element = JsonNull.INSTANCE;
        else
            element = new JsonPrimitive((Object) nowMillis);
        if (element == null)
            element = JsonNull.INSTANCE;
        jsonelement.members.put(accountName, element);
        if (preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // apply writes in the background, so the pause does not wait on storage; the write is
        // queued before super.onPause.
        preferences.edit().putString("notifications_last_viewed", jsonelement.toString()).apply();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on each resume and removed on each pause, so callbacks arrive only between the
        // two.
        notifier.listeners.add(this);
        ((ViewGroup) swipeRefreshLayout).post(new RefreshSpinnerRunnable(this));
        if (!paused)
            ((AsyncTask) (new LoadNotificationsTask(this, false, true))).executeOnExecutor(asyncExecutor, new Void[0]);
        Intent currentIntent = getIntent();
        SystemNotificationId systemnotificationid = (SystemNotificationId) currentIntent.getParcelableExtra("SYSTEM_NOTIFICATION_ID");
        NotificationMetadata notificationmetadata = (NotificationMetadata) currentIntent.getParcelableExtra("NOTIFICATION_METADATA");
        ArrayList notificationIds = currentIntent.getParcelableArrayListExtra("NOTIFICATION_IDS");
        // Each resume submits mark-read work for whatever notification the current intent names.
        loadExecutor.submit(new MarkNotificationsReadRunnable(this, systemnotificationid, currentIntent, notificationIds, notificationmetadata));
    }
}
