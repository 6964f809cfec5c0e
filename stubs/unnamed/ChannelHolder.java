// Stand-in for the auth library's OAuth2 credentials as gRPC call credentials: holds an access token and gives the request headers that carry it.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Credentials made of one OAuth2 access token. */
public final class ChannelHolder {
  private final AuthToken token;

  public ChannelHolder(AuthToken token) {
    if (token == null) {
      throw new NullPointerException();
    }
    this.token = token;
  }

  public AuthToken getAccessToken() {
    return token;
  }

  /** The headers a request needs: {@code Authorization: Bearer <token>}. */
  public Map<String, List<String>> getRequestMetadata() {
    return Collections.singletonMap("Authorization",
        Collections.singletonList("Bearer " + token.token));
  }
}
