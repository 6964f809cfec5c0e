// Stand-in for the generated client's ListInsightsResponse model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import unnamed.GenericJson;

public final class ListInsightsResponse extends GenericJson {

  @Override
  public ListInsightsResponse clone() {
    return (ListInsightsResponse) super.clone();
  }

  @Override
  public ListInsightsResponse set(String fieldName, Object value) {
    return (ListInsightsResponse) super.set(fieldName, value);
  }
}
