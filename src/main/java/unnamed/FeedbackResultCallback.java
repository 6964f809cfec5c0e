/*
 * Disconnects the client that sent a normal feedback report once its send result arrives. Before
 * that, the result is cast to Status and formatted as text.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class FeedbackResultCallback implements ResultCallback2 {
    private GoogleApiClient client;

    FeedbackResultCallback(GoogleApiClient client) {
        this.client = client;
    }

    @Override
    public final void onResult(Result result) {
        Status status = (Status) result;
        String statusText = String.valueOf(status);
        StringBuilder sb = new StringBuilder(statusText.length() + 17);
        sb.append("Feedback result: ");
        sb.append(statusText);
        this.client.disconnect();
    }
}
