/*
 * Shows the apps backed up for the current account and lets the user start a new backup. onCreate
 * reads the account from the intent. It restores a saved list when the bundle's version is 0;
 * otherwise it loads stats on a worker executor with BackupStatsCallback as the callback.
 * showBackupList keeps entries with a known size, sorts them and hands them to the adapter. If
 * none are left, it shows an empty-state message and button chosen by whether the backup account
 * differs from the current one. The backup menu item's enabled state is held in backupItemEnabled,
 * because the menu may be created before or after that state is known.
 */
package com.google.android.apps.docs.drive.backup;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.docs.tracker.Tracker;
import unnamed.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountIntents;
import unnamed.ActivityContext;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.BackupAppsListAdapter;
import unnamed.BackupHelpCard;
import unnamed.BackupStatsLoader;
import unnamed.BackupScrollListener;
import unnamed.BackupStatsCallback;
import unnamed.BackupTask;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.ConstrainedEventBus;
import unnamed.DefaultBackupStatsModifier;
import unnamed.Subscribe;
import unnamed.FlagStore;
import unnamed.FutureCallback;
import unnamed.Futures;
import unnamed.LifecycleListener;
import unnamed.ListenableExecutor;
import unnamed.Lists;
import unnamed.LoadBackupStatsCallable;
import unnamed.ManageBackupBinder;
import unnamed.NotificationManagerHolder;
import unnamed.Optional;
import unnamed.PackageNameSource;
import unnamed.PopupController;
import unnamed.PrivacySettingsOnClickListener;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;

