package unnamed;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;
import com.google.android.apps.viewer.client.TokenSourceProxy;

/**
 * Loader keyed by AccountId that builds a token source bound to that account.
 */
public final class TokenSourceFunction extends CacheLoader2 {
    private DriveFileInfoSource source;

    public TokenSourceFunction(DriveFileInfoSource source) {
        this.source = source;
    }

    @Override
    public final Object load(Object input) {
        // Each account gets its own token source stub wrapped in a proxy; the input must be an
        // AccountId.
        return new TokenSourceProxy(new TokenSourceRemote.TokenSourceRemoteStub(this.source, (AccountId) input));
    }
}
