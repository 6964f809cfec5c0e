// Stand-in for the generated client's Activity model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class Activity extends GenericJson {
  @Key
  public Event combinedEvent;
  @Key
  public List<Event> singleEvents;

  public Event getCombinedEvent() {
    return combinedEvent;
  }

  public List<Event> getSingleEvents() {
    return singleEvents;
  }

  @Override
  public Activity clone() {
    return (Activity) super.clone();
  }

  @Override
  public Activity set(String fieldName, Object value) {
    return (Activity) super.set(fieldName, value);
  }
}
