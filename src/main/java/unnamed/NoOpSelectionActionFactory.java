/*
 * Shared stateless factory instance; each get() call returns a new NoOpSelectionAction instead of
 * reusing one.
 */
package unnamed;

import dagger.internal.Factory;

public final class NoOpSelectionActionFactory implements Factory<NoOpSelectionAction>
{
	public static final NoOpSelectionActionFactory INSTANCE = new NoOpSelectionActionFactory();

	@Override
	public NoOpSelectionAction get() { return new NoOpSelectionAction();  }
}
