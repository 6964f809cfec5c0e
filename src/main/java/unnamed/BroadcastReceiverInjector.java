/*
 * Declares the injection entry points for three broadcast receivers, with one inject overload for
 * each receiver type, on top of the receiver component and initializer interfaces it extends.
 */
package unnamed;

import com.google.android.apps.docs.receivers.ContentSyncNotificationReceiver;
import com.google.android.apps.docs.receivers.TransferNotificationActionReceiver;

/**
 * Injects dependencies into broadcast receivers.
 */
public interface BroadcastReceiverInjector extends ReceiverComponent, InitializersProvider {
  void inject(ContentSyncNotificationReceiver notificationReceiver);
  void inject(TransferNotificationActionReceiver transferNotificationActionReceiver);
  void inject(PackageChangeReceiver packageChangeReceiver);
}
