/*
 * Lists the backup entities of the account named by the "currentAccountId" intent extra. onCreate
 * wires the toolbar, swipe refresh, recycler view, adapter and empty view, and reuses a list saved
 * in the bundle when there is one. Otherwise onResume starts an EntityLoader task on a
 * single-thread executor whenever needsReload is set. populateList() sorts the shared entityInfos
 * list and hands it to the adapter. The turn-off flow starts activity request 3 with the enabled
 * entities; its result marks entries unlisted and chains into request 1 for deletion. The result
 * of request 1 removes deleted ids and forces a reload.
 */
package com.google.android.apps.docs.drive.carbon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import unnamed.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.UiEventTracker;
import unnamed.ActivityContext;
import unnamed.ApplicationComponentHolder;
import unnamed.BackupActivityInjector;
import unnamed.BackupEntityListAdapter;
import unnamed.BackupService;
import unnamed.BackupStatsLoader;
import unnamed.EntryHelper;
import unnamed.CarbonBackupHelpCard;
import unnamed.Clock;
import unnamed.ComponentHolder;
import unnamed.EmptyViewActionListener;
import unnamed.EntityListAccessibilityDelegate;
import unnamed.EntityLoadCallback;
import unnamed.EntityLoader;
import unnamed.EntityScrollListener;
import unnamed.FinishOnClickListener;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.Futures;
import unnamed.HostActivityBase;
import unnamed.Iterables;
import unnamed.Lists;
import unnamed.ListenableExecutor;
import unnamed.SwipeRefreshListener;

public class BackupEntityListActivity extends HostActivityBase implements ComponentHolder, ActivityContext {
    /**
     * String flag with a null default.
     */
    public static final Flags.ValueFlag<String> moreInfoLinkOption = Flags.stringFlag("carbon.ineligible.moreInfoLink", null).asValueFlag();
    @Inject
    public UiEventTracker activityTracker;
    public BackupEntityListAdapter adapter;
    @Inject
    public BackupStatsLoader backupStatsLoader;
    /**
     * Given to the adapter as selectedAccount in populateList(); it is saved and restored only
     * alongside a loaded list.
     */
    public AccountId backupAccountId;
    private BackupActivityInjector component;
    @Inject
    public BackupService entityRepository;
    /**
     * Null until loaded or restored; populateList() and startTurnOffActivity() require it, and it
     * is sorted in place so list indexes follow the sorted order.
     */
    public List<BackupEntityInfo> entityInfos;
    @Inject
    public CarbonBackupHelpCard.HelpCardBuilderHolder entityItemFactory;
    /**
     * Created lazily on the first load and shut down in onDestroy().
     */
    private ListenableExecutor executor;
    @Inject
    public FlagStore flagStore;
    private View headerShadow;
    private TextView headerView;
    public View progressView;
    private RecyclerView recyclerView;
    /**
     * Starts true in onCreate and is cleared in this class only when a saved list is restored;
     * delete results and result 42 of request 2 set it again for the next onResume.
     */
    public boolean needsReload;
    public AccountId currentAccountId;
    public SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    public EntryHelper eventLogger;
    @Inject
    public Clock thumbnailLoader;
    private LinearLayoutManager layoutManager;
    public BackupEmptyView emptyView;

    public BackupEntityListActivity() {
    }

