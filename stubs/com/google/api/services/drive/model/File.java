// Stand-in for the generated client's File model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;
import java.util.Map;

import unnamed.GenericJson;
import unnamed.Key;
import unnamed.PageToken;

/**
 * Unlike the library's File, fields are public with few accessors, and modifiedDate and
 * lastViewedByMeDate are typed PageToken rather than DateTime.
 */
public final class File extends GenericJson {
  @Key
  public String id;
  @Key
  public String title;
  @Key
  public PageToken modifiedDate;
  @Key
  public PageToken lastViewedByMeDate;
  @Key
  public List<ParentReference> parents;
  @Key
  public String folderColorRgb;
  @Key
  public Labels labels;
  @Key
  public String primaryDomainName;
  @Key
  public String organizationDisplayName;
  @Key
  public Boolean subscribed;
  @Key
  public String thumbnailLink;
  @Key
  public Map<String, String> openWithLinks;
  @Key
  public Map<String, String> exportLinks;

  public Map<String, String> getOpenWithLinks() {
    return openWithLinks;
  }

  public File setLabels(Labels labels) {
    this.labels = labels;
    return this;
  }

  public File setSubscribed(Boolean subscribed) {
    this.subscribed = subscribed;
    return this;
  }

  @Override
  public File clone() {
    return (File) super.clone();
  }

  @Override
  public File set(String fieldName, Object value) {
    return (File) super.set(fieldName, value);
  }

  public static final class Labels extends GenericJson {
    @Key
    public Boolean trashed;

    public Labels setTrashed(Boolean trashed) {
      this.trashed = trashed;
      return this;
    }

    @Key
    public Boolean starred;

    public Labels setStarred(Boolean starred) {
      this.starred = starred;
      return this;
    }

    @Override
    public Labels clone() {
      return (Labels) super.clone();
    }

    @Override
    public Labels set(String fieldName, Object value) {
      return (Labels) super.set(fieldName, value);
    }
  }
}
