// Stand-in for the generated client's ArchiveExtractionJob model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import unnamed.GenericJson;

public final class ArchiveExtractionJob extends GenericJson {

  @Override
  public ArchiveExtractionJob clone() {
    return (ArchiveExtractionJob) super.clone();
  }

  @Override
  public ArchiveExtractionJob set(String fieldName, Object value) {
    return (ArchiveExtractionJob) super.set(fieldName, value);
  }
}
