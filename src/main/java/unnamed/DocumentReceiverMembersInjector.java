package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Fills the receiver's syncer field. The target must not be null.
 */
public final class DocumentReceiverMembersInjector implements MembersInjector<PinnedDocumentStatusReceiver> {
  private Provider<CrossAppStateSyncer> syncerProvider;

  public DocumentReceiverMembersInjector(Provider<CrossAppStateSyncer> syncerProvider) {
    this.syncerProvider = syncerProvider;
  }

  @Override
  public final void injectMembers(PinnedDocumentStatusReceiver target) {
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // DoubleCheck.lazy wraps the provider so every later get() on this receiver yields one shared
      // instance.
      target.syncerProvider = DoubleCheck.lazy(syncerProvider);
    }
  }
}
