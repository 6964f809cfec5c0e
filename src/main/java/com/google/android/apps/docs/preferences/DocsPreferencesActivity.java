/*
 * Hosts the settings screen, building it from an injected set of PreferenceSection controllers and
 * passing lifecycle, dialog and activity-result events on to them. onCreate requires a
 * "currentAccountId" intent extra. It then runs the controllers in a fixed order: setup with a
 * dialog registry, inflate each controller's resource, check that every top-level preference has
 * an explicit order, then let each controller bind to the screen. Each AppCompat-related method
 * lazily creates one AppCompatDelegate and forwards to it. Dialog ids known to the registry are
 * created and prepared through it.
 */
package com.google.android.apps.docs.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.Set;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ActionBarView;
import unnamed.ActivityContext;
import unnamed.UiEventTracker;
import unnamed.SubcomponentProvider;
import unnamed.AppCompatDelegate;
import unnamed.DialogRegistry;
import unnamed.DialogRegistryFactory;
import unnamed.InjectingCompatActivity;
import unnamed.IntentFactory;
import unnamed.PreferenceSection;
import unnamed.Provider;
import unnamed.UpNavigationCheck;

/**
 * Preference Activity used to show the application preferences.
 */
public class DocsPreferencesActivity extends InjectingCompatActivity implements ActivityContext, UpNavigationCheck {

  /**
   * Inflation follows this Set's iteration order, so screen position rests on each preference's
   * explicit order, which checkPreferenceOrder enforces.
   */
  @Inject
  public Set<PreferenceSection> preferenceControllers;
  @Inject
  public ActionBarView optionsItemHandler;
  /**
   * Null until onCreate calls initControllers, and onCreateDialog and onPrepareDialog depend on
   * it.
   */
  private DialogRegistry dialogManager;
  @Inject
  public DialogRegistryFactory uiFactory;
  @Inject
  public UiEventTracker activityComponent;
  @Inject
  public Provider<AccountId> accountProvider;
  private ActivityInjector activityInjector;
  /**
   * Comes from the intent extra and is returned by getAccount; onStorageClicked uses
   * accountProvider instead.
   */
  private AccountId accountId;
  /**
   * Created on first use by whichever method below needs it, then reused for the rest of the
   * activity's life.
   */
  private AppCompatDelegate compatDelegate;

