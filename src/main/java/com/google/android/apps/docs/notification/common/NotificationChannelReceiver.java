/*
 * Broadcast receiver that registers the app's notification channels. Before any other work it
 * returns on platforms older than Android O. It then injects its feature checker once per
 * instance, and on boot, locale change or package replacement it builds one channel per eligible
 * NotificationChannelDescriptor. Finally it registers them all with NotificationManager in a
 * single call.
 */
package com.google.android.apps.docs.notification.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.SubcomponentProvider;
import unnamed.FeatureChecker;
import unnamed.FeatureConditions;
import unnamed.ReceiverInjectorProvider;

public class NotificationChannelReceiver extends BroadcastReceiver {

  /**
   * Filled in by the injector inside onReceive; it is null until that first injection runs.
   */
  @Inject
  public FeatureChecker flags;

  private boolean componentInjected = false;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Notification channels exist only from API 26, so older devices do nothing here.
    if (VERSION.SDK_INT < VERSION_CODES.O) {
      return;
    }

    if (!componentInjected) {
      // Requires the application context to implement SubcomponentProvider and its subcomponent to
      // be a ReceiverInjectorProvider; otherwise the casts throw ClassCastException.
      ReceiverInjectorProvider subcomponentProvider = (ReceiverInjectorProvider)
          ((SubcomponentProvider) context.getApplicationContext()).getSubcomponent();
      subcomponentProvider.getReceiverInjector().injectReceiver(this);

      componentInjected = true;
    }

    // Recreate the notification channels after boot, a locale change or an app update.
    if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())
        || "android.intent.action.LOCALE_CHANGED".equals(intent.getAction())
        || "android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction())) {
      // Read once before the loop and applied to every gated descriptor.
      boolean isNotEditor =
          flags.isEnabled(FeatureConditions.NOT_EDITOR_APP);

      if (VERSION.SDK_INT >= VERSION_CODES.O) {
        NotificationManager notificationManager = (NotificationManager)
            context.getSystemService(Context.NOTIFICATION_SERVICE);

        List<NotificationChannel> channels =
            new ArrayList<>(NotificationChannelDescriptor.values().length);
        for (NotificationChannelDescriptor descriptor : NotificationChannelDescriptor.values()) {
          // Feature-gated channels are only created when the feature is enabled.
          boolean featureEnabled = !descriptor.featureGated || isNotEditor;
          if (featureEnabled) {

            NotificationChannel channel = new NotificationChannel(
                descriptor.channelId, context.getString(descriptor.nameResId), descriptor.importance
            );
            channel.setShowBadge(descriptor.showBadge);
            channels.add(channel);
          }
        }

        // Registering an existing id updates its name, while channels left out of the list, such
        // as a gated one, are not deleted.
        notificationManager.createNotificationChannels(channels);
      }
    }
  }

}
