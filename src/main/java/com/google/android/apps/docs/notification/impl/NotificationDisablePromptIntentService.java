/*
 * Runs the buttons of a prompt that offers to turn off one notification type. Each intent carries
 * a SystemNotificationId with the account and type, plus the Android id of the prompt.
 * onHandleIntent picks a branch by action and works through the injected handler's context. It
 * then builds one impression from a NotificationImpressions constant, logs it under a label and
 * sends it with the account's tracker session. Being an IntentService, it handles intents one at a
 * time on a worker thread, and only the disable branch changes stored preferences.
 */
package com.google.android.apps.docs.notification.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.SystemNotificationId;

import java.util.Timer;

import javax.inject.Inject;

import unnamed.AccountIntents;
import unnamed.AccountPreferences;
import unnamed.AccountPreferencesFactory;
import unnamed.AppInjectorFactory;
import unnamed.AccountId;
import unnamed.SubcomponentProvider;
import unnamed.InjectingIntentService;
import unnamed.NotificationCompat;
import unnamed.NotificationComponent;
import unnamed.NotificationDisablePromptHandler;
import unnamed.NotificationImpressions;
import unnamed.NotificationHomeIntents;
import unnamed.NotificationPreferenceController;
import unnamed.CancelNotificationTask;
import unnamed.TrackerSession;
import unnamed.TrackerEvent;

public class NotificationDisablePromptIntentService extends InjectingIntentService {
    @Inject
    public NotificationDisablePromptHandler disablePromptHandler;

  public NotificationDisablePromptIntentService() {
    super("NotificationDisablePromptIntentService");
  }

  @Override
  protected void injectMembersDagger() {
    ((NotificationComponent)((AppInjectorFactory)((SubcomponentProvider)getApplicationContext()).getSubcomponent()).getAccountsComponent()).injectDisablePromptService(this);
  }

