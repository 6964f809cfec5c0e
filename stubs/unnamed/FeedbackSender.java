// Stand-in for Play services' Feedback API: sends feedback reports to the services host. There is no
// feedback service on this machine, so a report is not sent and its call answers "API not available".
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.feedback.FeedbackOptions;

/** The feedback API: its key for {@link GoogleApiClient.Builder#addApi} and its two sends. */
public final class FeedbackSender {

    /** The key the API is added to a client with. */
    public static final ApiDescriptor api = new ApiDescriptor("Feedback.API");

    /** The status codes used here (those of Play services). */
    private static final int NOT_CONNECTED = 4;
    private static final int API_NOT_AVAILABLE = 17;

    private FeedbackSender() {}

    /** Opens the feedback form for the report; without a feedback service the call fails. */
    public static PendingStatus send(GoogleApiClient client, FeedbackOptions options) {
        return client.enqueue(new PendingStatus(answer(client)));
    }

    /** Sends the report without any UI; without a feedback service the call fails. */
    public static PendingStatus sendSilent(GoogleApiClient client, FeedbackOptions options) {
        return client.enqueue(new PendingStatus(answer(client)));
    }

    private static Status answer(GoogleApiClient client) {
        if (client == null) {
            throw new NullPointerException();
        }
        // A call made while the client connects waits for the connection, as Play services does.
        if (!client.isConnected() && !client.isConnecting()) {
            return new Status(NOT_CONNECTED, "client not connected");
        }
        return new Status(API_NOT_AVAILABLE, "no feedback service");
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
