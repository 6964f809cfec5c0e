// Stand-in for the generated client's ListActivitiesResponse model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class ListActivitiesResponse extends GenericJson {
  @Key
  public java.util.List<Activity> activities;
  @Key
  public String nextPageToken;

  public java.util.List<Activity> getActivities() {
    return activities;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  @Override
  public ListActivitiesResponse clone() {
    return (ListActivitiesResponse) super.clone();
  }

  @Override
  public ListActivitiesResponse set(String fieldName, Object value) {
    return (ListActivitiesResponse) super.set(fieldName, value);
  }
}
