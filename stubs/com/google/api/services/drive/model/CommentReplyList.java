// Stand-in for the generated client's CommentReplyList model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class CommentReplyList extends GenericJson {

  @Override
  public CommentReplyList clone() {
    return (CommentReplyList) super.clone();
  }

  @Override
  public CommentReplyList set(String fieldName, Object value) {
    return (CommentReplyList) super.set(fieldName, value);
  }
}
