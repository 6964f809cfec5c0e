/*
 * Holds a lazily created, process-wide instance plus static helpers around service bindings. One
 * helper checks that an intent's target package is present, and another unbinds a connection
 * through the given Context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public final class ConnectionTracker {
    private static Object instanceLock = new Object();
    private static ConnectionTracker instance;

    private ConnectionTracker() {
    }

    public static ConnectionTracker getInstance() {
        // Creation happens while instanceLock is held, so concurrent first calls construct at most
        // one instance.
        synchronized (ConnectionTracker.instanceLock) {
            if (ConnectionTracker.instance == null) {
                ConnectionTracker.instance = new ConnectionTracker();
            }
        }
        return ConnectionTracker.instance;
    }

    public static boolean isComponentInstalled(Context context, Intent component) {
        ComponentName componentName = component.getComponent();
        // An intent with no explicit component has no package to check, so it is treated as not
        // installed.
        if(componentName == null) {
            return false;
        } else {
            return PackageUtils.checkPackage(context, componentName.getPackageName());
        }
    }

    public static void reset() {
    }

    public static void flush() {
    }

    public static void unbind(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
