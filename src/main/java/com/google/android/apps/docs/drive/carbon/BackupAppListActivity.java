/*
 * Injects through an activity-scoped component that getComponent then hands out. In onCreate it
 * reads and sorts the app list, hides the loading spinner and shows the list in a RecyclerView,
 * because the data arrives complete in the intent and nothing is loaded.
 */
package com.google.android.apps.docs.drive.carbon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.docs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityContext;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.BackupActivityInjector;
import unnamed.BackupAppListAdapter;
import unnamed.BaseDocActivity;
import unnamed.Clock;
import unnamed.ComponentHolder;
import unnamed.FifeUrlConverter;
import unnamed.ImageLoader;

/**
 * Lists the apps of a device backup, largest first; the apps come in the "backupAppList" extra.
 */
public class BackupAppListActivity extends BaseDocActivity
    implements ComponentHolder, ActivityContext {
  static final String EXTRA_BACKUP_APP_LIST = "backupAppList";

  @Inject public UiEventTracker eventLogger;
  @Inject public ImageLoader imageLoader;
  @Inject public Clock uiHelper;

  private BackupActivityInjector component;

  @Override
  protected final void injectMembers() {
    // Injection needs the application component; without it the activity fails here instead of
    // running with null injected fields.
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
    List<BackupAppInfo> apps = getIntent().getParcelableArrayListExtra(EXTRA_BACKUP_APP_LIST);
    // A missing extra gives an empty list, so the sort and the adapter still get a non-null list.
    if (apps == null) {
      apps = new ArrayList<>();
    }
    // Uses BackupAppInfo.compareTo, larger sizeBytes first; apps of equal size keep their intent
    // order because Collections.sort is stable.
    Collections.sort(apps);

    setContentView(R.layout.carbon_backup_content_list_activity);
    setTitle(BackupContentType.APPS.titleResId);
    findViewById(R.id.progress_spinner).setVisibility(View.GONE);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(
        new BackupAppListAdapter(this, uiHelper, apps, imageLoader, new FifeUrlConverter()));
  }
}
