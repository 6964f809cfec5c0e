package unnamed;

/**
 * Accepts every action item except the shared SEPARATOR, which is compared by identity.
 */
final class NonSeparatorPredicate implements kuy {
        NonSeparatorPredicate() {
        }

        @Override
        public final boolean a(Object obj) {
            return ((DocListPresenter.ActionItem) obj) != DocListPresenter.ActionItem.SEPARATOR;
        }
    }
