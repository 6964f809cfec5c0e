// Stand-in for Firebase's options (FirebaseOptions): the application id and API key an app is set up with.
package com.google.firebase;

public final class FirebaseOptions {
  public final String applicationId;
  public final String apiKey;

  public FirebaseOptions(String applicationId, String apiKey) {
    if (applicationId == null || applicationId.isEmpty()) {
      throw new IllegalArgumentException("ApplicationId must be set.");
    }
    this.applicationId = applicationId;
    this.apiKey = apiKey;
  }

  /** Builder: the API key and the application id. */
  public static final class Builder {
    public String apiKey;
    public String applicationId;

    public Builder() {}
  }
}
