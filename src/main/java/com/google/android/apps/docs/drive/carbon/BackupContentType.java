package com.google.android.apps.docs.drive.carbon;

import com.google.android.apps.docs.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Flags;

/**
 * The kinds of content in a device backup, with the texts that describe each one. Calendar,
 * contacts and photos are kept by their own apps: their rows open a dialog that can launch the
 * first of those apps installed, or its store page.
 */
public enum BackupContentType {
  APPS("apps", R.string.backup_content_apps_title, R.string.backup_content_apps_subtitle, 0, 0,
      null, Collections.<String>emptyList(), 1),
  CALL_HISTORY("callHistory", R.string.backup_content_call_history_title, 0, 0, 0, null,
      Collections.<String>emptyList(), 2),
  CALENDAR("calendar", R.string.backup_content_calendar_title,
      R.string.backup_content_calendar_subtitle, R.string.backup_content_calendar_summary,
      R.string.backup_content_open_app, "com.google.android.calendar",
      Arrays.asList("com.google.android.calendar"), 3),
  CONTACTS("contacts", R.string.backup_content_contacts_title,
      R.string.backup_content_contacts_subtitle, R.string.backup_content_contacts_summary,
      R.string.backup_content_open_app, "com.google.android.contacts",
      Arrays.asList("com.google.android.contacts"), 4),
  PHOTOS_AND_VIDEOS("photosAndVideos", R.string.backup_content_photos_title,
      R.string.backup_content_photos_subtitle, R.string.backup_content_photos_summary,
      R.string.backup_content_open_app, "com.google.android.apps.photos",
      Arrays.asList("com.google.android.apps.photos"), 5),
  SMS("sms", R.string.backup_content_sms_title, 0, 0, 0, null,
      Collections.<String>emptyList(), 6),
  DEVICE_SETTINGS("deviceSettings", R.string.backup_content_device_settings_title, 0, 0, 0, null,
      Collections.<String>emptyList(), 7);

  /** Stable name, kept in dialog arguments. */
  public final String label;
  public final int titleResId;
  /** Subtitle of the row; 0 shows the size and the time of the last backup instead. */
  public final int subtitleResId;
  /** Message of the dialog opened from the row; 0 means the row opens no dialog. */
  public final int summaryResId;
  /** Label of the dialog's button that opens the content's app; 0 means no button. */
  public final int appsTitleResId;
  /** Text of the help action (the same button); 0 when the type has no app to open. */
  public final int helpResId;
  /** Store page opened when none of the apps is installed. */
  public final String helpUrl;
  /** Apps that show the content, tried in order. */
  public final Flags.FlagReader<List<String>> helpPackages;
  /** Tracking code of the type. */
  public final int requestCode;
  /** Tracking value of the type's row. */
  public final int iconResId;

  BackupContentType(String label, int titleResId, int subtitleResId, int summaryResId,
      int appsTitleResId, String storePackage, List<String> packages, int code) {
    this.label = label;
    this.titleResId = titleResId;
    this.subtitleResId = subtitleResId;
    this.summaryResId = summaryResId;
    this.appsTitleResId = appsTitleResId;
    this.helpResId = appsTitleResId;
    this.helpUrl = storePackage == null ? null : "market://details?id=" + storePackage;
    this.helpPackages =
        Flags.stringListFlag("carbon." + label + ".packages", packages).asReader();
    this.requestCode = code;
    this.iconResId = code;
  }

  /**
   * Returns the type with the given label.
   *
   * @throws IllegalArgumentException if no type has it
   */
  public static BackupContentType fromLabel(String label) {
    for (BackupContentType type : values()) {
      if (type.label.equals(label)) {
        return type;
      }
    }
    throw new IllegalArgumentException("Unknown backup content type: " + label);
  }
}
