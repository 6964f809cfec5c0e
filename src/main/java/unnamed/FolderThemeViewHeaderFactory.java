/*
 * Builds a new FolderThemeViewHeader on each get() from four providers, passing their values in
 * declaration order. Field names do not match what the fields supply: syncStateProvider yields the
 * HostActivity, clockProvider the ContextEventBus, and entryProvider the TeamDriveViewFactory.
 */
package unnamed;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;

import dagger.internal.Factory;

public final class FolderThemeViewHeaderFactory implements Factory {
  private Provider<HostActivity> syncStateProvider;
  private Provider<ContextEventBus> clockProvider;
  private Provider<TeamDriveViewFactory> entryProvider;
  private Provider<StatusBarThemer> themerProvider;

  public FolderThemeViewHeaderFactory(Provider<HostActivity> syncStateProvider, 
      Provider<ContextEventBus> clockProvider, 
      Provider<TeamDriveViewFactory> entryProvider, 
      Provider<StatusBarThemer> themerProvider) { 
    this.syncStateProvider = syncStateProvider;
    this.clockProvider = clockProvider;
    this.entryProvider = entryProvider;
    this.themerProvider = themerProvider;
  }

  @Override
  public final Object get() {
    return new FolderThemeViewHeader(syncStateProvider.get(), 
        clockProvider.get(), 
        entryProvider.get(), 
        themerProvider.get());
  }
}
