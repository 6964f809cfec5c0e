// Stand-in for Dagger's SetFactory: the members this app calls.
package dagger.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import unnamed.Provider;

/**
 * Builds a multibound set on each call to get: one element from each individual provider, and
 * every element from each collection provider, in the order the providers were added.
 */
public final class SetFactory<T> implements Factory<Set<T>> {
  private final List<Provider<T>> individualProviders;
  private final List<Provider<Collection<T>>> collectionProviders;

  public SetFactory(List<Provider<T>> individualProviders, List<Provider<Collection<T>>> collectionProviders) {
    this.individualProviders = individualProviders;
    this.collectionProviders = collectionProviders;
  }

  /** Starts a set whose providers are added to the builder's two lists, sized as given. */
  public static <T> Builder<T> builder(int individualProviderCount, int collectionProviderCount) {
    return new Builder<T>(individualProviderCount, collectionProviderCount);
  }

  @Override
  public Set<T> get() {
    Set<T> result = new LinkedHashSet<T>();
    for (Provider<T> provider : individualProviders) {
      result.add(provider.get());
    }
    for (Provider<Collection<T>> provider : collectionProviders) {
      result.addAll(provider.get());
    }
    return Collections.unmodifiableSet(result);
  }

  /** The two lists of contributions to one set. */
  public static final class Builder<T> {
    /** Providers that each give one element. */
    public final List<Provider<T>> individualProviders;
    /** Providers that each give a collection of elements. */
    public final List<Provider<Collection<T>>> collectionProviders;

    Builder(int individualProviderCount, int collectionProviderCount) {
      this.individualProviders = new ArrayList<Provider<T>>(individualProviderCount);
      this.collectionProviders = new ArrayList<Provider<Collection<T>>>(collectionProviderCount);
    }
  }
}
