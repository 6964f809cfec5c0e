/*
 * Pairs an action with the states that must all hold before EnumStateMonitor runs it.
 */
package unnamed;

final class PendingAction<E extends Enum<E>> {
	public ImmutableSet<E> states;
	public Runnable action;

	PendingAction(ImmutableSet<E> states, Runnable action) {
		this.states = states;
		this.action = action;
	}
}
