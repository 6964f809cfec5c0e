// Stand-in for the generated client's SettingList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class SettingList extends GenericJson {
  @Key
  public List<Setting> items;

  @Override
  public SettingList clone() {
    return (SettingList) super.clone();
  }

  @Override
  public SettingList set(String fieldName, Object value) {
    return (SettingList) super.set(fieldName, value);
  }
}
