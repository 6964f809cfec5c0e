// Stand-in for the generated client's DismissResponse model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import unnamed.GenericJson;

public final class DismissResponse extends GenericJson {

  @Override
  public DismissResponse clone() {
    return (DismissResponse) super.clone();
  }

  @Override
  public DismissResponse set(String fieldName, Object value) {
    return (DismissResponse) super.set(fieldName, value);
  }
}
