/*
 * Tracks a set of enum states and runs actions on an executor once every state in an action's
 * required set is present. whenStates either runs the action at once, when the states already
 * hold, or queues a PendingAction. addState adds a state, takes out each queued action that is now
 * satisfied and passes it to the executor after the lock is released. removeState only drops the
 * state; queued actions stay and nothing runs. The monitor's own lock guards states and pending.
 */
package unnamed;

import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class EnumStateMonitor<E extends Enum<E>> {
	private EnumSet<E> states;
	/**
	 * Actions still waiting. Each one leaves the list when it is handed to the executor, so a
	 * queued action runs at most once.
	 */
	private ArrayList<PendingAction<E>> pending = new ArrayList<PendingAction<E>>();
	private Executor executor;

	public EnumStateMonitor(Class<E> enumClazz, Executor executor) {
		states = EnumSet.noneOf(enumClazz);
		if (executor == null) {
			throw new NullPointerException();
		}
		this.executor = executor;
	}

	/**
	 * whenStates calls this while it already holds the lock; Java monitors are reentrant.
	 */
	private boolean containsAllStates(Collection<E> states) {
		synchronized (this) {
			EnumSet<E> set = this.states;
			if (states == null) {
				throw new NullPointerException();
			}
			return set.containsAll(states);
		}
	}

	public final void addState(E newState) {
		if (newState == null) {
			throw new NullPointerException();
		} else {
			 ArrayList<PendingAction<E>> actionsToExecute = new ArrayList<PendingAction<E>>();
			 synchronized(this) {
				 if(!states.add(newState)) {
					 // Leftover argument array; has no effect.
					 (new Object[1])[0] = newState.name();
				 }

				 // Compacts the list in place. Kept actions slide down to position and satisfied
				 // ones are collected. For example, with pending [A, B, C] and only B satisfied, A
				 // stays at 0, C moves to 1, position ends at 2 and the stale tail is cleared.
				 int position = 0;
				 for(int i = 0; i < pending.size(); i++) {
				 	PendingAction<E> action = pending.get(i);
				 	if(states.containsAll(action.states))
				 	{
				 		actionsToExecute.add(action);
					} else {
				 		if(i > position) {
				 			pending.set(position, action);
						}
						position++;
					}
				 }
				 if(position < pending.size()) {
				 	pending.subList(position, pending.size()).clear();
				 }
			 }
			 // Leftover argument array; has no effect.
			 (new Object[1])[0] = newState;
			 // Because this runs after the lock is released, an executor that runs actions inline
			 // does not run them while the monitor is held.
			 for (PendingAction<E> pendingAction : actionsToExecute) {
				 executor.execute(pendingAction.action);
			 }
		}
	}

	public final void whenStates(final Runnable action, ImmutableSet<E> requiredStates) {
		boolean flag = true;
		if (requiredStates == null) {
			throw new NullPointerException();
		}
		if (action == null) {
			throw new NullPointerException();
		}
		// An empty required set is rejected with IllegalArgumentException in the else branch.
		if (requiredStates.isEmpty() == false) {
			flag = false;
		}
		if (false == flag) {
			boolean alreadyContains;
			synchronized(this) {
				// Checking and queuing inside one lock means a concurrent addState cannot slip in
				// between and leave the action queued forever.
				alreadyContains = containsAllStates(requiredStates);
				if (!alreadyContains) {
					pending.add(new PendingAction<E>(requiredStates, action));
				}
			}
			if (alreadyContains) {
				executor.execute(action);
			}
		} else {
			throw new IllegalArgumentException();
		}
	}

	public final void whenStates(Runnable action, E... states) {
		// Arrays.asList returns a list, so the Collection branch builds the set. Duplicates
		// collapse in the EnumSet, and passing no states yields the empty set, which the overload
		// then rejects.
		Iterable<E> iterable = Arrays.asList(states);
		ImmutableSet requiredStates;
		if (iterable instanceof ImmutableSet) {
			requiredStates = (ImmutableSet) iterable;
		} else if (iterable instanceof Collection) {
			Collection<E> collection = (Collection<E>) iterable;
			if (!collection.isEmpty()) {
				requiredStates = ImmutableSet.copyOf(EnumSet.copyOf(collection));
			} else {
				requiredStates = EmptyImmutableSet.INSTANCE;
			}
		} else {
			Iterator<E> iterator = iterable.iterator();
			if (iterator.hasNext()) {
				EnumSet<E> set = EnumSet.of(iterator.next());
				Iterators.addAll(set, iterator);
				requiredStates = ImmutableSet.copyOf(set);
			} else {
				requiredStates = EmptyImmutableSet.INSTANCE;
			}
		}
		whenStates(action, requiredStates);
	}

	/**
	 * Only the state set changes. Queued actions are neither re-checked nor run.
	 */
	public final void removeState(E state) {
		synchronized(this) {
			EnumSet<E> states = this.states;
			if (state == null) {
				throw new NullPointerException();
			} else {
				if(!states.remove(state)) {
					// Leftover argument array; has no effect.
					(new Object[1])[0] = state.name();
				}
			}
		}
	}
}
