/*
 * Creates a transfer task for the transfer notification action receiver on every get call. The
 * task is constructed with the content sync launcher and entry sync store that the providers
 * return at that call. The members injector then fills its injected members before the task is
 * returned.
 */
package unnamed;

import com.google.android.apps.docs.receivers.TransferNotificationActionReceiver;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TransferNotificationActionHandlerFactory implements Factory<TransferNotificationActionReceiver.TransferTask> {
  private MembersInjector<TransferNotificationActionReceiver.TransferTask> membersInjector;
  private Provider<ContentSyncLauncher> firstProvider;
  private Provider<EntrySyncStore> secondProvider;

  public TransferNotificationActionHandlerFactory(MembersInjector<TransferNotificationActionReceiver.TransferTask> membersInjector, Provider<ContentSyncLauncher> firstProvider, Provider<EntrySyncStore> secondProvider) {
    this.membersInjector = membersInjector;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TransferNotificationActionReceiver.TransferTask get() {
    TransferNotificationActionReceiver.TransferTask task = new TransferNotificationActionReceiver.TransferTask(firstProvider.get(), secondProvider.get());
    // Runs after the constructor, so member injection works on a fully constructed task.
    membersInjector.injectMembers(task);
    return task;
  }
}
