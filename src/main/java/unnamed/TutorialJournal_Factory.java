/*
 * Dagger factory that builds a new TutorialJournal on each get call from the context its provider
 * returns.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates {@link TutorialJournal} objects.
 *
 */
public final class TutorialJournal_Factory implements Factory<TutorialJournal> {

  private Provider<Context> contextProvider;

  public TutorialJournal_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final TutorialJournal get() {
    return new TutorialJournal(this.contextProvider.get());
  }
}
