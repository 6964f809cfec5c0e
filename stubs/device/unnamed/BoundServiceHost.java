// Stand-in for the device's service manager: binds the app's own services as the system does.
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.UserHandle;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Robolectric answers a bindService with no service at all (a null binder). A device creates the
 * app's service when it is first bound, asks it once for the binder of each kind of intent
 * ({@link Intent#filterEquals}), hands that binder to each connection on the main thread, and
 * unbinds and destroys the service when its last connection goes. This does the same for the
 * services of this app's manifest; other intents go to Robolectric as before. Registered in
 * robolectric.properties, so the start and every test have it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class BoundServiceHost extends ShadowContextImpl {

  /** A service created by a bind, with its binders by intent kind and its connections. */
  private static final class Running {
    final Service service;
    final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
    final Map<ServiceConnection, Intent> connections = new IdentityHashMap<>();

    Running(Service service) {
      this.service = service;
    }
  }

  private static final Map<ComponentName, Running> RUNNING = new HashMap<>();
  private static final Map<ServiceConnection, ComponentName> BOUND = new IdentityHashMap<>();

  @RealObject private Context realContext;

  /** Each test is a new device: no service runs. */
  @Resetter
  public static void reset() {
    synchronized (RUNNING) {
      RUNNING.clear();
      BOUND.clear();
    }
  }

  @Implementation
  @Override
  protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
    return bind(intent, connection) || super.bindService(intent, connection, flags);
  }

  @Implementation
  @Override
  protected boolean bindService(Intent intent, int flags, Executor executor,
      ServiceConnection connection) {
    return bind(intent, connection) || super.bindService(intent, flags, executor, connection);
  }

  @Implementation
  @Override
  protected boolean bindServiceAsUser(Intent intent, ServiceConnection connection, int flags,
      UserHandle user) {
    return bind(intent, connection) || super.bindServiceAsUser(intent, connection, flags, user);
  }

  @Implementation
  @Override
  protected void unbindService(ServiceConnection connection) {
    ComponentName name;
    synchronized (RUNNING) {
      name = BOUND.remove(connection);
    }
    if (name == null) {
      super.unbindService(connection);
      return;
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      Running running = RUNNING.get(name);
      if (running == null) {
        return;
      }
      Intent intent = running.connections.remove(connection);
      if (running.connections.isEmpty()) {
        RUNNING.remove(name);
        running.service.onUnbind(intent);
        running.service.onDestroy();
      }
    });
  }

  /** Binds a service of this app's manifest; false for any other intent. */
  private boolean bind(Intent intent, ServiceConnection connection) {
    ComponentName name = intent.getComponent();
    if (name == null) {
      ResolveInfo info = realContext.getPackageManager().resolveService(intent, 0);
      if (info == null || info.serviceInfo == null) {
        return false;
      }
      name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }
    if (!name.getPackageName().equals(realContext.getPackageName())) {
      return false;
    }
    Class<? extends Service> type;
    try {
      type = Class.forName(name.getClassName()).asSubclass(Service.class);
    } catch (ClassNotFoundException | ClassCastException e) {
      return false;
    }
    ComponentName component = name;
    Intent bound = new Intent(intent);
    synchronized (RUNNING) {
      BOUND.put(connection, component);
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      synchronized (RUNNING) {
        if (BOUND.get(connection) != component) {
          return;
        }
      }
      Running running = RUNNING.get(component);
      if (running == null) {
        running = new Running(Robolectric.buildService(type, bound).create().get());
        RUNNING.put(component, running);
      }
      Intent.FilterComparison kind = new Intent.FilterComparison(bound);
      if (!running.binders.containsKey(kind)) {
        running.binders.put(kind, running.service.onBind(bound));
      }
      running.connections.put(connection, bound);
      IBinder binder = running.binders.get(kind);
      if (binder != null) {
        connection.onServiceConnected(component, binder);
      }
    });
    return true;
  }
}
