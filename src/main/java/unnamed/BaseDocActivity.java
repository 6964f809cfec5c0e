/*
 * Base activity that resolves the current account from launch extras, attaches injected lifecycle
 * listeners in onCreate, and tracks paused and destroyed state for other components. Key events
 * are posted to an event bus before normal dispatch. On LG devices before KitKat the menu key is
 * handled here so the options menu still opens. onSaveInstanceState stores a per-process id, and
 * the next onCreate compares it to tell a restart within the same process from a fresh start. On
 * resume the activity finishes itself if its account is no longer known.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import dagger.Lazy;

import java.lang.reflect.Field;

import javax.inject.Inject;

public abstract class BaseDocActivity extends InjectingActivity implements ActivityContext, ServiceLocator, InternalReleaseDialogFragment.ReleaseAcceptListener, UpNavigationCheck, Destroyable {
private Lazy<ConstrainedEventBus> eventBusProvider;
public FragmentTransactionSafeWatcher actionListener;
private InternalReleaseDialogFragment.ReleaseDialogLauncher dialogListener;
private AccountId account;
private Lazy<AccountAbsenceChecker> appProvider;
/**
 * Set in onDestroy before the superclass runs, and reported by isDestroyed.
 */
private boolean destroyed = false;
public ComponentStateHolder componentState = new ComponentStateHolder();
private WorkaroundDelegate workaroundDelegate = new WorkaroundDelegate(this);
public ActionBarView menuDelegate;
/**
 * Starts true and is cleared only after super.onResume returns, so it reads true until the
 * activity has resumed.
 */
public boolean paused = true;
private PopupController controller;
private Lazy<WelcomeLauncher> settingsProvider;

@Override
public <T> T getComponent(Class<T> cls, Object obj) {
return null;
}
/**
 * Receives dependencies from injection; the Lazy ones are created on their first get(), so the
 * account checker, event bus and welcome launcher are built only when first used.
 */
@Inject final void injectFields(Lazy<AccountAbsenceChecker> appProvider, ActionBarView menuDelegate, Lazy<ConstrainedEventBus> eventBusProvider, FragmentTransactionSafeWatcher actionListener, InternalReleaseDialogFragment.ReleaseDialogLauncher dialogListener, PopupController controller, Lazy<WelcomeLauncher> settingsProvider) {
this.appProvider = appProvider;
this.menuDelegate = menuDelegate;
this.eventBusProvider = eventBusProvider;
this.actionListener = actionListener;
this.dialogListener = dialogListener;
this.controller = controller;
this.settingsProvider = settingsProvider;
}
@Override
public AccountId getAccount() {
if (this.account != null) {
return this.account;
}
Intent intent = getIntent();
String stringExtra = intent.getStringExtra("accountName");
this.account = stringExtra == null ? null : new AccountId(stringExtra);
if (this.account != null) {
return this.account;
}
String stringExtra2 = intent.getStringExtra("currentAccountId");
this.account = stringExtra2 == null ? null : new AccountId(stringExtra2);
if (this.account != null) {
return this.account;
}
EntrySpec entrySpec = (EntrySpec) intent.getParcelableExtra("entrySpec.v2");
if (entrySpec != null) {
return entrySpec.accountId;
}
ResourceSpec resourceSpec = (ResourceSpec) intent.getParcelableExtra("resourceSpec");
return resourceSpec != null ? resourceSpec.accountId : null;
}
/**
 * Like findViewById, but throws NullPointerException instead of returning null when no view has
 * the id.
 */
