/*
 * Builds a new ConfirmClearExpirationDialog.ClearExpirationDialogFactory on each get call and
 * fills its injectable fields through the held MembersInjector before handing it out.
 */
package unnamed;

import com.google.android.apps.docs.sharingactivity.ConfirmClearExpirationDialog;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A factory which creates {@link ConfirmClearExpirationDialog.ClearExpirationDialogFactory} objects.
 */
public final class ConfirmClearExpirationDialogFactory implements Factory {
  private MembersInjector<ConfirmClearExpirationDialog.ClearExpirationDialogFactory> membersInjector;

  public ConfirmClearExpirationDialogFactory(MembersInjector<ConfirmClearExpirationDialog.ClearExpirationDialogFactory> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public final Object get() {
    ConfirmClearExpirationDialog.ClearExpirationDialogFactory instance = new ConfirmClearExpirationDialog.ClearExpirationDialogFactory();
    // Injection runs before the return, so callers never receive the object with its injected
    // fields still unset.
    this.membersInjector.injectMembers(instance);
    return instance;
  }
}
