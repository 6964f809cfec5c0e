package unnamed;

/**
 * Toggles the dispatcher by whether any discussions exist.
 */
final class FooterUpdateTask implements Runnable {
	private DiscussionListLoader.SyncRetryState holder;

	FooterUpdateTask(DiscussionListLoader.SyncRetryState holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		if (this.holder.dataStore.model.getDiscussions().size() > 0) {
			this.holder.dataStore.dispatcher.setActive(true);
			return;
		}
		this.holder.dataStore.dispatcher.setActive(false);
		// The footer is made visible at most once per data store, guarded by footerAdded.
		if (!this.holder.dataStore.footerAdded) {
			this.holder.dataStore.stateHolder.footer.visible = true;
			this.holder.dataStore.footerAdded = true;
		}
	}
}
