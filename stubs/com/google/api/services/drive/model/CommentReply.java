// Stand-in for the generated client's CommentReply model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class CommentReply extends GenericJson {

  @Override
  public CommentReply clone() {
    return (CommentReply) super.clone();
  }

  @Override
  public CommentReply set(String fieldName, Object value) {
    return (CommentReply) super.set(fieldName, value);
  }
}
