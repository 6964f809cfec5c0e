// Stand-in for Play services' GoogleApiAvailabilityLight, the availability check: no services host on this device to update, so it answers available.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

public final class GoogleApiAvailabilityLight {

  private GoogleApiAvailabilityLight() {}

  /** The services' availability for this app: always {@link ConnectionResult#SUCCESS} here. */
  public static int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  /** Whether the user can mend the given availability (install or update): never, with no host. */
  public static boolean isUserResolvableError(int availability) {
    return false;
  }

  /** The intent that would let the user mend the availability; null, as nothing can be installed. */
  public static Intent getErrorResolutionIntent(Context context, int availability, String tag) {
    return null;
  }
}
