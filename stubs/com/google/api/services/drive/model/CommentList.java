// Stand-in for the generated client's CommentList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class CommentList extends GenericJson {

  @Override
  public CommentList clone() {
    return (CommentList) super.clone();
  }

  @Override
  public CommentList set(String fieldName, Object value) {
    return (CommentList) super.set(fieldName, value);
  }
}
