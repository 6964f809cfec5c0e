package unnamed;

import android.app.Activity;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import java.util.Map;
import java.util.Set;

/**
 * Posts a notice for the observer held as the entry key when syncing the discussions with the
 * server has failed (true: shown only over discussions already in the panel), and one when a later
 * sync succeeds after that notice.
 */
public final class ShowDiscussionNoticeTask implements Runnable {
	private Map.Entry entry;
	private boolean hasDiscussions;

	public ShowDiscussionNoticeTask(Map.Entry entry, boolean hasDiscussions) {
		this.entry = entry;
		this.hasDiscussions = hasDiscussions;
	}

	@Override
	public final void run() {
		DiscussionStateObserver observer = (DiscussionStateObserver) this.entry.getKey();
		if (this.hasDiscussions) {
			DiscussionModel model = observer.host.model;
			// An uninitialized model counts as having no discussions, so no notice is shown before
			// loading finishes.
			Set discussions = !model.initialized ? null : model.discussions;
			if (discussions != null && discussions.size() > 0) {
				DiscussionStateController controller = observer.host;
				EntryHelper helper = controller.snackbarController;
				String string = ((Activity) controller.hostActivity).getResources().getString(2131886595);
				helper.handler.sendMessage(helper.handler.obtainMessage(0, new ToastSpec(string, 17)));
				// Marks the observer active so that a later run without discussions knows to post
				// the second notice.
				observer.active = true;
			}
			return;
		}
		// The second notice is only posted if the first one was shown earlier; the flag is then
		// cleared in every case.
		if (observer.active) {
			DiscussionStateController controller = observer.host;
			EntryHelper helper = controller.snackbarController;
			String string = ((Activity) controller.hostActivity).getResources().getString(2131886597);
			helper.handler.sendMessage(helper.handler.obtainMessage(0, new ToastSpec(string, 17)));
		}
		observer.active = false;
	}
}
