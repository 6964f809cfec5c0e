/*
 * Even though it changes nothing, applyWithCallback still runs the callback at once, so callers
 * waiting for completion go on; isEnabled accepts any selection.
 */
package unnamed;

import javax.inject.Inject;

/**
 * A selection action that does nothing.
 */
public final class NoOpSelectionAction implements SelectionAction {

	@Inject
	public NoOpSelectionAction() {}

	@Override
	public void applyToSelection(AccountId account, ImmutableList entriesToApplyTo) {}

	@Override
	public void applyWithCallback(Runnable callback, AccountId account,
			ImmutableList entriesToApplyTo) {
		callback.run();
	}

	@Override
	public boolean isEnabled(ImmutableList selectedEntries, Object item) {
		return true;
	}
}
