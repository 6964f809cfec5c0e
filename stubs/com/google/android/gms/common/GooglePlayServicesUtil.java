// Stand-in for Play services' availability check (GooglePlayServicesUtil): the Play services of this build are the stand-ins in stubs/, which are always there.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

  private GooglePlayServicesUtil() {
  }

  /** {@link ConnectionResult#SUCCESS} when Play services can be used; always so here. */
  public static int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
