/*
 * HTTP transport whose request building always throws UnsupportedOperationException, so a client
 * built on it can only build URLs.
 */
package unnamed;

final class UnsupportedRequestInitializer extends HttpTransport {
    @Override
    protected final HttpRequestCall buildRequest(String requestMethod, String requestUrl) {
        throw new UnsupportedOperationException();
    }
}
