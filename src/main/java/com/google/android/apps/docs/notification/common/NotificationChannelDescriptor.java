/*
 * Fixed table of the system notification channels. Each constant carries a display-name resource,
 * an importance level, whether creating it depends on a feature flag, and whether it shows a
 * badge.
 */
package com.google.android.apps.docs.notification.common;

import android.app.NotificationManager;

import com.google.android.apps.docs.R;

/**
 * The set of notification channels created at the system level, each with its name resource,
 * importance, feature gating and badge setting.
 */
public enum NotificationChannelDescriptor {

  /**
   * Default importance, always created, shows a badge.
   */
  DEFAULT(
      R.string.notification_channel_name_default, NotificationManager.IMPORTANCE_DEFAULT,
      false, true),
  /**
   * High importance, and the only channel gated on a feature flag.
   */
  HIGH_PRIORITY(
      R.string.notification_channel_name_high_priority, NotificationManager.IMPORTANCE_HIGH,
      true, true),
  /**
   * Low importance, always created, no badge.
   */
  LOW_PRIORITY(
      R.string.notification_channel_name_low_priority, NotificationManager.IMPORTANCE_LOW,
      false, false);

  public final String channelId;
  public final int nameResId;
  public final int importance;
  public final boolean featureGated;
  public final boolean showBadge;

  private NotificationChannelDescriptor(
      int nameResId, int importance, boolean featureGated, boolean showBadge) {
    // The id is the constant's name, so renaming a constant changes the id the system sees, and
    // the system treats it as a different channel.
    this.channelId = name();
    this.nameResId = nameResId;
    this.importance = importance;
    this.featureGated = featureGated;
    this.showBadge = showBadge;
  }
}
