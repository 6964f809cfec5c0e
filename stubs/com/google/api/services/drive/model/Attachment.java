// Stand-in for the generated client's Attachment model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;
import unnamed.Key;

public final class Attachment extends GenericJson {
  @Key
  public String messageId;
  @Key
  public String partId;
  @Key
  public String fileId;

  @Override
  public Attachment clone() {
    return (Attachment) super.clone();
  }

  @Override
  public Attachment set(String fieldName, Object value) {
    return (Attachment) super.set(fieldName, value);
  }
}
