/*
 * Tests whether at least one of the flag's per-account values equals the expected value. A null
 * expected value is tested with a null check instead of by equality.
 */
package unnamed;

import unnamed.Predicates;

import java.util.Iterator;

final class ContainsFlagPredicate<T> extends Flags.FlagPredicate<T> {
  private Object expected;
  private Flags.BaseFlag<T> flag;
  ContainsFlagPredicate(Flags.BaseFlag<T> flag, String str, T value, Object expected) {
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
      throw new NullPointerException("predicate");
    }
    // Index of the first matching value, or -1 if none matches.
    int index = 0;
    // Values are scanned in store order. index counts the rejected values before the first match
    // and is set to -1 when the iterator runs out. Only whether it is -1 matters to the result.
    while (true) {
      if (!iterator.hasNext()) {
        index = -1;
        break;
      }
      if (predicate.apply(iterator.next())) {
        break;
      }
      index++;
    }
    return index != -1;
  }
}
