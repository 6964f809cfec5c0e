/*
 * Defines an IOException that carries a numeric code. It also holds a nested parser that reads the
 * first entry of a response body's error.errors array into code, domain, reason, locationType,
 * location and message for printing via toString. The parser stands apart from the exception:
 * neither creates the other.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

public final class ServerErrorException extends IOException {
    public final int code;

    public static final class ErrorDetails {
        public int code;
        private String domain;
        private String locationType;
        private String location;
        private String reason;
        private String message;

        public ErrorDetails(YahResponse response) {
            // The status code is read before parsing, so it survives a parse failure.
            this.code = response.getStatusCode();
            String responseText = null;
            try {
                responseText = response.getContentAsString();
                // A body of {"error":{"errors":[{"reason":"notFound"}]}} sets reason to notFound
                // and the other four fields to empty strings. A missing error, errors or first
                // element throws JSONException here.
                JSONObject error = new JSONObject(responseText).getJSONObject("error").getJSONArray("errors").getJSONObject(0);
                Object domainValue = error.opt("domain");
                this.domain = domainValue != null ? domainValue.toString() : "";
                Object reasonValue = error.opt("reason");
                this.reason = reasonValue != null ? reasonValue.toString() : "";
                Object locationTypeValue = error.opt("locationType");
                this.locationType = locationTypeValue != null ? locationTypeValue.toString() : "";
                Object locationValue = error.opt("location");
                this.location = locationValue != null ? locationValue.toString() : "";
                Object messageValue = error.opt("message");
                this.message = messageValue != null ? messageValue.toString() : "";
            } catch (IOException | JSONException | RuntimeException e) {
                Object[] args = {responseText};
                if (6 >= LogConfig.level) {
                    Log.e("HttpStatusException", String.format(Locale.US, "Failed to parse server error response: %s", args), e);
                }
            }
        }

        @Override
        public final String toString() {
            return String.format("code=%s, domain=%s, reason=%s, locationType=%s, location=%s, message=%s", Integer.valueOf(this.code), this.domain, this.reason, this.locationType, this.location, this.message);
        }
    }

    public ServerErrorException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }
}
