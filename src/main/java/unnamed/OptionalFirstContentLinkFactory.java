/*
 * Dagger factory that turns the provided set of ContentLink bindings into an Optional. An empty
 * set gives Absent.INSTANCE; otherwise the link returned by Iterators.getOnlyElement on the set's
 * iterator is wrapped in a PresentOptional, and a null link also falls back to Absent.
 */
package unnamed;

import unnamed.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

public final class OptionalFirstContentLinkFactory implements Factory<Optional> {
  private Provider<Set<ContentLink>> setProvider;

  public OptionalFirstContentLinkFactory(Provider<Set<ContentLink>> setProvider) {
    this.setProvider = setProvider;
  }

  @Override
  public Optional get() {
    Iterator<ContentLink> iterator = setProvider.get().iterator();
    ContentLink link;
    if (iterator.hasNext()) {
      link = Iterators.getOnlyElement(iterator);
    } else {
      link = null;
    }
    Optional optional;
    if (link == null) {
      optional = Absent.INSTANCE;
    } else {
      optional = new PresentOptional<>(link);
    }
    if (optional == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return optional;
  }
}
