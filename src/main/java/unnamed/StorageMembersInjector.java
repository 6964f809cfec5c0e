/*
 * Dagger members injector that fills a StorageIntentService's billingClient and notificationStore
 * from two providers.
 */
package unnamed;

import com.google.android.apps.docs.notification.guns.StorageIntentService;

import dagger.MembersInjector;

public final class StorageMembersInjector implements MembersInjector {
  private Provider<StorageUpgradeSettings> accountProvider;
  private Provider<NotificationController> notifierProvider;

  public StorageMembersInjector(Provider<StorageUpgradeSettings> accountProvider, Provider<NotificationController> notifierProvider) {
    this.accountProvider = accountProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public final void injectMembers(Object a) {
    StorageIntentService storageIntentService = (StorageIntentService) a;
    if (storageIntentService == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    storageIntentService.billingClient = accountProvider.get();
    storageIntentService.notificationStore = notifierProvider.get();
  }
}
