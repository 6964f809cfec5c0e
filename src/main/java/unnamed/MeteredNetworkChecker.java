/*
 * Tells whether the device is on a metered network while the platform's background-data
 * restriction is enabled for this app. The restriction status is read through reflection, and the
 * lookup is cached in two fields after it first succeeds.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

public final class MeteredNetworkChecker {
    public final Context context;
    public final FlagStore settings;
    private ConnectivityManager connectivityManager;
    private Integer restrictStatusEnabled;
    private Method getStatusMethod;

    @Inject
    public MeteredNetworkChecker(Context context2, FlagStore settings2, ConnectivityManager connectivityManager2) {
        this.context = context2;
        this.settings = settings2;
        this.connectivityManager = connectivityManager2;
    }

    // The restrict-background status is read through reflection and cached on first use.
    public final boolean isRestrictedOnMetered() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !this.connectivityManager.isActiveNetworkMetered()) {
            return false;
        }
        try {
            // getStatusMethod also serves as the marker that both reflective values are already
            // set.
            if (this.getStatusMethod == null) {
                // The field is static, so the argument passed to get is ignored.
                this.restrictStatusEnabled = (Integer) ConnectivityManager.class.getDeclaredField("RESTRICT_BACKGROUND_STATUS_ENABLED").get(Integer.class);
                this.getStatusMethod = ConnectivityManager.class.getDeclaredMethod("getRestrictBackgroundStatus", new Class[0]);
            }
            return this.restrictStatusEnabled.intValue() == ((Integer) this.getStatusMethod.invoke(this.connectivityManager, new Object[0])).intValue();
        } catch (IllegalAccessException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException e) {
            // Any reflection failure reports not restricted. If it happens before getStatusMethod
            // is set, the next call tries the lookup again.
            return false;
        }
    }
}
