package unnamed;

import com.google.api.services.discussions.DiscussionsRequest;
import com.google.api.services.discussions.DiscussionsRequestInitializer;

/**
 * Adds the OAuth token, optional start point and suggestion flag to every Discussions request.
 */
final class SyncRequestInitializer extends DiscussionsRequestInitializer {
    private String token;
    private PageToken startToken;
    private boolean includeSuggestions;

    /**
     * @param token             Client security token for authentication
     * @param startToken        Token identifier allowing the server to sync from a previous
     *                          state. Null leaves it out of the request.
     * @param includeSuggestions boolean controlling whether suggestions should be included in
     *                          sync or not.
     */
    SyncRequestInitializer(String token, PageToken startToken, boolean includeSuggestions) {
        this.token = token;
        this.startToken = startToken;
        this.includeSuggestions = includeSuggestions;
    }

    /**
     * Runs for each request the client builds; "includeSuggestions" is always sent, "startFrom"
     * only when a start token exists.
     */
    @Override
    public final void initializeDiscussionsRequest(DiscussionsRequest<?> request) {
        request.setOauthToken(this.token);
        if (startToken != null) {
            request.set("startFrom", startToken.value);
        }
        request.set("includeSuggestions", this.includeSuggestions);
    }
}
