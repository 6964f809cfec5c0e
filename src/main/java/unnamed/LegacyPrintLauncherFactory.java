package unnamed;

import android.content.Context;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

/**
 * Builds a new LegacyPrintLauncher on each get, reading each provider at that time.
 */
public final class LegacyPrintLauncherFactory implements Factory<LegacyPrintLauncher> {
  private Provider2<DefaultEntryActionPolicy> settingsProvider;
  private Provider2<Context> contextProvider;
  private Provider2<Connectivity> connectivityProvider;

  /**
   * Private; create it through create so the order of the arguments is fixed.
   */
  private LegacyPrintLauncherFactory(
      Provider2<Context> contextProvider,
      Provider2<Connectivity> connectivityProvider,
      Provider2<DefaultEntryActionPolicy> settingsProvider) {
    this.contextProvider = contextProvider;
    this.connectivityProvider = connectivityProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LegacyPrintLauncher get() {
    return new LegacyPrintLauncher(
        contextProvider.get(),
        connectivityProvider.get(),
        settingsProvider.get());
  }

  public static Factory<LegacyPrintLauncher> create(
      Provider2<Context> contextProvider,
      Provider2<Connectivity> connectivityProvider,
      Provider2<DefaultEntryActionPolicy> settingsProvider) {
    return new LegacyPrintLauncherFactory(
        contextProvider, connectivityProvider, settingsProvider);
  }
}
