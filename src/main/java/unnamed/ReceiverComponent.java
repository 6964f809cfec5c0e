/*
 * Declares member-injection entry points for two cross-app state classes and the pinned-document
 * receiver, plus two holder interfaces that hand out a ReceiverComponent.
 */
package unnamed;

import com.google.android.apps.docs.doclist.statesyncer.CrossAppStateChangedEventReceiver;
import com.google.android.apps.docs.doclist.statesyncer.CrossAppStateProvider;

public interface ReceiverComponent {
  void injectCrossAppProvider(CrossAppStateProvider.ProviderState provider);

  void injectCrossAppReceiver(CrossAppStateChangedEventReceiver receiver);

  void injectDocumentReceiver(PinnedDocumentStatusReceiver receiver);

  /**
   * PinnedDocumentStatusReceiver casts the application's subcomponent to this type.
   */
  public static interface ComponentHolder {
    ReceiverComponent getActivityComponent();
  }

  /** Interface for retrieving references to selected dagger components. */
  public static interface ComponentProvider {
    ReceiverComponent getAppComponent();
  }

}
