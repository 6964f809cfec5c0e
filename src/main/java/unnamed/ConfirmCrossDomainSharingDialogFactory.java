/*
 * Creates a fresh ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory on every get
 * call, has the held MembersInjector fill its fields, and returns it.
 */
package unnamed;

import com.google.android.apps.docs.sharingactivity.ConfirmCrossDomainSharingDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A factory which creates {@link ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory} objects.
 */
public final class ConfirmCrossDomainSharingDialogFactory implements Factory {
  private MembersInjector<ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory> membersInjector;

  public ConfirmCrossDomainSharingDialogFactory(MembersInjector<ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public final Object get() {
    ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory instance = new ConfirmCrossDomainSharingDialogFragment.CrossDomainDialogFactory();
    // Injection happens before the return, so the object leaves this method with its injected
    // fields set. An exception from the injector propagates, and nothing is returned.
    this.membersInjector.injectMembers(instance);
    return instance;
  }
}
