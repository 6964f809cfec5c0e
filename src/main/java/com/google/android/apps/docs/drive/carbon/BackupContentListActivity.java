/*
 * Builds its views in onCreate, then submits one ContentListLoadTask to a single-thread executor
 * and registers ContentListCallback for the result. The task and callback get this activity and
 * work through its public fields such as contentList, appList, progressView and emptyView.
 * refreshAdapter builds the adapter from contentList and appList, so those must be set before it
 * is called. The executor is shut down in onDestroy.
 */
package com.google.android.apps.docs.drive.carbon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.docs.R;

import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ActivityContext;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.BackupActivityInjector;
import unnamed.BackupContentAdapter;
import unnamed.BackupContentEmptyListener;
import unnamed.BackupService;
import unnamed.BaseDocActivity;
import unnamed.Clock;
import unnamed.ComponentHolder;
import unnamed.ContentListCallback;
import unnamed.ContentListLoadTask;
import unnamed.FlagStore;
import unnamed.Futures;
import unnamed.ListenableExecutor;
import unnamed.MoreExecutors;

/**
 * Lists what one backup entity (a device) holds: the kinds of content and the backed-up apps.
 * The entity comes in the "backupEntityInfo" extra, the account in "currentAccountId"; the lists
 * are loaded off the main thread each time the screen is created.
 */
public class BackupContentListActivity extends BaseDocActivity
    implements ComponentHolder, ActivityContext {
  static final String EXTRA_BACKUP_ENTITY_INFO = "backupEntityInfo";

  @Inject public BackupService contentLoader;
  @Inject public Clock clock;
  @Inject public UiEventTracker eventLogger;
  @Inject public FlagStore uiHelper;

  /** The account whose backups are listed. */
  public AccountId accountId;
  /** The account selected in the app; the empty view tells whether it is the listed one. */
  public AccountId selectedAccountId;
  public BackupEntityInfo entityInfo;
  public List<BackupContentInfo> contentList;
  public List<BackupAppInfo> appList;
  public View progressView;
  public BackupEmptyView emptyView;

  private BackupActivityInjector component;
  private RecyclerView recyclerView;
  private ListenableExecutor executor;

  @Override
  protected final void injectMembers() {
    if (ApplicationComponentHolder.instance == null) {
      throw new IllegalStateException();
    }
    component = (BackupActivityInjector)
        ApplicationComponentHolder.instance.createActivityScopedComponent(this);
    component.inject(this);
  }

  @Override
  public final Object getComponent() {
    return component;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String accountName = getIntent().getStringExtra("currentAccountId");
    // The account name extra is required; without it onCreate throws before any view is set up.
    if (accountName == null) {
      throw new NullPointerException();
    }
    accountId = new AccountId(accountName);
    selectedAccountId = getAccount();
    entityInfo = getIntent().getParcelableExtra(EXTRA_BACKUP_ENTITY_INFO);
    // The entity extra is required too; its displayName becomes the screen title.
    if (entityInfo == null) {
      throw new NullPointerException();
    }

    setContentView(R.layout.carbon_backup_content_list_activity);
    setTitle(entityInfo.displayName);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
    recyclerView.setLayoutManager(new LinearLayoutManager());
    progressView = findViewById(R.id.progress_spinner);
    emptyView = (BackupEmptyView) findViewById(R.id.empty_view);
    // The empty view's link listener and tracker are attached before loading starts.
    emptyView.setOnLinkClickListener(new BackupContentEmptyListener(this));
    emptyView.setActivityTracker(eventLogger);

    // Each onCreate makes its own executor, and onDestroy shuts that executor down.
    executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    // With the direct executor, the callback runs on the thread that completes the task, or at
    // once on this thread if the task has already finished.
    Futures.addCallback(executor.submit(new ContentListLoadTask(this)),
        new ContentListCallback(this), MoreExecutors.DirectExecutor.INSTANCE);
  }

  /** Shows the loaded lists; runs on the main thread. */
  public final void refreshAdapter() {
    // Each call makes a new adapter from the current field values, so contentList and appList must
    // already hold the loaded lists.
    recyclerView.setAdapter(new BackupContentAdapter(this, clock, accountId, uiHelper, entityInfo,
        contentList, appList));
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDestroy() {
    // The executor is still null if onCreate threw before creating it, as when an extra is
    // missing. shutdown lets a running load finish but accepts no new tasks.
    if (executor != null) {
      executor.shutdown();
    }
    super.onDestroy();
  }
}
