/*
 * Preferences screen for launches from other apps. The calling activity must pass the injected
 * CrossAppChecker, and the first menu id closes the screen. The application flags get the same
 * onStart save and OR, and the same onStop restore, as the exported home screen.
 */
package com.google.android.apps.docs.notification.impl;

import android.view.MenuItem;

import javax.inject.Inject;

import unnamed.AppInjectorFactory;
import unnamed.SubcomponentProvider;
import unnamed.CrossAppChecker;
import unnamed.EditorNotificationStyler;
import unnamed.NotificationActivityInjector;

public class ExportedNotificationPreferencesActivity extends NotificationPreferencesActivity {
    @Inject
    public CrossAppChecker callerAuthorizer;
  /**
   * Flags saved in onStart; -1 means they were not changed, so onStop skips the restore.
   */
  private int savedAppFlags;

  public ExportedNotificationPreferencesActivity() {
    savedAppFlags = -1;
  }

  @Override
  protected final boolean isCallerAuthorized() {
    return callerAuthorizer.isTrustedCaller(getCallingActivity());
  }

  @Override
  protected final void injectMembersCompat() {
    ((NotificationActivityInjector)((AppInjectorFactory)((SubcomponentProvider)getApplication()).getSubcomponent()).getDialogHelper(this)).inject(this);
  }

  protected boolean isValidFragment(String s) {
    // Every fragment name is refused, whatever value is passed in.
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuitem) {
    boolean flag;
    // Closes the screen and reports the item handled; other items go to the base class.
    if(menuitem.getItemId() == 16908332) {
      finish();
      flag = true;
    } else {
      flag = super.onOptionsItemSelected(menuitem);
    }
    return flag;
  }

  @Override
  public void onStart() {
    super.onStart();
    if(EditorNotificationStyler.shouldForceRtl(getIntent(), getApplicationInfo())) {
      savedAppFlags = getApplicationInfo().flags;
      getApplicationInfo().flags = 0x400000 | getApplicationInfo().flags;
    }
  }

  @Override
  public void onStop() {
    // Restores only if onStart changed the flags, and does so before super.onStop.
    if(savedAppFlags != -1)
      getApplicationInfo().flags = savedAppFlags;
    super.onStop();
  }
}
