/*
 * Creates LegacyPrintLauncher instances from three providers, resolving each provider on every get
 * call, so every call yields a new launcher. The constructor is private, and callers obtain the
 * factory through create. create takes the providers in the order context, connectivity, settings,
 * which matches the order the launcher constructor expects.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class LegacyPrintLauncherFactory implements Factory<LegacyPrintLauncher> {
  private Provider<DefaultEntryActionPolicy> settingsProvider;
  private Provider<Context> contextProvider;
  private Provider<Connectivity> connectivityProvider;

  private LegacyPrintLauncherFactory(
      Provider<Context> contextProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<DefaultEntryActionPolicy> settingsProvider) {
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
      Provider<Context> contextProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<DefaultEntryActionPolicy> settingsProvider) {
    return new LegacyPrintLauncherFactory(
        contextProvider, connectivityProvider, settingsProvider);
  }
}
