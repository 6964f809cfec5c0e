/*
 * Gives ServiceInterfaceBase a subclass in which the static builder getter and each of the three
 * overridden hooks throws NoSuchMethodError on any call, so none of them ever returns.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ClientServiceInterface<T extends IInterface> extends ServiceInterfaceBase<T> {
    public static CacheStrategy.ClientBuilder getClientBuilder() {
        throw new NoSuchMethodError();
    }

    @Override
    protected final T createServiceInterface(IBinder iBinder) {
        throw new NoSuchMethodError();
    }

    @Override
    protected final String getServiceDescriptor() {
        throw new NoSuchMethodError();
    }

    @Override
    protected final String getStartServiceAction() {
        throw new NoSuchMethodError();
    }
}
