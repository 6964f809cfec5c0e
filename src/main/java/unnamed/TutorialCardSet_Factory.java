/*
 * Dagger factory that builds a TutorialCardSet from the injected set of tutorials, reading the
 * provider again on every get call.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

/**
 * Creates {@link TutorialCardSet} objects.
 *
 */
public final class TutorialCardSet_Factory implements Factory<TutorialCardSet> {

  private Provider<Set<TutorialBase>> cardsProvider;

  public TutorialCardSet_Factory(Provider<Set<TutorialBase>> cardsProvider) {
    this.cardsProvider = cardsProvider;
  }

  @Override
  public final TutorialCardSet get() {
    return new TutorialCardSet(this.cardsProvider.get());
  }
}
