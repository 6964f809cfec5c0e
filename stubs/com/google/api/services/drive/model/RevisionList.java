// Stand-in for the generated client's RevisionList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class RevisionList extends GenericJson {

  @Override
  public RevisionList clone() {
    return (RevisionList) super.clone();
  }

  @Override
  public RevisionList set(String fieldName, Object value) {
    return (RevisionList) super.set(fieldName, value);
  }
}
