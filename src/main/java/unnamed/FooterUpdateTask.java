package unnamed;

/**
 * Toggles the dispatcher by whether any discussions exist.
 */
final class FooterUpdateTask implements Runnable {
	private SyncCoordinator.SyncRetryState holder;

	FooterUpdateTask(SyncCoordinator.SyncRetryState holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		if (this.holder.wrapper.model.getDiscussions().size() > 0) {
			this.holder.wrapper.dispatcher.setActive(true);
			return;
		}
		this.holder.wrapper.dispatcher.setActive(false);
		// The footer is made visible at most once per data store, guarded by the wrapper's syncRequested flag.
		if (!this.holder.wrapper.syncRequested) {
			this.holder.wrapper.callback.visible = true;
			this.holder.wrapper.syncRequested = true;
		}
	}
}
