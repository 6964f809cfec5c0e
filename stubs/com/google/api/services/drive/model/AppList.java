// Stand-in for the generated client's AppList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class AppList extends GenericJson {
  @Key
  public List<App> items;

  @Override
  public AppList clone() {
    return (AppList) super.clone();
  }

  @Override
  public AppList set(String fieldName, Object value) {
    return (AppList) super.set(fieldName, value);
  }
}
