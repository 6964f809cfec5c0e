package unnamed;

/**
 * A selection action that does nothing.
 */
public final class NoOpSelectionAction implements SelectionAction {

	@lyl
	public NoOpSelectionAction() {}

	@Override
	public void applyToSelection(AccountId account, kyv entriesToApplyTo) {}

	@Override
	public void applyWithCallback(Runnable callback, AccountId account,
			kyv entriesToApplyTo) {
		// Ignores the entries but always runs the callback, which must be non-null.
		callback.run();
	}

	@Override
	public boolean isEnabled(kyv selectedEntries, Object item) {
		// Always enabled, whatever the selection.
		return true;
	}
}