    @Override // unnamed.HostActivityBase
    protected final void injectMembers() {
        // The application-wide component holder must be set before any activity is created;
        // otherwise injection fails fast.
        if (ApplicationComponentHolder.instance == null) {
            throw new IllegalStateException();
        }
        this.component = (BackupActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        BackupActivityInjector backupActivityInjector = this.component;
        backupActivityInjector.inject(this);
    }

    @Override // unnamed.ComponentHolder
    public final Object getComponent() {
        return this.component;
    }

    /**
     * Loads run one at a time on one worker thread. With the direct executor, the callback runs on
     * that worker thread when the task completes it, or on the calling thread if the future is
     * already done, not necessarily on the main thread.
     */
    public final void loadBackupEntities() {
        if (this.executor == null) {
            this.executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        }
        Futures.addCallback(this.executor.submit(new EntityLoader(this)), new EntityLoadCallback(this), MoreExecutors.DirectExecutor.INSTANCE);
    }

    /**
     * Example: with first visible position 3, the header shows adapter.getItemTitle(3). On an
     * empty list, findFirstVisibleItemPosition returns -1 and the list is empty, so the header
     * stays hidden.
     */
    public final void updateHeaderOnScroll() {
        boolean showHeader = false;
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        // The header shows once scrolled past the top, or always when the first entity is selected.
        if (this.entityInfos != null && ((!this.entityInfos.isEmpty() && this.entityInfos.get(0).selectedForTurnOff) || firstVisible > 0)) {
            showHeader = true;
        }
        StringBuilder sb = new StringBuilder(38);
        sb.append("updateHeaderOnScroll ");
        sb.append(firstVisible);
        sb.append(" ");
        sb.append(showHeader);
        if (showHeader) {
            this.headerView.setText(this.adapter.getItemTitle(firstVisible));
        }
        // 0 and 8 are View.VISIBLE and View.GONE; the header and its shadow always share one
        // visibility.
        int headerVisibility = showHeader ? 0 : 8;
        this.headerView.setVisibility(headerVisibility);
        this.headerShadow.setVisibility(headerVisibility);
    }

    /**
     * Throws if nothing has been loaded or restored. Sorting uses BackupEntityInfo.compareTo,
     * which puts selected entities at index 0 where updateHeaderOnScroll() checks for them.
     */
    public final void populateList() {
        if (this.entityInfos == null) {
            throw new IllegalStateException();
        }
        this.adapter.selectedAccount = this.backupAccountId;
        this.progressView.setVisibility(View.GONE);
        Collections.sort(this.entityInfos);
        // The scroll listener is replaced on each call, so repeated populating does not stack
        // listeners.
        this.recyclerView.setOnScrollListener(new EntityScrollListener(this));
        this.adapter.setEntries(this.entityInfos, false);
        updateHeaderOnScroll();
    }

    /**
     * Passes only enabled entities; request code 3 ties the result back to the turn-off branch of
     * onActivityResult, and entityInfos must already be loaded.
     */
    public final void startTurnOffActivity() {
        ArrayList arrayList = new ArrayList();
        for (BackupEntityInfo backupEntityInfo : this.entityInfos) {
            if (backupEntityInfo.enabled) {
                arrayList.add(backupEntityInfo);
            }
        }
        Intent createIntent = TurnOffBackupEntityActivity.createIntent(this, this.currentAccountId, arrayList);
        startActivityForResult(createIntent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        StringBuilder sb = new StringBuilder(40);
        sb.append("onActivityResult ");
        sb.append(requestCode);
        sb.append(" ");
        sb.append(resultCode);
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == -1) {
            if (intent.hasExtra("deletedEntityIds")) {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("deletedEntityIds");
                if (this.entityInfos != null) {
                    // Each deleted id removes at most the first entity with that id, and the inner
                    // iterator's remove() keeps the outer list consistent during iteration.
                    Iterator<String> it = stringArrayListExtra.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        Iterator<BackupEntityInfo> infoIterator = this.entityInfos.iterator();
                        while (infoIterator.hasNext()) {
                            if (infoIterator.next().entityId.equals(next)) {
                                infoIterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
            // A reload is requested even when no id list came back, so the next onResume refetches
            // from the source.
            this.needsReload = true;
        } else if (requestCode == 2 && resultCode == 42) {
            this.needsReload = true;
            return;
        } else if (requestCode == 3 && resultCode == -1) {
            // Returned entities are marked unlisted locally before the delete activity starts, so
            // the adapter refresh below no longer shows them while deletion runs under request
            // code 1.
            if (intent.hasExtra("backupEntityInfos")) {
                ArrayList<BackupEntityInfo> parcelableArrayListExtra = intent.getParcelableArrayListExtra("backupEntityInfos");
                if (this.entityInfos != null) {
                    for (BackupEntityInfo backupEntityInfo : parcelableArrayListExtra) {
                        for (BackupEntityInfo listedInfo : this.entityInfos) {
                            if (backupEntityInfo.entityId.equals(listedInfo.entityId)) {
                                listedInfo.listed = false;
                            }
                        }
                    }
                }
                Intent createIntent = DeleteBackupEntityActivity.createIntent(this, this.currentAccountId, parcelableArrayListExtra, true);
                startActivityForResult(createIntent, 1);
            }
        } else {
            return;
        }
        // Runs for both request 1 and request 3 results, even when no extra came back, so the
        // adapter reflects any local edits.
        this.adapter.setEntries(this.entityInfos, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String valueOf = String.valueOf(bundle);
        StringBuilder sb = new StringBuilder(valueOf.length() + 9);
        sb.append("onCreate ");
        sb.append(valueOf);
        String stringExtra = getIntent().getStringExtra("currentAccountId");
        // A missing "currentAccountId" extra aborts creation with NullPointerException.
        AccountId accountId = stringExtra == null ? null : new AccountId(stringExtra);
        if (accountId == null) {
            throw new NullPointerException();
        }
        this.currentAccountId = accountId;
        // Defaults to reloading; only a restored list below clears this.
        this.needsReload = true;
        setContentView(R.layout.carbon_backup_list_activity);
        this.layoutManager = new LinearLayoutManager();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.carbon_backup_list_activity_title);
        toolbar.setNavigationIcon(R.drawable.quantum_ic_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(new FinishOnClickListener(this));
        toolbar.setNavigationContentDescription(2131886135);
        this.headerView = (TextView) findViewById(R.id.list_header);
        this.headerShadow = findViewById(R.id.header_shadow);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        this.swipeRefreshLayout.setColorSchemeResources(R.color.sync_color_1, R.color.sync_color_2, R.color.sync_color_3, R.color.sync_color_4);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        this.recyclerView.setLayoutManager(this.layoutManager);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAccessibilityDelegateCompat(new EntityListAccessibilityDelegate(this, recyclerView));
        this.adapter = new BackupEntityListAdapter(this, this.currentAccountId, this.entityItemFactory, this.thumbnailLoader, this.flagStore);
        this.recyclerView.setAdapter(this.adapter);
        this.progressView = findViewById(R.id.progress_spinner);
        this.emptyView = (BackupEmptyView) findViewById(R.id.empty_view);
        this.emptyView.setOnLinkClickListener(new EmptyViewActionListener(this));
        BackupEmptyView backupEmptyView = this.emptyView;
        backupEmptyView.setActivityTracker(this.activityTracker);
        if (bundle != null) {
            String string = bundle.getString("backupAccount");
            this.backupAccountId = string == null ? null : new AccountId(string);
        }
        // A restored list skips the network load on the first onResume and is shown at once by
        // populateList() further down.
        if (bundle != null && bundle.containsKey("backupInfoList")) {
            this.entityInfos = bundle.getParcelableArrayList("backupInfoList");
            this.needsReload = false;
        }
        UiEventTracker.SessionStartListener sessionStartListener = new UiEventTracker.SessionStartListener(this.activityTracker, 112, null, true);
        this.listeners.addListener(sessionStartListener);
        if (this.entityInfos != null) {
            populateList();
        }
    }

    @Override
    public void onDestroy() {
        // shutdown() lets a running load finish but accepts no new tasks.
        if (this.executor != null) {
            this.executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        String valueOf = String.valueOf(this.entityInfos);
        StringBuilder sb = new StringBuilder(valueOf.length() + 9);
        sb.append("onResume ");
        sb.append(valueOf);
        // Reloading on resume also picks up changes made while another activity was in front.
        if (this.needsReload) {
            loadBackupEntities();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Nothing is saved before a list exists, so a recreation at that point loses
        // backupAccountId and reloads from scratch.
        if (this.entityInfos != null) {
            if (this.backupAccountId != null) {
                bundle.putString("backupAccount", this.backupAccountId.name);
            }
            bundle.putParcelableArrayList("backupInfoList", Lists.newArrayList(this.entityInfos));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter may have an open popup; dismissing it at stop keeps it from outliving the
        // visible activity.
        if (this.adapter != null) {
            BackupEntityListAdapter backupEntityListAdapter = this.adapter;
            if (backupEntityListAdapter.popupWindow != null) {
                ListPopupWindow actionPopup = backupEntityListAdapter.popupWindow;
                // Dismissing also drops the popup's content and its pending resize callback.
                actionPopup.dismiss();
            }
        }
    }
}
