// Stand-in for the generated client's About model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

/**
 * Unlike the library's About, only these fields exist and they are public, with a getter only for
 * maxUploadSizes; the library's generated model keeps its fields private behind a getter and
 * setter each.
 */
public final class About extends GenericJson {
  @Key
  public String quotaType;
  @Key
  public Long remainingChangeIds;
  @Key
  public Long largestChangeId;
  @Key
  public Long quotaBytesTotal;
  @Key
  public Long quotaBytesUsed;
  @Key
  public Long quotaBytesUsedAggregate;
  @Key
  public List<ImportFormats> importFormats;
  @Key
  public List<ExportFormats> exportFormats;
  @Key
  public List<AdditionalRoleInfo> additionalRoleInfo;
  @Key
  public List<MaxUploadSizes> maxUploadSizes;

  public List<MaxUploadSizes> getMaxUploadSizes() {
    return maxUploadSizes;
  }

  @Override
  public About clone() {
    return (About) super.clone();
  }

  @Override
  public About set(String fieldName, Object value) {
    return (About) super.set(fieldName, value);
  }

  public static final class AdditionalRoleInfo extends GenericJson {
    @Key
    public String type;
    @Key
    public List<RoleSets> roleSets;

    @Override
    public AdditionalRoleInfo clone() {
      return (AdditionalRoleInfo) super.clone();
    }

    @Override
    public AdditionalRoleInfo set(String fieldName, Object value) {
      return (AdditionalRoleInfo) super.set(fieldName, value);
    }

    public static final class RoleSets extends GenericJson {
      @Key
      public String primaryRole;
      @Key
      public List<String> additionalRoles;

      @Override
      public RoleSets clone() {
        return (RoleSets) super.clone();
      }

      @Override
      public RoleSets set(String fieldName, Object value) {
        return (RoleSets) super.set(fieldName, value);
      }
    }
  }

  public static final class ExportFormats extends GenericJson {
    @Key
    public String source;
    @Key
    public List<String> targets;

    @Override
    public ExportFormats clone() {
      return (ExportFormats) super.clone();
    }

    @Override
    public ExportFormats set(String fieldName, Object value) {
      return (ExportFormats) super.set(fieldName, value);
    }
  }

  public static final class ImportFormats extends GenericJson {
    @Key
    public String source;
    @Key
    public List<String> targets;

    @Override
    public ImportFormats clone() {
      return (ImportFormats) super.clone();
    }

    @Override
    public ImportFormats set(String fieldName, Object value) {
      return (ImportFormats) super.set(fieldName, value);
    }
  }

  /**
   * Only getters are given here; the library's MaxUploadSizes also has setSize and setType.
   */
  public static final class MaxUploadSizes extends GenericJson {
    @Key
    public String type;
    @Key
    public Long size;

    public Long getSize() {
      return size;
    }

    public String getType() {
      return type;
    }

    @Override
    public MaxUploadSizes clone() {
      return (MaxUploadSizes) super.clone();
    }

    @Override
    public MaxUploadSizes set(String fieldName, Object value) {
      return (MaxUploadSizes) super.set(fieldName, value);
    }
  }
}
