// Stand-in for Play services' Feedback API: takes the app's feedback reports, as the services host does,
// and keeps them (SENT, in the order sent) in place of sending them on.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.feedback.FeedbackOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The feedback API: its key for {@link GoogleApiClient.Builder#addApi} and its two sends. */
public final class FeedbackSender {

    /** The key the API is added to a client with. */
    public static final ApiDescriptor api = new ApiDescriptor("Feedback.API");

    /** The status codes used here (those of Play services). */
    private static final int SUCCESS = 0;
    private static final int NOT_CONNECTED = 4;

    /** The reports taken, in the order sent: each one's options, and whether it was silent. */
    public static final List<Report> SENT = Collections.synchronizedList(new ArrayList<Report>());

    /** A report the app sent. */
    public static final class Report {
        public final FeedbackOptions options;
        public final boolean silent;

        Report(FeedbackOptions options, boolean silent) {
            this.options = options;
            this.silent = silent;
        }
    }

    private FeedbackSender() {}

    /** Takes the report, as the services' feedback form would send it. */
    public static PendingStatus send(GoogleApiClient client, FeedbackOptions options) {
        return client.enqueue(new PendingStatus(take(client, options, false)));
    }

    /** Takes the report without any UI. */
    public static PendingStatus sendSilent(GoogleApiClient client, FeedbackOptions options) {
        return client.enqueue(new PendingStatus(take(client, options, true)));
    }

    private static Status take(GoogleApiClient client, FeedbackOptions options, boolean silent) {
        if (client == null) {
            throw new NullPointerException();
        }
        // A call made while the client connects waits for the connection, as Play services does.
        if (!client.isConnected() && !client.isConnecting()) {
            return new Status(NOT_CONNECTED, "client not connected");
        }
        SENT.add(new Report(options, silent));
        return new Status(SUCCESS);
    }

    /** A send that has been handed to the client; its status is known at once here. */
    public static final class PendingStatus {
        private final Status status;

        PendingStatus(Status status) {
            this.status = status;
        }

        /** Waits for the status (here it is known at once). */
        public Status await() {
            return status;
        }

        /** Tells the callback the status on the main looper, as Play services does. */
        @SuppressWarnings("unchecked")
        public void setResultCallback(ResultCallback2 callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(status));
        }
    }
}
