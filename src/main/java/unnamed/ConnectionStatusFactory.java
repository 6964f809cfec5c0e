package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

public final class ConnectionStatusFactory implements Factory {
    private Provider<Connectivity> connectivity;

    public ConnectionStatusFactory(Provider<Connectivity> connectivity2) {
        this.connectivity = connectivity2;
    }

    public final Object get() {
        // Each get() builds a new ConnectionStatus whose answer is kept for a second, then wraps
        // it in ExecutorHolder.
        return new ExecutorHolder(Suppliers.memoizeWithExpiration(new ConnectionStatus(this.connectivity.get()), 1L, TimeUnit.SECONDS));
    }
}
