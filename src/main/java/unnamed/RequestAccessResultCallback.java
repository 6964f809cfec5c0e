/*
 * Callback for the request-access future that records a UI tracker event for the outcome, then
 * shows a message and dismisses the fragment. Success and failure build the same
 * REQUEST_ACCESS_DESCRIPTOR event and differ only in the details writer and the message shown.
 * RequestAccessSubmitListener registers it on the main executor.
 */
package unnamed;

import com.google.android.apps.docs.openurl.RequestAccessDialogFragment;
import com.google.android.apps.docs.sharing.SharingUtilities;
import com.google.android.apps.docs.tracker.Tracker;

public final class RequestAccessResultCallback implements FutureCallback {
    private RequestAccessDialogFragment fragment;

    RequestAccessResultCallback(RequestAccessDialogFragment requestAccessDialogFragment) {
        this.fragment = requestAccessDialogFragment;
    }

    @Override
    public final void onFailure(Throwable th) {
        RequestAccessDialogFragment requestAccessDialogFragment = this.fragment;
        UiEventTracker activityTracker2 = requestAccessDialogFragment.requestAccessHelper;
        // The failure event uses writerFor(0), where onSuccess uses DEFAULT_WRITER.
        TrackerEvent info = new TrackerEventBuilder.Builder(RequestAccessDialogFragment.REQUEST_ACCESS_DESCRIPTOR).addModifier(EventDetailsUtil.writerFor(0)).build();
        activityTracker2.tracker.trackEventWithParams(new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), info);
        RequestAccessDialogFragment requestAccessDialogFragment2 = this.fragment;
        // The error text is built from the throwable, the host context (null once detached) and
        // the fragment's message field.
        requestAccessDialogFragment2.showMessageAndDismiss(SharingUtilities.getErrorMessage(th, requestAccessDialogFragment2.mHost == null ? null : requestAccessDialogFragment2.mHost.context, requestAccessDialogFragment2.message));
    }

    @Override
    public final void onSuccess(Object result) {
        RequestAccessDialogFragment requestAccessDialogFragment = this.fragment;
        UiEventTracker activityTracker2 = requestAccessDialogFragment.requestAccessHelper;
        TrackerEvent info = new TrackerEventBuilder.Builder(RequestAccessDialogFragment.REQUEST_ACCESS_DESCRIPTOR).addModifier(EventDetailsUtil.DEFAULT_WRITER).build();
        activityTracker2.tracker.trackEventWithParams(new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), info);
        // On success, the fragment's title is the message shown.
        this.fragment.showMessageAndDismiss(this.fragment.title);
    }
}