  @Override
  protected final void injectMembersCompat() {
    // The injector is built once. The application context must implement SubcomponentProvider and
    // return an InjectorFactory, or the casts throw ClassCastException.
    if (activityInjector == null) {
      activityInjector = ((DocsPreferencesActivity.InjectorFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createInjector(this);
    }
    activityInjector.inject(this);
  }

  /**
   * Initialize controllers with a dialog registry.
   */
  private final void initControllers() {
    // The registry must exist before any controller's setup, because the controllers register
    // their dialog factories in it.
    dialogManager = uiFactory.getDialogRegistry(this);
    for (PreferenceSection controller : preferenceControllers) {
      controller.setup(dialogManager);
    }
  }

  /**
   * Add preferences to this activity from its set of
   * {@link PreferenceSection}s.
   */
  private final void addPreferencesFromControllers() {
    for (PreferenceSection controller : preferenceControllers) {
      // All controllers inflate into the same PreferenceScreen, each from the resource its
      // getPriority returns.
      addPreferencesFromResource(controller.getPriority());
    }
  }

  /**
   * Checks that each preference in the preference screen has a non-zero order
   * defined, otherwise throws a {@link IllegalStateException}.
   */
  private final void checkPreferenceOrder() {
    PreferenceScreen screen = getPreferenceScreen();
    // Only direct children of the screen are checked; preferences nested inside categories are
    // not.
    for (int i = 0; i < screen.getPreferenceCount(); i++) {
      Preference preference = screen.getPreference(i);
      int order = preference.getOrder();
      // Both Preference.DEFAULT_ORDER and 0 count as undefined, so an order must be set explicitly
      // to a nonzero value.
      boolean orderDefined = (order != Preference.DEFAULT_ORDER) && (order != 0);
      String msg = preference.getKey();
      String valueOf = String.valueOf(msg);
      // The message is built for every preference but thrown only for an undefined order. For
      // example, key "clear_cache" with order 0 gives "Order definition missing for preference
      // clear_cache", and a null key appears as "null".
      msg = valueOf.length() != 0
          ? "Order definition missing for preference ".concat(valueOf)
          : new String("Order definition missing for preference ");
      if (!orderDefined) {
        String valueOf2 = String.valueOf(msg);
        throw new IllegalStateException(String.valueOf(valueOf2));
      }
    }
  }

  private final void bindControllersToScreen() {
    for (PreferenceSection controller : preferenceControllers) {
      controller.onCreatePreferences(getPreferenceScreen());
    }
  }

  public void addContentView(View view, ViewGroup.LayoutParams params) {
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.addContentView(view, params);
  }

  @Override
  public final AccountId getAccount() {
    return accountId;
  }

  @Override
  public View findViewById(int id) {
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    return compatDelegate.findViewById(id);
  }

  @Override
  public final boolean isUpNavigable() {
    return true;
  }

  @Override
  public MenuInflater getMenuInflater() {
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    return compatDelegate.getMenuInflater();
  }

  @Override
  public void invalidateOptionsMenu() {
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.invalidateOptionsMenu();
  }

  @Override
  protected boolean isValidFragment(String fragmentName) {
    return DocsPreferencesActivity.class.getName().equals(fragmentName);
  }

  /**
   * Propagate the `onActivityResult` events to the controllers.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Every controller receives every result, so each must filter on requestCode itself.
    for (PreferenceSection controller : preferenceControllers) {
      controller.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.onConfigurationChanged();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Without the extra, the NullPointerException below stops creation before anything else runs.
    String currentAccountId = getIntent().getStringExtra("currentAccountId");
    AccountId accountId = currentAccountId == null ? null : new AccountId(currentAccountId);
    if (accountId == null) {
      throw new NullPointerException();
    }
    this.accountId = accountId;

    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    // The delegate's view factory and onCreate run before super.onCreate, so AppCompat is in place
    // before any view is inflated.
    compatDelegate.installViewFactory();
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Registers a session-start listener with the injected tracker.
    listeners.addListener(new UiEventTracker.SessionStartListener(activityComponent, 7, null, true));

    // The order matters: setup stores dialog handles that onCreatePreferences reads, and binding
    // looks up keys that exist only after inflation, throwing NullPointerException when a key is
    // absent.
    initControllers();
    addPreferencesFromControllers();
    checkPreferenceOrder();
    bindControllersToScreen();

    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    // Shows the up arrow, which matches isUpNavigable returning true.
    compatDelegate.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected Dialog onCreateDialog(int dialogId) {
    // Ids registered by controllers go to the registry, and all others go to the framework.
    return dialogManager.hasDialog(dialogId)
        ? dialogManager.createDialog(dialogId)
        : super.onCreateDialog(dialogId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The injected handler gets first refusal, and the superclass sees only items it does not
    // handle.
    return optionsItemHandler.handleMenuItem(item) || super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    // Controllers pause before super.onPause and resume after super.onResume, so they run only
    // while the activity is active.
    for (PreferenceSection controller : preferenceControllers) {
      controller.onPause();
    }
    super.onPause();
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.onPostCreate();
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.onPostResume();
  }

  @Override
  protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
    if (dialogManager.hasDialog(id)) {
      dialogManager.ensureManaged(id);
    } else {
      super.onPrepareDialog(id, dialog, args);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    for (PreferenceSection controller : preferenceControllers) {
      controller.onResume();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.onSaveInstanceState(bundle);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.onStop();
  }

  public void onStorageClicked(View view) {
    // The account comes from accountProvider, not from the intent's accountId.
    startActivity(IntentFactory.createIntent(DocsPreferencesActivity.this, accountProvider.get().name, 7));
  }

  @Override
  protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.setTitle(title);
  }

  @Override
  public void setContentView(int layoutResId) {
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.setContentView(layoutResId);
  }

  @Override
  public void setContentView(View view) {
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.setContentView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.setContentView(view, params);
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    if (compatDelegate == null) {
      compatDelegate = AppCompatDelegate.create(this, ((Activity) this).getWindow(), null);
    }
    compatDelegate.setTitle(title);
  }

  public interface ActivityInjector {
    void inject(DocsPreferencesActivity activity);
  }

  public interface InjectorFactory {
    DocsPreferencesActivity.ActivityInjector createInjector(Activity activity);
  }
}