public final View findViewOrThrow(int i) {
View findViewById = super.findViewById(i);
if (findViewById != null) {
return findViewById;
}
throw new NullPointerException();
}
@Override
public void suppressWarmWelcome(boolean z) {
WelcomeLauncher welcomeLauncher = this.settingsProvider.get();
if (welcomeLauncher.accountSource.isEnabled(CommonFeature.WARM_WELCOME_SUPPRESSED_ON_STARTUP)) {
LastShownStories load = welcomeLauncher.launchTracker.getLastShown();
if (!load.welcomeShown) {
load.welcomeShown = true;
welcomeLauncher.launchTracker.setLastShown(load);
}
}
}
@Override
public boolean dispatchKeyEvent(KeyEvent keyEvent) {
// Each key event is published to the event bus before the normal dispatch, and the dispatch result
// is returned unchanged.
this.eventBusProvider.get().post(new KeyEventHolder<>(keyEvent));
return super.dispatchKeyEvent(keyEvent);
}
@Override
public boolean isUpNavigable() {
return true;
}
@Override
public boolean isDestroyed() {
return this.destroyed;
}
@Override
public void onCreate(Bundle bundle) {
boolean z;
ComponentStateHolder componentStateHolder = this.componentState;
// restarted is true only when the saved bundle carries this process's id, meaning the state was
// saved by the same process; a null bundle or an id from an earlier process gives false.
if (bundle == null || bundle.getLong("componentStateProcessId") != ComponentStateHolder.processId) {
z = false;
} else {
z = true;
}
componentStateHolder.restarted = z;
// Window features must be requested before content is set, so this call comes before
// super.onCreate.
requestWindowFeature(8);
WorkaroundDelegate workaroundDelegate = this.workaroundDelegate;
boolean z2 = false;
if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && "LGE".equalsIgnoreCase(Build.MANUFACTURER)) {
z2 = true;
}
// Older LG devices report a permanent menu key; clear the flag so the overflow menu is shown.
if (z2) {
ViewConfiguration viewConfiguration = ViewConfiguration.get(workaroundDelegate.activity);
try {
Field declaredField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
if (declaredField != null) {
declaredField.setAccessible(true);
declaredField.setBoolean(viewConfiguration, false);
}
} catch (Exception unused) {
Log.w("WorkaroundDelegate", "Failed to force overflow menu.");
}
}
super.onCreate(bundle);
addListener(this.actionListener);
addListener(this.dialogListener);
addListener(this.controller.state.new LifecycleCallback(this));
new Handler();
}
@Override
public void onDestroy() {
// Flagged before super.onDestroy so that callbacks run during teardown already see the activity as
// destroyed.
this.destroyed = true;
super.onDestroy();
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
boolean lgMenuKey;
// On LG devices before KitKat the menu key down is consumed here; the matching key up opens the
// options menu.
if (keyCode != KeyEvent.KEYCODE_MENU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || !"LGE".equalsIgnoreCase(Build.MANUFACTURER)) {
lgMenuKey = false;
} else {
lgMenuKey = true;
}
if (lgMenuKey || super.onKeyDown(keyCode, keyEvent)) {
return true;
}
return false;
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
boolean lgMenuKey;
WorkaroundDelegate workaroundDelegate = this.workaroundDelegate;
// On older LG devices the menu key opens the options menu directly.
if (keyCode != KeyEvent.KEYCODE_MENU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || !"LGE".equalsIgnoreCase(Build.MANUFACTURER)) {
lgMenuKey = false;
} else {
workaroundDelegate.activity.openOptionsMenu();
lgMenuKey = true;
}
if (lgMenuKey || super.onKeyUp(keyCode, keyEvent)) {
return true;
}
return false;
}
@Override
public boolean onOptionsItemSelected(MenuItem menuItem) {
// Unhandled options items fall through to the framework onOptionsItemSelected.
if (this.menuDelegate.handleMenuItem(menuItem) || super.onOptionsItemSelected(menuItem)) {
return true;
}
return false;
}
@Override
public void onPause() {
super.onPause();
this.paused = true;
}
@Override
public void onResume() {
super.onResume();
this.paused = false;
this.menuDelegate.showSearchBar();
AccountId account2 = getAccount();
// If the checker reports the resolved account as unknown, the activity closes itself; with no
// account, no check is made.
if (account2 != null && this.appProvider.get().isUnknownAccount(account2)) {
finish();
}
}
@Override
public void onSaveInstanceState(Bundle bundle) {
// BaseIsRestart marks that state was saved; the process id is written after super so that onCreate
// can compare it.
bundle.putBoolean("BaseIsRestart", true);
super.onSaveInstanceState(bundle);
ComponentStateHolder.putProcessId(bundle);
}
public void startSearch(String str, boolean z, Bundle bundle, boolean z2) {
ActionBarView actionBarView = this.menuDelegate;
// Search requests go to the action bar view with this activity's component name added.
actionBarView.startSearch(str, z, getComponentName(), bundle, z2);
}
}
