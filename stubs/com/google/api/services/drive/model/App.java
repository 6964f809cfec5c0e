// Stand-in for the generated client's App model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

/**
 * Unlike the library's App, fields here are public and have no getters or setters.
 */
public final class App extends GenericJson {
  @Key
  public String id;
  @Key
  public String name;
  @Key
  public String objectType;
  @Key
  public Boolean hidden;
  @Key
  public Boolean supportsCreate;
  @Key
  public Boolean supportsMobileBrowser;
  @Key
  public String productUrl;
  @Key
  public List<String> primaryMimeTypes;
  @Key
  public List<String> secondaryMimeTypes;
  @Key
  public List<String> primaryFileExtensions;
  @Key
  public List<String> secondaryFileExtensions;

  @Override
  public App clone() {
    return (App) super.clone();
  }

  @Override
  public App set(String fieldName, Object value) {
    return (App) super.set(fieldName, value);
  }
}
