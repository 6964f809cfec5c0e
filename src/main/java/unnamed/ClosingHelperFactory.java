package unnamed;

import dagger.internal.Factory;

public final class ClosingHelperFactory implements Factory<ClosingHelper> {

  private Provider2<DriveFactory> settingsProvider;

  public ClosingHelperFactory(Provider2<DriveFactory> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ClosingHelper get() {
    // Builds a new helper on every call, with no caching.
    return new ClosingHelper(settingsProvider.get());
  }
}
