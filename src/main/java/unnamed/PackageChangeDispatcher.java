/*
 * Forwards package added and removed events to every registered listener, in list order. The list
 * is a CopyOnWriteArrayList, so other threads can add or remove listeners during a dispatch; each
 * loop walks the snapshot taken when it starts, and an exception from one listener stops the
 * listeners after it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dispatcher that propagates all package changes to all listeners
 */
@Singleton
public final class PackageChangeDispatcher implements PackageChangeListener {
  public final List<PackageChangeListener> listeners;

  @Inject
  PackageChangeDispatcher() {
    listeners = new CopyOnWriteArrayList<>();
  }

  @Override
  public void onPackageAdded(String packageName, boolean replacing) {
    for (PackageChangeListener listener : this.listeners) {
      listener.onPackageAdded(packageName, replacing);
    }
  }

  @Override
  public void onPackageRemoved(String packageName, boolean replacing) {
    for (PackageChangeListener listener : this.listeners) {
      listener.onPackageRemoved(packageName, replacing);
    }
  }
}
