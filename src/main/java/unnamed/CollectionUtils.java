package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionUtils {

  /**
   * Performs an action on every element of an iterable. Does nothing if the iterable is null.
   */
  public static <T> void forEach(
      Iterable<T> changedFoo, FunctionalInterfaces.Consumer<T> action) {
    if (changedFoo != null) {
      for (T t : changedFoo) {
        action.accept(t);
      }
    }
  }

  /**
   * Remove matching elements from an iterable, removing all but the elements for which
   * {@code criteria} returns true.
   */
  public static <T> void retainMatching(
      Iterable<T> changedFoo, FunctionalInterfaces.Function<T, Boolean> criteria) {
    // Works only on iterables whose iterator supports remove, and a null iterable throws here,
    // unlike in forEach.
    for (Iterator<T> i = changedFoo.iterator(); i.hasNext(); ) {
      T t = i.next();
      if (!criteria.apply(t)) {
        i.remove();
      }
    }
  }

  /**
   * Transform elements of an Iterable and add them into a Collection.
   *
   * @param inIterable input to be used
   * @param outCollection output collection, will be cleared before performing the operation and
   *        then added to
   * @param transform transformation that will be performed on every item in inIterable to produce
   *        objects that will be added to outCollection
   */
  public static <In, Out> void transformInto(
      Iterable<In> inIterable, Collection<Out> outCollection,
      FunctionalInterfaces.Function<In, Out> transform) {
    // The identity check is needed because clearing the output first would empty the input as
    // well.
    if (inIterable == outCollection) {
      throw new IllegalArgumentException(
          "The inIterable and outCollection cannot be the same.");
    }

    // Existing contents are thrown away, so the output ends up holding only transformed elements,
    // in iteration order.
    outCollection.clear();
    // A null input leaves the output empty instead of throwing.
    forEach(inIterable, new CollectionAdder(outCollection, transform));
  }
}
