/*
 * Activity that, on a fresh launch, either forwards a search intent to the doc list activity or
 * starts loading the entry named in its intent. injectMembers builds a DocumentOpenerInjector from
 * the application's subcomponent and injects this activity; getComponent hands out that same
 * instance. onCreate always registers an IntentStateTracker. It does further work only when there
 * is no saved state, so a recreated instance neither forwards nor loads again. showErrorDialog
 * shows an error dialog with a fixed title and a caller-chosen message.
 */
package com.google.android.apps.docs.doclist.documentopener;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AsyncTaskRunner;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.DocumentOpenerInjector;
import unnamed.DocumentOpenerLoadCallback;
import unnamed.FragmentManager3;
import unnamed.HostActivity;
import unnamed.InjectingActivity;
import unnamed.IntentStateTracker;
import unnamed.AccessibilityUtils;
import unnamed.LifecycleFragmentActivity;
import unnamed.IntentStateFactory;
import unnamed.PackageInstallChecker;
import unnamed.PromoLauncher;
import unnamed.SyncAccountTracker;

/**
 * Activity responsible for opening documents.
 */
public class DocumentOpenerActivity extends InjectingActivity implements ComponentHolder {

  /**
   * Set in injectMembers and returned by getComponent; it is null until injection has run.
   */
  private DocumentOpenerInjector component;
  @Inject
  public SyncAccountTracker documentOpenerFactory;
  @Inject
  public PackageInstallChecker documentOpenerStarter;
  @Inject
  public IntentStateFactory documentOpenerDelegate;
  @Inject
  public AsyncTaskRunner<unnamed.EntryRepository<EntrySpec>, unnamed.AsyncTaskException> documentOpenerQueue;
  @Inject
  public Tracker tracker;
  @Inject
  public PromoLauncher accountCallbacks;

  /**
   * i is a string resource id used as the dialog message. The open method comes from the intent's
   * "documentOpenMethod" extra and falls back to OPEN when there are no extras or no such key.
   */
  public final void showErrorDialog(int i) {
    FragmentManager3 fragmentManager = ((HostActivity) this).fragments.host.fragmentManager;
    Bundle extras = getIntent().getExtras();
    DocumentOpenMethod localDocumentOpenMethod = null;
    if (extras != null) {
      localDocumentOpenMethod = (DocumentOpenMethod)extras.getSerializable("documentOpenMethod");
    }
    if (localDocumentOpenMethod == null) {
      localDocumentOpenMethod = DocumentOpenMethod.OPEN;
    }
    String title = getString(2131886834);;
    DocumentOpenerErrorDialogFragment.ErrorArgsBuilder localErrorArgsBuilder = new DocumentOpenerErrorDialogFragment.ErrorArgsBuilder(fragmentManager, null, localDocumentOpenMethod, title, getString(i));
    DocumentOpenerErrorDialogFragment.show(localErrorArgsBuilder.fragmentManager, localErrorArgsBuilder.args);
  }

  @Override
  public final Object getComponent() {
    return this.component;
  }

  @Override
  protected final void injectMembers() {
    // Casting requires the application context to be a SubcomponentProvider whose subcomponent is
    // a Factory2; otherwise a ClassCastException is thrown here.
    this.component = ((DocumentOpenerInjector.Factory2) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createDocumentOpenerInjector(this);
    this.component.injectActivity(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Track activity state.
    ((LifecycleFragmentActivity) this).listeners.addListener(new IntentStateTracker(this));

    // Saved state is present only on recreation, so the forward or load below happens once per
    // fresh launch.
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
        // Forward the search to the doc list, tagged with the current account.
        SyncAccountTracker accountTracker = this.documentOpenerFactory;
        Intent searchIntent = new Intent(intent);
        searchIntent.setClassName(this, "com.google.android.apps.docs.app.DocListActivity");
        // FLAG_ACTIVITY_FORWARD_RESULT makes DocListActivity reply to this activity's caller,
        // which matters because this activity finishes right after starting it.
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        Bundle appData = searchIntent.getBundleExtra("app_data");
        // An "app_data" bundle is created and attached when absent so the account name can be
        // added to it.
        if (appData == null) {
          appData = new Bundle();
          searchIntent.putExtra("app_data", appData);
        }
        // A caller-supplied "accountName" is kept as is. Otherwise the saved account's name is
        // added, and nothing is added when there is no saved account or it has no name.
        if (!appData.containsKey("accountName")) {
          AccountId savedAccount = accountTracker.getSavedAccount();
          String name = savedAccount == null ? null : savedAccount.name;
          AccountId accountId;
          if (name == null) {
            accountId = null;
          } else {
            accountId = new AccountId(name);
          }
          // accountId is null when no account is tracked or it has no name; no name is added then.
          if (accountId != null) {
            appData.putString("accountName", accountId.name);
          }
        }
        startActivity(searchIntent);
        finish();
      } else {
        boolean backgroundOperation = false;
        EntrySpec entrySpec = (EntrySpec) intent.getParcelableExtra("entrySpec.v2");
        // When there is no "entrySpec.v2" extra, the load callback receives true as its background
        // flag.
        if (entrySpec == null) {
          backgroundOperation = true;
        }

        // Prepare asynchronous operation to load data
        DocumentOpenerLoadCallback documentOpenerLoadCallback =
            new DocumentOpenerLoadCallback(this, entrySpec, intent, backgroundOperation);

          AsyncTaskRunner taskRunner = this.documentOpenerQueue;
          // The flag passed to execute is computed again from accessibility alone: true when touch
          // exploration is off and false when it is on, whatever the entrySpec check gave.
          if (!AccessibilityUtils.isTouchExplorationEnabled(taskRunner.context)) {
            backgroundOperation = true;
          } else{
            backgroundOperation = false;
          }
          taskRunner.execute(documentOpenerLoadCallback, backgroundOperation);
      }
    }
  }
}
