/*
 * Dagger factory that builds a new AsyncTaskRunner on each get() from the current values of three
 * providers, then runs the members injector on it, so constructor arguments are set before field
 * injection happens.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.Factory;

/** Creates AsyncTaskRunner objects with their members injected. */
public final class AsyncTaskRunnerFactory implements Factory {
  private MembersInjector<AsyncTaskRunner> membersInjector;
  private Provider<EntryRepository<EntrySpec>> entryRepository;
  private Provider<Context> context;
  /**
   * Despite its name, it supplies the AsyncTaskActivityHandler passed as the runner's third
   * constructor argument.
   */
  private Provider<AsyncTaskActivityHandler> preferences;

  public AsyncTaskRunnerFactory(
      MembersInjector<AsyncTaskRunner> membersInjector,
      Provider<EntryRepository<EntrySpec>> entryRepository,
      Provider<Context> context,
      Provider<AsyncTaskActivityHandler> preferences) {
    this.membersInjector = membersInjector;
    this.entryRepository = entryRepository;
    this.context = context;
    this.preferences = preferences;
  }

  @Override
  public final Object get() {
    AsyncTaskRunner runner =
        new AsyncTaskRunner<>(entryRepository.get(), context.get(), preferences.get());
    membersInjector.injectMembers(runner);
    return runner;
  }
}
