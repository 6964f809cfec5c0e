package unnamed;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

/**
 * Issues HTTP requests. A factory may hold connections and calls in flight; {@link #reset()} aborts
 * them, after which requests fail.
 */
public interface CallFactory {

  YahResponse issue(YahRequest request) throws IOException;

  void reset();

  /** Makes call factories, each decorating what the builder it wraps makes. */
  interface Builder {
    CallFactory build();
  }
}
