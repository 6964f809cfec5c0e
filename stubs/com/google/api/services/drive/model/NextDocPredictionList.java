// Stand-in for the generated client's NextDocPredictionList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class NextDocPredictionList extends GenericJson {

  @Override
  public NextDocPredictionList clone() {
    return (NextDocPredictionList) super.clone();
  }

  @Override
  public NextDocPredictionList set(String fieldName, Object value) {
    return (NextDocPredictionList) super.set(fieldName, value);
  }
}
