package unnamed;

import com.google.common.collect.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

/**
 * Reduces a set of ContentLink to an optional: empty set gives kug.a, otherwise a kuz wrapping one
 * element.
 */
public final class SetProviderFactory2 implements Factory<kut> {
  private lym<Set<ContentLink>> setProvider;

  public SetProviderFactory2(lym<Set<ContentLink>> setProvider) {
    this.setProvider = setProvider;
  }

  @Override
  public kut get() {
    Iterator<ContentLink> iterator = setProvider.get().iterator();
    ContentLink link;
    // For a set of several links, which one is chosen depends on Iterators.c and the set's
    // iteration order.
    if (iterator.hasNext()) {
      link = (ContentLink) Iterators.c(iterator);
    } else {
      link = null;
    }
    kut optional;
    if (link == null) {
      optional = kug.a;
    } else {
      optional = new kuz<>(link);
    }
    if (optional == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return optional;
  }
}
