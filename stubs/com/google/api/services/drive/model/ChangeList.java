// Stand-in for the generated client's ChangeList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class ChangeList extends GenericJson {
  @Key
  public List<Change> items;
  @Key
  public Long largestChangeId;
  @Key
  public String nextPageToken;
  @Key
  public Long remainingChanges;

  @Override
  public ChangeList clone() {
    return (ChangeList) super.clone();
  }

  @Override
  public ChangeList set(String fieldName, Object value) {
    return (ChangeList) super.set(fieldName, value);
  }
}
