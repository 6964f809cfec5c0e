/*
 * Fills a MessageDialogFragment's fields at injection time. The DialogController goes into the
 * BaseDialogFragment field dialogInjector, the FlagStore into helpCardController, and the
 * UiEventTracker into analytics. OpenContentClickListener later reads those last two fields and
 * throws if helpCardController is null.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.MessageDialogFragment;

import dagger.MembersInjector;

public final class MessageDialogFragment_MembersInjector
    implements MembersInjector<MessageDialogFragment> {
  private Provider<DialogController> dialogDependency;
  private Provider<FeatureChecker> dialogTracker;
  private Provider<FlagStore> flags;
  private Provider<UiEventTracker> eventLogger;

  public MessageDialogFragment_MembersInjector(
      Provider<DialogController> dialogDependency,
      Provider<FeatureChecker> dialogTracker,
      Provider<FlagStore> flags,
      Provider<UiEventTracker> eventLogger) {
    this.dialogDependency = dialogDependency;
    this.dialogTracker = dialogTracker;
    this.flags = flags;
    this.eventLogger = eventLogger;
  }

  @Override
  public final void injectMembers(MessageDialogFragment instance) {
    // Rejects null before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DialogController accountSession = dialogDependency.get();
    dialogTracker.get();
    ((BaseDialogFragment) instance).dialogInjector = accountSession;
    instance.helpCardController = flags.get();
    instance.analytics = eventLogger.get();
  }
}
