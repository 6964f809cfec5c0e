/*
 * Sets a transfer notification action receiver's transfer notifier and action task from their
 * providers each time members are injected. Each field gets whatever its provider returns at that
 * call.
 */
package unnamed;

import com.google.android.apps.docs.receivers.TransferNotificationActionReceiver;

import dagger.MembersInjector;

public final class TransferNotificationActionReceiverMembersInjector implements MembersInjector<TransferNotificationActionReceiver> {
  private Provider<SyncTaskRegistry> statusProvider;
  private Provider<TransferNotificationActionReceiver.TransferTask> handlerProvider;

  public TransferNotificationActionReceiverMembersInjector(Provider<SyncTaskRegistry> statusProvider, Provider<TransferNotificationActionReceiver.TransferTask> handlerProvider) {
    this.statusProvider = statusProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(TransferNotificationActionReceiver instance) {
    // A null receiver fails at once with an explicit message, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.transferNotifier = this.statusProvider.get();
    instance.actionTask = this.handlerProvider.get();
  }
}
