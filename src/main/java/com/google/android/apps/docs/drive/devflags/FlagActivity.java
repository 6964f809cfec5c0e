/*
 * Shows the app's flags in a list under a search box and loads them again each time the screen
 * resumes. Loading runs in a RetrieveFlagsTask kept in retrieveFlagsTask and cancelled, with its
 * progress dialog, on pause. The menu's reset item opens ResetAllOverridesDialogFragment, whose
 * confirmation arrives in onResetAllOverrides, which clears every stored override and loads again.
 */
package com.google.android.apps.docs.drive.devflags;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import dagger.android.support.DaggerAppCompatActivity;
import unnamed.AccountId;
import unnamed.AccountIntents;
import unnamed.ActivityContext;
import unnamed.FlagAdapter;
import unnamed.FlagSearchQueryListener;
import unnamed.FlagStore;
import unnamed.RetrieveFlagsTask;

/** Lists the app's flags with their values and overrides; a search box filters them by name. */
public class FlagActivity extends DaggerAppCompatActivity
    implements ResetAllOverridesDialogFragment.Listener, ActivityContext {

  /**
   * Id of the only options menu item; onOptionsItemSelected matches on it.
   */
  private static final int MENU_RESET_ALL = 1;

  public FlagAdapter adapter;
  public FlagStore flagStore;
  public View recyclerView;
  /**
   * The load in progress, or null when none was started or the last one was cancelled in onPause.
   */
  private RetrieveFlagsTask retrieveFlagsTask;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    SearchView searchView = new SearchView(this);
    searchView.setOnQueryTextListener(new FlagSearchQueryListener(this));
    layout.addView(searchView);
    RecyclerView list = new RecyclerView(this);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    recyclerView = list;
    layout.addView(list);
    setContentView(layout);
  }

  /** The account whose flag values are shown: the one the settings screen put in the intent. */
  @Override
  public AccountId getAccount() {
    String name = getIntent().getStringExtra(AccountIntents.EXTRA_ACCOUNT);
    return name == null ? null : new AccountId(name);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Loading here rather than in onCreate refreshes the list each time the activity returns to
    // the front, for example after coming back from another screen.
    loadFlags();
  }

  @Override
  protected void onPause() {
    if (retrieveFlagsTask != null) {
      // The task is cancelled so it does not keep running for a paused screen, its progress dialog
      // is dismissed so it does not stay up, and the reference is dropped so the next onResume
      // starts a fresh task.
      retrieveFlagsTask.cancel(true);
      if (retrieveFlagsTask.progressDialog != null && retrieveFlagsTask.progressDialog.isShowing()) {
        retrieveFlagsTask.progressDialog.dismiss();
      }
      retrieveFlagsTask = null;
    }
    super.onPause();
  }

  /** Reads every flag's value and override again and shows them. */
  private void loadFlags() {
    // With no adapter there is nowhere to show the flags, so nothing is loaded.
    if (adapter == null) {
      return;
    }
    retrieveFlagsTask = new RetrieveFlagsTask(this, adapter.flagStore, flagStore, adapter.eventBus);
    adapter.selectionState = retrieveFlagsTask;
    retrieveFlagsTask.execute(adapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(Menu.NONE, MENU_RESET_ALL, Menu.NONE, "Reset all overrides");
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == MENU_RESET_ALL) {
      new ResetAllOverridesDialogFragment().show(fragments.host.fragmentManager, "ResetAllOverridesDialogFragment");
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResetAllOverrides() {
    // All overrides are removed at once, then the list is reloaded so it no longer shows them.
    flagStore.overridePrefs.edit().clear().apply();
    loadFlags();
  }
}
