package unnamed;

/**
 * An operation that can be executed on a selection of documents.
 */
public interface SelectionAction<S> {

	/**
	 * Performs an action on the given entries without a completion callback.
	 *
	 * @param account the account to operate in
	 * @param entriesToApplyTo the entries which have the operation applied
	 */
	void applyToSelection(AccountId account, ImmutableList entriesToApplyTo);

	/**
	 * Performs an action on the given entries. An implementation may run the callback when it
	 * finishes, or ignore it.
	 *
	 * @param callback method to execute when the action finishes
	 * @param account the account to operate in
	 * @param entriesToApplyTo the entries which have the operation applied
	 */
	void applyWithCallback(Runnable callback, AccountId account, ImmutableList<S> entriesToApplyTo);

	/**
	 * Whether this action can be applied to a set of selected entries.
	 *
	 * @param selectedEntries the current selection
	 * @param entryToTest one of the entries in the current selection, which might need to be tested
	 * individually.
	 */
	boolean isEnabled(ImmutableList<S> selectedEntries, S entryToTest);
}
