package unnamed;

import android.net.Uri;

/**
 * Matches the AUTH_LOGIN_URL in the WebLogin flow.
 */
final class AuthLoginUrlMatcher implements Predicate {
  private String pattern;
  private Uri targetUri;

  AuthLoginUrlMatcher(String pattern2, Uri targetUri2) {
    this.pattern = pattern2;
    this.targetUri = targetUri2;
  }

  @Override
  public final boolean apply(Object inputUri) {
    boolean flag = false;
    Uri incomingUri = (Uri) inputUri;

    if (incomingUri != null) {
      // Matches if the alternate continue url regex matches the incoming uri, or if the
      // incoming uri points to the same target as the continue url.
      flag = ((pattern == null) || !(incomingUri.toString().matches(pattern))) &&
          !UrlLoadingWebViewClient.isSameTarget(this.targetUri, incomingUri);
      flag = (!flag) ? true : false;
    }
    return flag;
  }
}
