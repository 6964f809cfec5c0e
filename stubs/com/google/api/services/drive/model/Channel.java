// Stand-in for the generated client's Channel model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class Channel extends GenericJson {

  @Override
  public Channel clone() {
    return (Channel) super.clone();
  }

  @Override
  public Channel set(String fieldName, Object value) {
    return (Channel) super.set(fieldName, value);
  }
}
