/*
 * Immutable holder whose constructor rejects null, so readers of wrapped need no null check.
 */
package unnamed;

/**
 * Holds a non-null {@link DialogFactory}.
 */
final class ModuleWrapper {

	public final DialogFactory wrapped;

	public ModuleWrapper(DialogFactory wrapped) {
		if (wrapped == null) {
			throw new NullPointerException();
		}
		this.wrapped = wrapped;
	}
}
