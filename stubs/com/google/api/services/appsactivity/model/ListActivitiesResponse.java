// Stand-in for the generated client's ListActivitiesResponse model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import unnamed.GenericJson;

public final class ListActivitiesResponse extends GenericJson {

  @Override
  public ListActivitiesResponse clone() {
    return (ListActivitiesResponse) super.clone();
  }

  @Override
  public ListActivitiesResponse set(String fieldName, Object value) {
    return (ListActivitiesResponse) super.set(fieldName, value);
  }
}
