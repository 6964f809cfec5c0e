package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * Listener that registers and unregisters itself with an {@link AppInstallNotifier}.
 */
public final class AppInstalledListener implements FragmentTransactionSafeWatcher.ConnectedListener, FragmentTransactionSafeWatcher.DisconnectedListener,
    LifecycleListener.ResumeListener, LifecycleListener.PauseListener {

  public final Context context;

  public final AppInstallNotifier registry;

  public final FragmentManager2 fragmentManager;

  public final EntryRepository<EntrySpec> entrySpecs;

  public final MainThreadExecutor helper;

  @Inject
  AppInstalledListener(Context context, AppInstallNotifier registry,
      MainThreadExecutor helper, FragmentManager2 fragmentManager,
      EntryRepository<EntrySpec> entrySpecs) {
    this.context = context;
    this.registry = registry;
    this.helper = helper;
    this.fragmentManager = fragmentManager;
    this.entrySpecs = entrySpecs;
  }

  @Override
  public final void onConnected() {
    // Connecting registers it with the notifier, which offers it a pending install at once.
    this.registry.register(this);
  }

  @Override
  public final void onDisconnected() {
    // Disconnecting stops app-install notifications for this listener.
    this.registry.unregister(this);
  }

  /** The activity came to the foreground: connected. */
  @Override
  public final void onResume() {
    onConnected();
  }

  /** The activity left the foreground: disconnected. */
  @Override
  public final void onPause() {
    onDisconnected();
  }
}
