/*
 * Shared predicate whose apply returns true for any argument, null included.
 */
package unnamed;

final class AlwaysTruePredicate implements Predicate {
  public static final Predicate INSTANCE = new AlwaysTruePredicate();

  private AlwaysTruePredicate() {

  }

  @Override
  public final boolean apply(Object param) {
    return true;
  }
}
