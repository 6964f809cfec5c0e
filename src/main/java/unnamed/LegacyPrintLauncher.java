package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.apps.docs.print.LegacyPrintActivity;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

/**
 * {@link PrintLauncher} that launches {@link LegacyPrintActivity}.
 */
public final class LegacyPrintLauncher implements PrintLauncher {

  private Context context;
  private Connectivity connectivity;
  private DefaultEntryActionPolicy settings;

  @Inject
  public LegacyPrintLauncher(Context context, Connectivity connectivity,
      DefaultEntryActionPolicy settings) {
    this.context = context;
    this.connectivity = connectivity;
    this.settings = settings;
  }

  /**
   * Printing is possible exactly when an intent can be built, so this always agrees with what
   * print would do.
   */
  @Override
  public boolean canPrint(EntryFields entry) {
    Intent intentToFire = createPrintIntent(entry);
    return intentToFire != null;
  }

  /**
   * Does nothing when the entry cannot be printed; a missing target activity is only logged and is
   * not passed on to the caller.
   */
  @Override
  public void print(EntryFields entry) {
    Intent intentToFire = createPrintIntent(entry);
    if (intentToFire == null) {
      return;
    }
    if (intentToFire != null) {
      try {
        context.startActivity(intentToFire);
      } catch (ActivityNotFoundException e) {
        if (6 >= LogConfig.level) {
          Log.e("LegacyPrinter", "Failed to print", e);
        }
      }
    }
  }

  /**
   * @return an intent to launch {@link LegacyPrintActivity} to print the entry, or {@code null}
   *         if there is no network connection or the entry cannot be printed.
   */
  private Intent createPrintIntent(EntryFields entry) {
    // Returns null unless printing is not disabled, a network is connected and printing is not
    // unsupported; a null active network counts as not connected.
    Intent intent = null;
    // The entry's can-print value is read through getStarredState (see AbstractEntry); only an
    // explicit FALSE disables printing.
    boolean printAllowed = !Boolean.FALSE.equals(entry.getStarredState());
    if (printAllowed) {
      NetworkInfo activeNetworkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
      boolean connected = activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false;
      if (connected) {
        boolean unsupported = entry.isRestricted();
        if (!unsupported) {
          Intent createPrintIntent = LegacyPrintActivity.createPrintIntent(context, entry, settings);
          intent = createPrintIntent;
        }
      }
    }
    return intent;
  }
}
