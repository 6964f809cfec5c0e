package com.google.android.libraries.picker.auth.common;

/**
 * Enumeration of OAuth scopes which can be requested when requesting a user account.
 */
public enum OAuthScope {

  /** Request drive scopes. */
  DRIVE("https://www.googleapis.com/auth/drive"),

  /** Requests the full youtube scope. */
  YOUTUBE("https://www.googleapis.com/auth/youtube"),

  /** Requests youtube read permissions. */
  YOUTUBE_READONLY("https://www.googleapis.com/auth/youtube.readonly");

  /**
   * The full scope URL. toString returns it, so the constant can be passed wherever the scope
   * string is expected.
   */
  private String scope;

  OAuthScope(String scopeString) {
    this.scope = scopeString;
  }

  /**
   * Returns a string of a requested scope.
   */
  @Override
  public String toString() {
    return this.scope;
  }
}
