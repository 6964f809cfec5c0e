/*
 * Accepts every action item except the SEPARATOR constant, compared by identity; an input that is
 * not an ActionItem fails the cast.
 */
package unnamed;

final class NonSeparatorPredicate implements Predicate {
        NonSeparatorPredicate() {
        }

        @Override
        public final boolean apply(Object obj) {
            return ((DocListPresenter.ActionItem) obj) != DocListPresenter.ActionItem.SEPARATOR;
        }
    }
