/*
 * Fetches an image over HTTP as an input stream. loadData copies the URL and headers into a new
 * request, issues it through the call factory, and hands the body to the data callback or reports
 * a failure. An optional stream callback may rewrite the body when it accepts the response. cancel
 * schedules cancellation of the stored request on a named executor, and cleanup closes the stored
 * response; these calls share the request and response fields.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

public final class HttpExecutorDataFetcher implements DataFetcher<InputStream> {

    private CallFactory callFactory;
    private Callback callback;
    /**
     * Used only for cancellation, so cancel does not run the request's cancel on the caller's
     * thread.
     */
    private Executor executor = ExecutorFactory.newNamedExecutor("HttpExecutorDataFetcher");
    private GlideUrl requestSpec;
    /**
     * Replaced at the start of each loadData and read by the cancel task.
     */
    public YahRequest request;
    private YahResponse response;

    public interface Callback {
        InputStream transformStream(InputStream in) throws IOException;

        boolean acceptsResponse(YahResponse response);
    }

    public HttpExecutorDataFetcher(CallFactory call, GlideUrl httpSpec, Callback callback) {
        if (call == null) {
            throw new NullPointerException();
        }
        this.callFactory = call;
        this.requestSpec = httpSpec;
        this.callback = callback;
    }

    @Override
    public final void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        // Priority is not used.
        this.request = new YahRequest(this.requestSpec.getUrl());
        // Header names are lower-cased with Locale.US, so keys that differ only in case merge. A
        // first value is stored as a bare String, and a second turns it into a list; for example,
        // "Accept: a" then "accept: b" stores "a", then [a, b].
        for (Map.Entry entry : this.requestSpec.headers.getHeaders().entrySet()) {
            YahRequest yahRequest = this.request;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            MultipartHeaders httpHeaders = yahRequest.headers;
            Object existing = httpHeaders.map.get(key.toLowerCase(Locale.US));
            List list;
            // A stored value that is not null, a String or a List aborts the load with an
            // IllegalStateException.
            if (existing != null && !(existing instanceof List)) {
                if (!(existing instanceof String)) {
                    String className = String.valueOf(existing.getClass());
                    throw new IllegalStateException(new StringBuilder(46 + String.valueOf(className).length()).append("Header map had a ").append(className).append(". Should only be String/List.").toString());
                }
                // A single String value is turned into a list before adding another value.
                String[] values = new String[1];
                values[0] = (String) existing;
                Preconditions2.checkNonNegative(1, "arraySize");
                int capacity;
                // 6 fits in an int, so the capacity is always 6; the clamping matters only for
                // larger sizes.
                if (6L > Integer.MAX_VALUE) {
                    capacity = Integer.MAX_VALUE;
                } else if (6L < Integer.MIN_VALUE) {
                    capacity = Integer.MIN_VALUE;
                } else {
                    capacity = 6;
                }
                List newList = new ArrayList<>(capacity);
                Collections.addAll(newList, values);
                httpHeaders.map.put(key.toLowerCase(Locale.US), newList);
                list = newList;
            } else {
                list = (List) existing;
            }
            // With no earlier value, the single String is stored without a list.
            if (list == null) {
                httpHeaders.map.put(key.toLowerCase(Locale.US), value);
                continue;
            }
            list.add(value);
        }
        // From here on, the parameter named callback is the data callback, while this.callback is
        // the optional stream callback.
        InputStream in;
        try {
            this.response = this.callFactory.issue(this.request);
        } catch (IOException e) {
            callback.onLoadFailed(e);
            // Each failure path closes any response through cleanup before returning.
            cleanup();
            return;
        }
        int code = this.response.code();
        // Only 2xx codes pass; for example, 304 or 404 fails with an HttpException that carries
        // that code.
        if (code < 200 || code >= 300) {
            callback.onLoadFailed(new HttpException("Failed executing request through HttpExecutor", code));
            cleanup();
            return;
        }
        try {
            in = this.response.byteStream();
        } catch (IOException e) {
            callback.onLoadFailed(new HttpException("HTTP entity contained no content"));
            cleanup();
            return;
        }
        // The stream callback runs only when it is set and accepts this response; otherwise the
        // raw body is passed on.
        if (this.callback != null && this.callback.acceptsResponse(this.response)) {
            try {
                in = this.callback.transformStream(in);
            } catch (IOException e) {
                callback.onLoadFailed(e);
                cleanup();
                return;
            }
        }
        // Cancellation is checked only after the body was obtained, so a request cancelled midway
        // may still have been transformed before it fails.
        if (!this.request.canceled) {
            // On success the response stays open because the stream reads from it; closing it is
            // left to a later cleanup call.
            callback.onDataReady(in);
        } else {
            callback.onLoadFailed(new HttpException("HTTP request aborted."));
            cleanup();
        }
    }

    @Override
    public final void cleanup() {
        if (this.response != null) {
            this.response.close();
            this.response = null;
        }
    }

    @Override
    public final void cancel() {
        // Returns at once; the request is cancelled later on the executor, and only if loadData
        // has created one by then.
        this.executor.execute(new CancelRequestTask(this));
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
