/*
 * Holds one shared AccountFeature, a BooleanFeature built with key "psyncho_whitelisted_v3",
 * ClientMode.RELEASE and false.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

public final class PsynchoFlags {
  public static final AccountFeature psynchoWhitelisted = new BooleanFeature("psyncho_whitelisted_v3", ClientMode.RELEASE, false);
}
