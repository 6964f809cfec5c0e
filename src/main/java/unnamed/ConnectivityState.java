package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

/**
 * connected starts false. The network policy argument is accepted but not stored.
 */
public final class ConnectivityState {
    public final Connectivity connectivity;
    public boolean connected = false;

    @lyl
    ConnectivityState(Connectivity connectivity2, NetworkPolicy networkPolicy) {
        this.connectivity = connectivity2;
    }
}
