/*
 * Wires the links of the empty devices view and handles opening them. bindLink reads a string flag
 * for the current account and attaches a UriClickListener, which calls openLearnMoreLink on click;
 * that method finds the hosting Activity and starts a view intent. When no app can handle the
 * link, a dialog appears. If any handler app exists, its positive button leads through
 * AppSettingsDialogListener to openAppDetails and that app's system settings page. The three flags
 * hold two link values and a boolean.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Binds the flag-configured links of the empty devices view.
 */
public final class EmptyDevicesLayout {
  public static final Flags.ValueFlag<String> LEARN_MORE_URL =
      Flags.stringFlag(
          "devices.learn_more_url", "https://support.example/drive?p=backup_and_sync_signin")
              .asValueFlag();
  public static final Flags.ValueFlag<String> JOIN_DOGFOOD_URL =
      Flags.stringFlag(
          "devices.join_dogfood_url",
          "https://groups.example/forum/drive-sync-custom-folder-dogfood")
              .asValueFlag();
  public static final Flags.ValueFlag<Boolean> DISPLAY_JOIN_DOGFOOD =
      Flags.booleanFlag("devices.display_join_dogfood", false).asValueFlag();

  public final AccountId account;
  public final FlagStore prefs;

  @Inject
  public EmptyDevicesLayout(FlagStore prefs, Optional<AccountId> accountIdOptional) {
    if (prefs == null) {
      throw new NullPointerException();
    }
    this.prefs = prefs;
    // The account is null when the optional is absent, and it is passed to flag lookups as is.
    this.account = accountIdOptional.orNull();
  }

  /**
   * Only the first resolver's package is used, so the list must not be empty. The dialog is
   * dismissed before the settings page starts, and an empty package name still yields the bare
   * "package:" URI.
   */
  static final void openAppDetails(Activity activity, List<ResolveInfo> list, DialogInterface dialogInterface) {
    String string;
    dialogInterface.dismiss();
    String valueOf = String.valueOf(list.get(0).activityInfo.packageName);
    if (valueOf.length() != 0) {
      string = "package:".concat(valueOf);
    } else {
      string = new String("package:");
    }
    activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse(string)));
  }

  static final void openLearnMoreLink(Uri uri, View view) {
    Context context = view.getContext();
    Context context2 = context;
    // Unwraps ContextWrapper layers until an Activity is found. A context that is not a wrapper
    // ends the search with null, so startActivity is only ever called on an Activity.
    while (true) {
      if (context2 instanceof ContextWrapper) {
        if (context2 instanceof Activity) {
          break;
        }
        ContextWrapper contextWrapper = (ContextWrapper) context2;
        context2 = contextWrapper.getBaseContext();
      } else {
        context2 = null;
        break;
      }
    }
    Activity activity = (Activity) context2;
    if (activity == null) {
      Object[] objArr = new Object[0];
      // Logs only when LogConfig.level is at most 6, the value of Log.ERROR; in either case
      // nothing is opened.
      if (6 >= LogConfig.level) {
        Log.e("EmptyDevicesLayout", String.format(Locale.US, "Failed to open link from empty devices view.", objArr));
        return;
      }
      return;
    }
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Object[] objArr2 = new Object[0];
      if (5 >= LogConfig.level) {
        Log.w("EmptyDevicesLayout", String.format(Locale.US, "No activity to open Learn More link on empty devices view.", objArr2), e);
      }
      if (activity == null) {
        throw new IllegalArgumentException();
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setCancelable(true);
      builder.setTitle(2131887109);
      builder.setMessage(activity.getString(2131887106));
      // With no resolvable activity, the dialog offers only a neutral button that dismisses it.
      // Otherwise it has a dismissing negative button and a positive button that opens app
      // settings for the first match.
      List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent, 512);
      String string = activity.getString(2131887107);
      if (queryIntentActivities.isEmpty()) {
        builder.setNeutralButton(string, null);
      } else {
        builder.setNegativeButton(string, null);
        builder.setPositiveButton(
            activity.getString(2131887108),
            new AppSettingsDialogListener(activity, queryIntentActivities));
      }
      builder.show();
    }
  }

  /**
   * A null flag value is logged and leaves the view without a click listener. Any other value is
   * parsed as a URI at bind time, not at click time.
   */
  public final void bindLink(TextView textView, Flags.ValueFlag<String> valueFlag) {
    String flagValue = prefs.getFlagValue(valueFlag, account);
    if (flagValue == null) {
      String valueOf = String.valueOf(valueFlag);
      Object[] objArr = new Object[0];
      if (6 >= LogConfig.level) {
        Log.e("EmptyDevicesLayout", String.format(Locale.US, new StringBuilder(19 + String.valueOf(valueOf).length()).append("Invalid flag value ").append(valueOf).toString(), objArr));
        return;
      }
      return;
    }
    textView.setOnClickListener(new UriClickListener(Uri.parse(flagValue)));
  }
}
