package unnamed;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;

import dagger.internal.Factory;

/**
 * Builds a FolderThemeViewHeader from four providers, passing their values in constructor order.
 */
public final class FolderThemeViewHeaderFactory implements Factory {
  private Provider<HostActivity> syncStateProvider;
  private Provider<ContextEventBus> clockProvider;
  private Provider<TeamDriveViewFactory> entryProvider;
  private Provider<StatusBarThemer> themerProvider;

  public FolderThemeViewHeaderFactory(Provider syncStateProvider, 
      Provider clockProvider, 
      Provider entryProvider, 
      Provider themerProvider) { 
    this.syncStateProvider = syncStateProvider;
    this.clockProvider = clockProvider;
    this.entryProvider = entryProvider;
    // This cast is unchecked, so a provider of the wrong type only fails later, when get() runs.
    this.themerProvider = (Provider<StatusBarThemer>) themerProvider;
  }

  @Override
  public final Object get() {
    // Every call builds a new header and calls each provider once.
    return new FolderThemeViewHeader(syncStateProvider.get(), 
        clockProvider.get(), 
        entryProvider.get(), 
        themerProvider.get());
  }
}
