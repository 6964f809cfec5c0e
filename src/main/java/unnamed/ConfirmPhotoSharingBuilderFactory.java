/*
 * Creates a new ConfirmPhotoSharingDialogFragment.ConfirmPhotoSharingFactory with its no-argument
 * constructor on each get call. It then passes that object to the stored members injector and
 * returns it.
 */
package unnamed;

import com.google.android.apps.docs.drive.photos.ConfirmPhotoSharingDialogFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ConfirmPhotoSharingBuilderFactory implements Factory {
  private MembersInjector<ConfirmPhotoSharingDialogFragment.ConfirmPhotoSharingFactory> injector;

  public ConfirmPhotoSharingBuilderFactory(MembersInjector<ConfirmPhotoSharingDialogFragment.ConfirmPhotoSharingFactory> injector) {
    this.injector = injector;
  }

  @Override
  public final Object get() {
    MembersInjector<ConfirmPhotoSharingDialogFragment.ConfirmPhotoSharingFactory> membersInjector = this.injector;
    ConfirmPhotoSharingDialogFragment.ConfirmPhotoSharingFactory confirmPhotoSharingFactory = new ConfirmPhotoSharingDialogFragment.ConfirmPhotoSharingFactory();
    // Injection runs before the return, so callers receive the object with its injected members
    // already set.
    membersInjector.injectMembers(confirmPhotoSharingFactory);
    return confirmPhotoSharingFactory;
  }
}
