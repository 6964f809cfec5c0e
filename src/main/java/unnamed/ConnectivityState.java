/*
 * Injectable holder that pairs a Connectivity with a public connected flag, which starts false.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

public final class ConnectivityState {
    public final Connectivity connectivity;
    public boolean connected = false;

    @Inject
    ConnectivityState(Connectivity connectivity2, NetworkPolicy networkPolicy) {
        this.connectivity = connectivity2;
    }
}
