/*
 * Adds a Drive-typed hook to request initialization: the final initializeJsonRequest runs the
 * superclass step first, then passes the request, cast to DriveRequest, to customizeRequest, which
 * does nothing unless a subclass overrides it.
 */
package com.google.api.services.drive;

import unnamed.AbstractGoogleJsonClientRequest;
import unnamed.CommonGoogleJsonClientRequestInitializer;

public class DriveRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  public void customizeRequest(DriveRequest<?> request) {}

  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) {
    super.initializeJsonRequest(request);
    // The cast throws ClassCastException for any request that is not a DriveRequest.
    customizeRequest((DriveRequest<?>) request);
  }

}