public class ManageBackupActivity extends BaseDocActivity
    implements ComponentHolder, ActivityContext
{

    /**
     * Built once in the static initializer and logged as an impression on each onCreate.
     */
    private static TrackerEvent backupEventType;
    private View emptyView;
    private View loadingView;
    private Menu optionsMenu;
    /**
     * Null means no state has been set yet; onCreateOptionsMenu applies it only when non-null.
     */
    private Boolean backupItemEnabled;
    public AccountId accountId;
    public List<ApplicationBackupInfo> backupInfoList;
    public AccountId backupAccountId;
    public LinearLayoutManager layoutManager;
    public View spinnerView;
    public int packageCount;
    @Inject
    public BackupStatsLoader backupController;
    @Inject
    public UiEventTracker logger;
    @Inject
    public BackupHelpCard.BackupHelpCardArgs helpUrlFactory;
    @Inject
    public FlagStore storageConfig;
    @Inject
    public PopupController popupController;
    @Inject
    public NotificationManagerHolder notificationManagerHolder;
    @Inject
    public Optional<PackageNameSource> backupPackagesProvider;
    @Inject
    public LifecycleListener lifecycleListener;
    @Inject
    public ConstrainedEventBus eventBus;
    private RecyclerView recyclerView;
    private ManageBackupBinder activityComponent;

    public ManageBackupActivity()
    {
    }

    /**
     * The intent carries retryBackup false, and onNewIntent starts a backup only when that extra
     * is true.
     */
    public static Intent newIntent(Context context, AccountId accountid)
    {
        Intent intent = new Intent(context, ManageBackupActivity.class);
        intent.setFlags(0x10000000);
        intent.putExtra("retryBackup", false);
        AccountIntents.putAccount(intent, accountid);
        return intent;
    }

    private final void loadBackupInfo()
    {
        // Each call makes its own single-thread executor; shutdown right after submit lets the
        // queued load finish before the thread ends. The callback runs on the direct executor, so
        // it executes on whichever thread completes the future.
        ExecutorService service = Executors.newSingleThreadExecutor();
        Futures.addCallback(MoreExecutors.listeningDecorator(service).submit(new LoadBackupStatsCallable(this)), new BackupStatsCallback(this), MoreExecutors.DirectExecutor.INSTANCE);
        service.shutdown();
    }

    private void setBackupItemEnabled(boolean enabled)
    {
        // Stored first so a menu created later picks up the same state.
        backupItemEnabled = enabled;
        if (optionsMenu != null)
        {
            optionsMenu.findItem(2131690533).setEnabled(enabled);
        }
    }

    private final void startBackup()
    {
        String message = getResources().getString(2131886243);
        // The popup message is set before counting starts.
        popupController.setMessage(message);
        ExecutorService service = Executors.newSingleThreadExecutor();
        ListenableExecutor executor = MoreExecutors.listeningDecorator(service);
        CountPackagesTask task = new CountPackagesTask(getApplicationContext(), notificationManagerHolder, accountId, backupPackagesProvider.get(), eventBus);
        // The task is both the submitted work and its own callback, so onSuccess or onFailure
        // receives the package count.
        Futures.addCallback(executor.submit(task), task, MoreExecutors.DirectExecutor.INSTANCE);
        service.shutdown();
    }

    /**
     * True maps to VISIBLE (0) and false to GONE (8), for the spinner and the empty view
     * independently.
     */
    public final void setViewVisibility(boolean spinnerVisible, boolean emptyViewVisible)
    {
        View spinner = spinnerView;
        int visibility;
        if (spinnerVisible)
        {
            visibility = 0;
        } else
        {
            visibility = 8;
        }
        spinner.setVisibility(visibility);
        View view = emptyView;
        int emptyVisibility = 0;
        if (!emptyViewVisible)
        {
            emptyVisibility = 8;
        }
        view.setVisibility(emptyVisibility);
    }

    @Subscribe
    public void backupCompleted(BackupTask.CompletedEvent event)
    {
        loadBackupInfo();
    }

    @Override
    public final Object getComponent()
    {
        return activityComponent;
    }

    /**
     * Requires backupInfoList to be set and the views bound in onCreate; entries without a backup
     * size are dropped before display.
     */
    public final void showBackupList()
    {
        loadingView.setVisibility(View.GONE);
        List<ApplicationBackupInfo> backedUpApps = new ArrayList<>();
        for (ApplicationBackupInfo applicationbackupinfo : backupInfoList)
        {
            if (applicationbackupinfo.backupSize != null)
            {
                backedUpApps.add(applicationbackupinfo);
            }
        }

        if (!backedUpApps.isEmpty())
        {
            // Sorts by label through ApplicationBackupInfo.compareTo, with null labels first.
            Collections.sort(backedUpApps);
            BackupAppsListAdapter adapter = new BackupAppsListAdapter(this, backedUpApps, helpUrlFactory);
            adapter.updateButtons(0);
            recyclerView.setOnScrollListener(new BackupScrollListener(this, adapter));
            recyclerView.setAdapter(adapter);
            return;
        }
        TextView textview = (TextView) findViewById(2131689863);
        textview.setVisibility(View.VISIBLE);
        boolean systemUser;
        // Below API 17 the user counts as the system user; API 23 and up asks UserManager
        // directly; in between, serial number 0 identifies it.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            systemUser = true;
        } else
        {
            UserManager usermanager = (UserManager) getApplicationContext().getSystemService("user");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            {
                systemUser = usermanager.isSystemUser();
            } else
            {
                systemUser = usermanager.getSerialNumberForUser(android.os.Process.myUserHandle()) == 0L;
            }
        }
        Button button = (Button) findViewById(2131689864);
        int visibility;
        // Other users get INVISIBLE (4), which hides the button but keeps its layout space, unlike
        // GONE.
        if (systemUser)
        {
            visibility = 0;
        } else
        {
            visibility = 4;
        }
        button.setVisibility(visibility);
        button.setOnClickListener(new PrivacySettingsOnClickListener(this));
        // Backups exist under another account: the message names that account in bold and the
        // backup item is disabled.
        if (backupAccountId != null && !accountId.equals(backupAccountId))
        {
            // The menu item is touched only when BACKUP is granted (0 is PERMISSION_GRANTED),
            // matching onCreateOptionsMenu, which hides the item otherwise.
            if (checkCallingOrSelfPermission("android.permission.BACKUP") == 0)
            {
                // optionsMenu is assigned in onCreateOptionsMenu; if the menu does not exist yet,
                // the state is applied when it is created.
                setBackupItemEnabled(false);
            }
            Resources resources = getResources();
            textview.setText(Html.fromHtml(resources.getString(2131886246, new Object[] {
                (new StringBuilder()).append("<b>").append(backupAccountId.name).append("</b>").toString()
            })));
            button.setText(2131887692);
        } else
        {
            if (checkCallingOrSelfPermission("android.permission.BACKUP") == 0)
            {
                // Here the item is enabled only when some backup account is known.
                setBackupItemEnabled(backupAccountId != null);
            }
            textview.setText(2131886247);
            button.setText(2131886806);
        }
        // The content description follows whichever label was chosen above.
        button.setContentDescription(button.getText());
    }

    @Override
    protected final void injectMembers()
    {
        // Injection needs the application component holder to be set first; otherwise the activity
        // fails with IllegalStateException.
        if (ApplicationComponentHolder.instance == null)
        {
            throw new IllegalStateException();
        } else
        {
            // Stored so getComponent can return the same activity-scoped component.
            activityComponent = (ManageBackupBinder) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
            activityComponent.bind(this);
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        listeners.addListener(lifecycleListener);
        String currentAccount = getIntent().getStringExtra("currentAccountId");
        AccountId currentAccountId;
        if (currentAccount == null)
        {
            currentAccountId = null;
        } else
        {
            currentAccountId = new AccountId(currentAccount);
        }
        // Without the current account extra the activity fails at creation.
        if (currentAccountId == null)
        {
            throw new NullPointerException();
        }
        accountId = currentAccountId;
        setContentView(getLayoutInflater().inflate(2130968650, null, true));
        layoutManager = new LinearLayoutManager();
        recyclerView = (RecyclerView) findViewById(2131689862);
        recyclerView.setLayoutManager(layoutManager);
        spinnerView = findViewById(2131689866);
        spinnerView.setVisibility(View.GONE);
        loadingView = findViewById(2131689841);
        emptyView = findViewById(2131689861);
        // A saved list is reused only if the stored version is 0, as onSaveInstanceState writes;
        // otherwise the stats are loaded again.
        if (bundle != null && bundle.containsKey("backupInfoList") && bundle.getInt("backupVersion") == 0)
        {
            backupInfoList = bundle.getParcelableArrayList("backupInfoList");
            String savedAccount = bundle.getString("backupAccount");
            AccountId savedAccountId;
            if (savedAccount == null)
            {
                savedAccountId = null;
            } else
            {
                savedAccountId = new AccountId(savedAccount);
            }
            backupAccountId = savedAccountId;
            // showBackupList hides the loading view again straight away.
            loadingView.setVisibility(View.VISIBLE);
            showBackupList();
        } else
        {
            loadBackupInfo();
        }
        UiEventTracker activityTracker = logger;
        TrackerEvent trackerevent = backupEventType;
        // Logs the impression on each onCreate, recreation included.
        activityTracker.tracker.trackEventWithParams(new TrackerSession(activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), trackerevent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Kept so setBackupItemEnabled can update the item after the menu exists.
        optionsMenu = menu;
        getMenuInflater().inflate(2132017155, menu);
        // The backup item is hidden unless the BACKUP permission is granted.
        if (checkCallingOrSelfPermission("android.permission.BACKUP") != 0)
        {
            menu.findItem(2131690533).setVisible(false);
        }
        if (backupItemEnabled != null)
        {
            menu.findItem(2131690533).setEnabled(backupItemEnabled);
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        // Only intents with retryBackup true start a backup; others are ignored.
        if (intent.getBooleanExtra("retryBackup", false))
        {
            startBackup();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        boolean flag;
        if (menuitem.getItemId() == 2131690532)
        {
            FlagStore flagstore = storageConfig;
            // Opens the help URL read from the flag store with a VIEW intent.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(BackupHelpCard.INFO_URL.read(flagstore)));
            intent.addFlags(0x10000000);
            startActivity(intent);
            flag = true;
        } else
        {
            // The backup item starts a backup only when a package source is provided; the event
            // still goes to super either way.
            if (menuitem.getItemId() == 2131690533 && backupPackagesProvider.isPresent())
            {
                startBackup();
            }
            flag = super.onOptionsItemSelected(menuitem);
        }
        return flag;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // State is saved only once a list exists; the account name is optional, and version 0 is
        // written so onCreate accepts the list.
        if (backupInfoList != null)
        {
            if (backupAccountId != null)
            {
                bundle.putString("backupAccount", backupAccountId.name);
            }
            bundle.putInt("backupVersion", 0);
            // Copied into an ArrayList because putParcelableArrayList takes that type.
            bundle.putParcelableArrayList("backupInfoList", Lists.newArrayList(backupInfoList));
        }
    }

    static 
    {
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 2304;
        backupEventType = builder.addModifier(new DefaultBackupStatsModifier()).build();
    }

    /**
     * call counts the package names on the worker thread, onSuccess builds a BackupTask with the
     * application context, and onFailure only logs.
     */
    static final class CountPackagesTask implements Callable, FutureCallback
    {
        private PackageNameSource packageNameSource;
        private Context context;

        CountPackagesTask(Context context, NotificationManagerHolder notificationmanagerholder, AccountId accountid, PackageNameSource packagenamesource, ConstrainedEventBus constrainedeventbus)
        {
            packageNameSource = packagenamesource;
            this.context = context;
        }

        @Override
        public final void onSuccess(Object obj)
        {
            Integer count = (Integer) obj;
            Context appContext = this.context;
            count.intValue();
            new BackupTask(appContext);
        }

        @Override
        public final void onFailure(Throwable throwable)
        {
            // A failed count is logged and no BackupTask is created.
            Log.e("ManageBackupActivity", "Unable to determine num packages to be backed up", throwable);
        }

        @Override
        public final Object call()
        {
            return packageNameSource.getPackageNames().size();
        }
    }
}
