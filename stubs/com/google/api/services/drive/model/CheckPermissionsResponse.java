// Stand-in for the generated client's CheckPermissionsResponse model: the JSON fields the app reads and writes.
package com.google.api.services.drive.model;

import java.util.List;

import unnamed.GenericJson;
import unnamed.Key;

public final class CheckPermissionsResponse extends GenericJson {
  @Key
  public List<FixOptions> fixOptions;

  @Override
  public CheckPermissionsResponse clone() {
    return (CheckPermissionsResponse) super.clone();
  }

  @Override
  public CheckPermissionsResponse set(String fieldName, Object value) {
    return (CheckPermissionsResponse) super.set(fieldName, value);
  }

  public static final class FixOptions extends GenericJson {
    @Key
    public String optionType;
    @Key
    public List<String> fixableRecipientEmailAddresses;
    @Key
    public List<String> fixableFileIds;
    @Key
    public Boolean fixesEverything;
    @Key
    public List<String> allowedRoles;
    @Key
    public IncreaseDomainVisibilityInfo increaseDomainVisibilityInfo;
    @Key
    public AddCollaboratorsInfo addCollaboratorsInfo;

    @Override
    public FixOptions clone() {
      return (FixOptions) super.clone();
    }

    @Override
    public FixOptions set(String fieldName, Object value) {
      return (FixOptions) super.set(fieldName, value);
    }

    public static final class IncreaseDomainVisibilityInfo extends GenericJson {
      @Key
      public String domainDisplayName;

      @Override
      public IncreaseDomainVisibilityInfo clone() {
        return (IncreaseDomainVisibilityInfo) super.clone();
      }

      @Override
      public IncreaseDomainVisibilityInfo set(String fieldName, Object value) {
        return (IncreaseDomainVisibilityInfo) super.set(fieldName, value);
      }
    }

    public static final class AddCollaboratorsInfo extends GenericJson {
      @Key
      public List<String> outOfDomainWarningEmailAddresses;

      @Override
      public AddCollaboratorsInfo clone() {
        return (AddCollaboratorsInfo) super.clone();
      }

      @Override
      public AddCollaboratorsInfo set(String fieldName, Object value) {
        return (AddCollaboratorsInfo) super.set(fieldName, value);
      }
    }
  }
}
