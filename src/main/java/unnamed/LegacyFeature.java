/*
 * Older feature form whose on state needs no account or flag store.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

@Deprecated
public interface LegacyFeature {
    ClientMode getClientMode();

    boolean isEnabled();

    String name();
}
