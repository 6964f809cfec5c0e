/*
 * Tests whether a flag resolves to the expected value for every account the store reports. A null
 * expected value is tested with a null check, and any other value by equality.
 */
package unnamed;

import unnamed.Predicates;

import java.util.Iterator;

final class AllEqualFlagPredicate<T> extends Flags.FlagPredicate<T> {
  private Object expected;
  private Flags.BaseFlag<T> flag;
  AllEqualFlagPredicate(Flags.BaseFlag<T> flag, String str, T value, Object expected) {
    super(str, value);
    this.flag = flag;
    this.expected = expected;
  }

  @Override
  public final boolean matches(FlagStore flagStore) {
    Iterable iterable = flagStore.getAllValues(this.flag.key, this.flag.parser, this.flag.defaultValue);
    Object expected = this.expected;
    Predicate predicate;
    if (expected == null) {
      predicate = Predicates.ObjectPredicate.IS_NULL;
    } else {
      predicate = new Predicates.IsEqualToPredicate(expected);
    }
    Iterator iterator = iterable.iterator();
    if (predicate == null) {
      throw new NullPointerException();
    }
    // True only if every value matches.
    do {
      if (!iterator.hasNext()) {
        return true;
      }
    } while (predicate.apply(iterator.next()));
    return false;
  }
}
