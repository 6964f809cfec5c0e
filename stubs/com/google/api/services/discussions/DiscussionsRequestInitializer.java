// Stand-in for the generated client's DiscussionsRequestInitializer: per-request setup of the comment service's requests.
package com.google.api.services.discussions;

import unnamed.AbstractGoogleJsonClientRequest;
import unnamed.CommonGoogleJsonClientRequestInitializer;

public class DiscussionsRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  public DiscussionsRequestInitializer() {
  }

  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) {
    super.initializeJsonRequest(request);
    initializeDiscussionsRequest((DiscussionsRequest<?>) request);
  }

  /** Nothing by default. */
  protected void initializeDiscussionsRequest(DiscussionsRequest<?> request) {
  }
}
