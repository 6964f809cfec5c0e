package unnamed;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;

import dagger.internal.Factory;

/**
 * Builds a FolderThemeViewHeader from four providers, passing their values in constructor order.
 */
public final class FolderThemeViewHeaderFactory implements Factory {
  private lym<HostActivity> syncStateProvider;
  private lym<ContextEventBus> clockProvider;
  private lym<TeamDriveViewFactory> entryProvider;
  private lym<StatusBarThemer> themerProvider;

  public FolderThemeViewHeaderFactory(lym syncStateProvider, 
      lym clockProvider, 
      lym entryProvider, 
      lym themerProvider) { 
    this.syncStateProvider = syncStateProvider;
    this.clockProvider = clockProvider;
    this.entryProvider = entryProvider;
    // This cast is unchecked, so a provider of the wrong type only fails later, when get() runs.
    this.themerProvider = (lym<StatusBarThemer>) themerProvider;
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
