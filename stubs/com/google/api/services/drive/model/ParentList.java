// Stand-in for the generated client's ParentList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class ParentList extends GenericJson {

  @Override
  public ParentList clone() {
    return (ParentList) super.clone();
  }

  @Override
  public ParentList set(String fieldName, Object value) {
    return (ParentList) super.set(fieldName, value);
  }
}
