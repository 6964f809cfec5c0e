// Stand-in for Play services' Feedback API: sends feedback reports to the services host. There is no
// feedback service on this machine: a report sent over a connected client is kept in this process (sent()).
package unnamed;

import java.util.ArrayList;
import java.util.List;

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

    private FeedbackSender() {}

    private static final int SUCCESS = 0;

    /** The reports sent so far, in order: the form's reports, then silent ones, as sent. */
    private static final List<FeedbackOptions> SENT = new ArrayList<>();

    /** Opens the feedback form for the report (here the report is taken as sent from it). */
    public static PendingStatus send(GoogleApiClient client, FeedbackOptions options) {
        return client.enqueue(new PendingStatus(answer(client, options)));
    }

    /** Sends the report without any UI. */
    public static PendingStatus sendSilent(GoogleApiClient client, FeedbackOptions options) {
        return client.enqueue(new PendingStatus(answer(client, options)));
    }

    /** The reports the feedback service has received. */
    public static synchronized List<FeedbackOptions> sent() {
        return new ArrayList<>(SENT);
    }

    private static synchronized Status answer(GoogleApiClient client, FeedbackOptions options) {
        if (client == null) {
            throw new NullPointerException();
        }
        // A call made while the client connects waits for the connection, as Play services does.
        if (!client.isConnected() && !client.isConnecting()) {
            return new Status(NOT_CONNECTED, "client not connected");
        }
        SENT.add(options);
        return new Status(SUCCESS, null);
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
