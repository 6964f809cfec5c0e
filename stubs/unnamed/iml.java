// Stand-in for the Play-services availability check: no services host on this device to update, so it answers available.
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

public final class iml {

  private iml() {}

  /** The services' availability for this app: always {@link ConnectionResult#SUCCESS} here. */
  public static int a(Context context) {
    return ConnectionResult.SUCCESS;
  }

  /** Whether the user can mend the given availability (install or update): never, with no host. */
  public static boolean a(int availability) {
    return false;
  }

  /** The intent that would let the user mend the availability; null, as nothing can be installed. */
  public static Intent a(Context context, int availability, String tag) {
    return null;
  }
}
