/*
 * Wraps an HTTP response so that its body is read through a ResponseStream reporting to a
 * completion listener, labelled with the response's content type or "unknown". The original
 * response object is returned whenever there is no body to wrap or wrapping fails, and callers
 * detect that case by identity.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

final class ResponseLoggingHelper {
    @Inject
    ResponseLoggingHelper() {
    }

    public static YahResponse wrapResponse(YahResponse httpResponse, ResponseStream.CompletionListener listener) {
        try {
            String str = httpResponse.getHeader("Content-Type");
            if (str == null) {
                str = "unknown";
            }
            // Only a length of exactly zero skips wrapping; a negative, unknown length still gets
            // a wrapper if a stream exists.
            if (httpResponse.getContentLength() != 0) {
                InputStream stream = httpResponse.byteStream();
                if (stream != null) {
                    return new LoggingResponse(httpResponse, new ResponseStream(stream, str, listener));
                }
            }
        } catch (Exception e) {
            // Errors from reading the header, the length or the stream are logged, and the
            // unwrapped response is returned.
            if (6 >= LogConfig.level) {
                Log.e("HttpResponseLoggingHelper", "Error creating logged stream.", e);
            }
        }
        return httpResponse;
    }

    /**
     * Decorator that hands out the wrapping stream in place of the response's own and closes it
     * together with the response.
     */
    static final class LoggingResponse extends ResponseDecorator {
        private InputStream stream;

        LoggingResponse(YahResponse httpResponse, InputStream inputStream) {
            super(httpResponse);
            this.stream = inputStream;
        }

        @Override
        public final InputStream byteStream() {
            return this.stream;
        }

        @Override
        public final void close() {
            // The decorated response is closed first; an IOException from closing the stream is
            // swallowed, so close does not fail because of it.
            super.close();
            try {
                this.stream.close();
            } catch (IOException e) {
                // Ignored.
            }
        }
    }
}