  protected void onHandleIntent(Intent intent) {
    NotificationDisablePromptHandler notificationdisablepromptHandler = disablePromptHandler;
    // Every handled action reads accountId or type from this id, so the intent must carry it.
    SystemNotificationId systemnotificationid = (SystemNotificationId)intent.getParcelableExtra("SYSTEM_NOTIFICATION_ID");
    // Defaults to 0 when the extra is absent; cancel and notify then act on notification id 0.
    int androidNotificationId = intent.getIntExtra("ANDROID_NOTIFICATION_ID", 0);
    String intentAction = intent.getAction();
      // Actions not listed fall to the default and do nothing, and no impression is logged for
      // them.
      switch (intentAction) {
          case "actionGoToSettings":
              NotificationHomeIntents notificationintentfactory = notificationdisablepromptHandler.notificationFactory;
              Context context = notificationdisablepromptHandler.context;
              AccountId accountid0 = systemnotificationid.accountId;
              // Opens the in-app preferences screen for the prompt's account; this branch does not
              // cancel the prompt.
              Intent settingsIntent = new Intent(context, NotificationPreferencesActivity.class);
              AccountIntents.putAccount(settingsIntent, accountid0);
              // setFlags replaces any earlier flags on this intent with the one fixed value.
              settingsIntent.setFlags(0x10000000);
              notificationdisablepromptHandler.context.startActivity(settingsIntent);
              NotificationImpressions notificationimpressions3 = notificationdisablepromptHandler.analytics;
              AccountId accountid3 = systemnotificationid.accountId;
              NotificationType notificationtype3 = systemnotificationid.type;
              // The session is looked up per account, so events from different accounts go to
              // separate sessions.
              TrackerSession trackersession3 = notificationimpressions3.impressionCache.getUnchecked(accountid3);
              TrackerEvent trackerevent3 = notificationimpressions3.buildImpression(NotificationImpressions.expiredImpression, notificationtype3, null).build();
              // The event is logged locally under the label first, then the same event is sent to
              // the tracker.
              NotificationImpressions.logImpression("onDisablePromptGoToSettings", trackerevent3);
              notificationimpressions3.tracker.trackEventWithParams(trackersession3, trackerevent3);
              break;
          case "actionKeepOn":
              ((NotificationManager) notificationdisablepromptHandler.context.getSystemService("notification")).cancel(androidNotificationId);
              NotificationImpressions notificationimpressions1 = notificationdisablepromptHandler.analytics;
              AccountId accountid1 = systemnotificationid.accountId;
              NotificationType notificationtype1 = systemnotificationid.type;
              TrackerSession trackersession1 = notificationimpressions1.impressionCache.getUnchecked(accountid1);
              TrackerEvent trackerevent1 = notificationimpressions1.buildImpression(NotificationImpressions.mutedImpression, notificationtype1, null).build();
              NotificationImpressions.logImpression("onDisablePromptKeepOn", trackerevent1);
              notificationimpressions1.tracker.trackEventWithParams(trackersession1, trackerevent1);
              break;
          case "actionDismiss":
              ((NotificationManager) notificationdisablepromptHandler.context.getSystemService("notification")).cancel(androidNotificationId);
              NotificationImpressions notificationimpressions2 = notificationdisablepromptHandler.analytics;
              AccountId accountid2 = systemnotificationid.accountId;
              NotificationType notificationtype2 = systemnotificationid.type;
              TrackerSession trackersession2 = notificationimpressions2.impressionCache.getUnchecked(accountid2);
              TrackerEvent trackerevent2 = notificationimpressions2.buildImpression(NotificationImpressions.readImpression, notificationtype2, null).build();
              NotificationImpressions.logImpression("onDisablePromptDismissed", trackerevent2);
              notificationimpressions2.tracker.trackEventWithParams(trackersession2, trackerevent2);
              break;
          case "actionDisable":
              String typeName = String.valueOf(systemnotificationid.type);
              new StringBuilder(24 + String.valueOf(typeName).length()).append("Disabled ").append(typeName)
                      .append(" notifications.");
              AccountPreferencesFactory preferencesfactory = notificationdisablepromptHandler.accountPreferences;
              AccountId accountid4 = systemnotificationid.accountId;
              NotificationType notificationtype4 = systemnotificationid.type;
              String preferenceKey = NotificationPreferenceController.typeKeys.get(notificationtype4);
              AccountPreferences accountpreferences = preferencesfactory.getPreferences(accountid4);
              // A type with no key in typeKeys ends the branch with NullPointerException after the
              // preferences are loaded but before any write, so no notification or impression
              // follows.
              if (preferenceKey == null) {
                  throw new NullPointerException();
              }
              // Stored as the string "false", not a boolean, and then saved for the account.
              accountpreferences.putString(preferenceKey, Boolean.toString(false));
              preferencesfactory.savePreferences(accountpreferences);
              AccessibilityManager accessibilitymanager = (AccessibilityManager) notificationdisablepromptHandler.context.getSystemService("accessibility");
              // One string serves both as the accessibility announcement and as the action title
              // on the replacement notification.
              String s1 = notificationdisablepromptHandler.context.getResources().getString(0x7f12041a);
              // Announces only when accessibility is on; the event carries the string and this
              // app's package name.
              if (accessibilitymanager.isEnabled()) {
                  AccessibilityEvent accessibilityevent = AccessibilityEvent.obtain(16384);
                  accessibilityevent.getText().add(s1);
                  accessibilityevent.setPackageName(notificationdisablepromptHandler.context.getPackageName());
                  accessibilitymanager.sendAccessibilityEvent(accessibilityevent);
              }
              // The title comes from getTitle for the turned-off type.
              NotificationCompat.NotificationBuilder notificationbuilder = NotificationDisablePromptHandler.createNotificationBuilder(NotificationDisablePromptHandler.getTitle(systemnotificationid.type, notificationdisablepromptHandler.context), notificationdisablepromptHandler.context);
              // The action's PendingIntent wraps an empty Intent, uses request code 0 and is
              // immutable.
              PendingIntent pendingintent = PendingIntent.getActivity(notificationdisablepromptHandler.context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
              notificationbuilder.actions.add(new NotificationCompat.ActionBuilder(0x7f020133, s1, pendingintent));
              NotificationCompat.NotificationImpl notificationimpl = NotificationCompat.IMPL;
              new NotificationCompat.NotificationStyle();
              Notification notification = notificationimpl.build(notificationbuilder);
              ((NotificationManager) notificationdisablepromptHandler.context.getSystemService("notification")).notify(androidNotificationId, notification);
              NotificationImpressions notificationimpressions = notificationdisablepromptHandler.analytics;
              AccountId accountid = systemnotificationid.accountId;
              NotificationType notificationtype = systemnotificationid.type;
              TrackerSession trackersession = notificationimpressions.impressionCache.getUnchecked(accountid);
              TrackerEvent trackerevent = notificationimpressions.buildImpression(NotificationImpressions.snoozeImpression, notificationtype, null).build();
              NotificationImpressions.logImpression("onDisablePromptTurnOff", trackerevent);
              notificationimpressions.tracker.trackEventWithParams(trackersession, trackerevent);
              // Posted to the main looper because an IntentService stops itself and quits its
              // worker looper once no intents are left; after 3000 ms the task runs with the
              // handler and the same id.
              new Handler(Looper.getMainLooper()).postDelayed(new CancelNotificationTask(notificationdisablepromptHandler, androidNotificationId), 3000L);
              break;
          default:
              break;
      }
  }
}
