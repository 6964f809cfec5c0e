/*
 * Dagger factory that turns a set of shortcut creators into an optional: absent when the set is
 * empty, otherwise present holding the element taken from it.
 */
package unnamed;

import unnamed.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

public final class OptionalFirstShortcutCreatorFactory implements Factory {
  private Provider<Set<ShortcutCreator>> provider;

  private OptionalFirstShortcutCreatorFactory(Provider<Set<ShortcutCreator>> provider2) {
    provider = provider2;
  }

  @Override
  public final Object get() {
    Object one;
    Object ifPresent;
    Iterator iterator = provider.get().iterator();
    if (iterator.hasNext()) {
        // Reached only when the set has at least one element, which Iterators.getOnlyElement
        // supplies.
        one = Iterators.getOnlyElement(iterator);
    } else one = null;

    Object object = (ShortcutCreator) one;
    // A null element is treated the same as an empty set and yields the shared Absent instance.
    if (object == null) {
      ifPresent = Absent.INSTANCE;
    } else
    ifPresent = new PresentOptional<ShortcutCreator>((ShortcutCreator) object);

    if(ifPresent == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    Object obj = ifPresent;
    return obj;
  }

  // static method to create an instance of this class
  public static Factory<Optional<ShortcutCreator>> create(Provider<Set<ShortcutCreator>> shortcutCreators) {
    return new OptionalFirstShortcutCreatorFactory(shortcutCreators);
  }
}
