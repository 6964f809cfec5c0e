package unnamed;

/**
 * The layout bookkeeping a doc list recycler layout keeps for itself; it carries no state that
 * other classes read.
 */
public final class LayoutState {
}
