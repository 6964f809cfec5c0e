// Stand-in for the generated client's PredictionList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class PredictionList extends GenericJson {

  @Override
  public PredictionList clone() {
    return (PredictionList) super.clone();
  }

  @Override
  public PredictionList set(String fieldName, Object value) {
    return (PredictionList) super.set(fieldName, value);
  }
}
