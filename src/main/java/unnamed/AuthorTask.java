/*
 * Runs an authors Get request through the Apiary client that ApiarySyncer's task builds, and
 * converts the returned Author into a DiscussionAuthor that run() hands to the listener.
 */
package unnamed;

import com.google.api.services.discussions.Discussions;
import com.google.api.services.discussions.model.Author;

import java.io.IOException;

final class AuthorTask extends ApiarySyncer.ApiaryTask {
    AuthorTask(ApiarySyncer syncer, ApiarySyncer.ResultListener listener) {
        // Passes no start token, so SyncRequestInitializer leaves startFrom out of the request.
        syncer.super(null, listener);
    }

    @Override
    public final Object fetch(Discussions discussions) throws IOException {
        Discussions.Authors authors = discussions.new Authors();
        DriveRequest2 request = authors.new Get();
        // Applies the client's request initializer, which sets the OAuth token and
        // includeSuggestions, before the request executes.
        discussions.initialize(request);
        Author result = (Author) request.execute();
        DiscussionAuthor.Builder builder = new DiscussionAuthor.Builder(result);
        return new DiscussionAuthor(builder.displayName, builder.profileUrl, builder.userId, builder.anonymous, builder.email);
    }

    @Override
    public final void onError() {
    }
}
