/*
 * A named feature that decides its own state given the checker, the flag store and the client
 * mode.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

public interface SimpleFeature {
    String getDisplayName();

    String getName();

    boolean isEnabled(FeatureChecker featureChecker, FlagStore flagStore, ClientMode clientMode);
}
