// Stand-in for the generated client's ChildList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class ChildList extends GenericJson {

  @Override
  public ChildList clone() {
    return (ChildList) super.clone();
  }

  @Override
  public ChildList set(String fieldName, Object value) {
    return (ChildList) super.set(fieldName, value);
  }
}
