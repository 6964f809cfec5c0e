// Stand-in for the generated client's StartPageToken model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class StartPageToken extends GenericJson {

  @Override
  public StartPageToken clone() {
    return (StartPageToken) super.clone();
  }

  @Override
  public StartPageToken set(String fieldName, Object value) {
    return (StartPageToken) super.set(fieldName, value);
  }
}
