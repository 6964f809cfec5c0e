/*
 * Extends the notification home screen for launches from other apps. The screen opens only when
 * the injected CrossAppChecker accepts the calling activity. The settings menu item goes to an
 * explicit action in the Drive package instead of the in-app preferences screen. When
 * EditorNotificationStyler.shouldForceRtl agrees, a bit is ORed into the application's flags from
 * onStart until onStop.
 */
package com.google.android.apps.docs.notification.impl;

import android.content.Intent;
import android.view.MenuItem;

import javax.inject.Inject;

import unnamed.AppPackageInfo;
import unnamed.AppInjectorFactory;
import unnamed.SubcomponentProvider;
import unnamed.CrossAppChecker;
import unnamed.EditorNotificationStyler;
import unnamed.IntentUtils;
import unnamed.NotificationActivityInjector;

public class ExportedNotificationHomeActivity extends NotificationHomeActivity {
    @Inject
    public CrossAppChecker callerAuthorizer;
  /**
   * Application flags saved before the onStart change; -1 means nothing was saved, so onStop
   * leaves the flags alone.
   */
  private int savedAppFlags;

  public ExportedNotificationHomeActivity() {
    savedAppFlags = -1;
  }

  @Override
  protected final boolean isCallerAuthorized() {
    // Replaces the base check, which accepts every caller; getCallingActivity is null unless the
    // activity was started for a result, and the base onCreate finishes the activity when this
    // returns false.
    return callerAuthorizer.isTrustedCaller(getCallingActivity());
  }

  @Override
  protected final void injectMembers() {
    ((NotificationActivityInjector)((AppInjectorFactory)((SubcomponentProvider)getApplication()).getSubcomponent()).getDialogHelper(this)).inject(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuitem) {
    boolean flag = true;
    // The first id closes the screen; the second opens settings and reports the item handled;
    // anything else goes to the base handling.
    if(menuitem.getItemId() == 16908332)
      finish();
    else if(menuitem.getItemId() == 0x7f0f0445) {
      Intent intent = new Intent("com.google.android.apps.docs.notification.NOTIFICATION_SETTINGS");
      intent.setPackage(AppPackageInfo.DRIVE.packageName);
      IntentUtils.putAccountName(this, intent, currentAccountId.name);
      Intent intent1 = getIntent();
      // The RTL and editor extras are copied only when the launching intent has them, so absent
      // extras stay absent on the settings intent.
      if(intent1.hasExtra("forceSupportsRtlFlag"))
        intent.putExtra("forceSupportsRtlFlag", intent1.getBooleanExtra("forceSupportsRtlFlag", false));
      Intent intent2 = getIntent();
      if(intent2.hasExtra("notificationFromEditor"))
        intent.putExtra("notificationFromEditor", intent2.getStringExtra("notificationFromEditor"));
      startActivityForResult(intent, 0);
    } else
      return super.onOptionsItemSelected(menuitem);
    return flag;
  }

  @Override
  public void onStart() {
    super.onStart();
    if(EditorNotificationStyler.shouldForceRtl(getIntent(), getApplicationInfo())) {
      // Saved before the OR so onStop can put back the exact earlier value.
      savedAppFlags = getApplicationInfo().flags;
      getApplicationInfo().flags = 0x400000 | getApplicationInfo().flags;
    }
  }

  @Override
  public void onStop() {
    // The restore runs before super.onStop, so the changed flags last only while the activity is
    // started.
    if(savedAppFlags != -1)
      getApplicationInfo().flags = savedAppFlags;
    super.onStop();
  }
}
