/*
 * Dagger factory that pulls a DriveFactory from its provider on each get and builds a new
 * ClosingHelper around it.
 */
package unnamed;

import dagger.internal.Factory;

public final class ClosingHelperFactory implements Factory<ClosingHelper> {

  private Provider<DriveFactory> settingsProvider;

  public ClosingHelperFactory(Provider<DriveFactory> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ClosingHelper get() {
    return new ClosingHelper(settingsProvider.get());
  }
}
