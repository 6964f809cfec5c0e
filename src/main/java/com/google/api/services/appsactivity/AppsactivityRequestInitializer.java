/*
 * Initializes each Appsactivity request in two steps: first the shared JSON request setup from the
 * base class, then a hook that does nothing by default and that subclasses can override.
 * Builder.setAppsactivityRequestInitializer registers an instance of it.
 */
package com.google.api.services.appsactivity;

import unnamed.AbstractGoogleJsonClientRequest;
import unnamed.CommonGoogleJsonClientRequestInitializer;

/**
 * AppsactivityRequestInitializer
 */
public class AppsactivityRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  public AppsactivityRequestInitializer() {
    super();
  }

  public AppsactivityRequestInitializer(String key) {
    super(key);
  }

  public AppsactivityRequestInitializer(String key, String userAgent) {
    super(key, userAgent);
  }

  /**
   * Final, so subclasses use the hook instead; the cast throws ClassCastException for a JSON
   * request that is not an AppsactivityRequest.
   */
  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request) {
    super.initializeJsonRequest(request);
    initializeAppsactivityRequest((AppsactivityRequest<?>) request);
  }

  /**
   * Initializes Appsactivity request.
   *
   * <p>
   * Default implementation does nothing. Called from
   * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
   * </p>
   */
  protected void initializeAppsactivityRequest(AppsactivityRequest<?> request) {
  }
}
