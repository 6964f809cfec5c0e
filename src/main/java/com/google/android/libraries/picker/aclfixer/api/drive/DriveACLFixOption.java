package com.google.android.libraries.picker.aclfixer.api.drive;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.DriveACLFixOptionCreator;

/**
 * A Drive ACL fix option, parcelled through a Bundle.
 */
public class DriveACLFixOption implements Parcelable {

  public DriveACLFixOptionType type;

  public final ArrayList<String> fixableEmailAddresses;

  private ArrayList<String> fileIdsToFix;

  public final ArrayList<DriveACLAccessRole> allowedRoles;

  private Boolean fixesEverything;

  public final String domainDisplayName;

  public final ArrayList<String> outOfDomainEmailAddresses;

  protected DriveACLFixOption(Builder builder) {
    this.type = builder.type;
    this.fixableEmailAddresses = builder.fixableEmailAddresses;
    this.fileIdsToFix = builder.fileIdsToFix;
    this.allowedRoles = builder.allowedRoles;
    this.fixesEverything = builder.fixesEverything;
    this.domainDisplayName = builder.domainDisplayName;
    this.outOfDomainEmailAddresses = builder.outOfDomainEmailAddresses;
  }

  /**
   * Creates a new builder.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Builder whose fields mirror those of the outer class.
   */
  public static final class Builder {
    public DriveACLFixOptionType type;

    public ArrayList<String> fixableEmailAddresses;

    public ArrayList<String> fileIdsToFix;

    public ArrayList<DriveACLAccessRole> allowedRoles;

    public Boolean fixesEverything;

    public String domainDisplayName;

    public ArrayList<String> outOfDomainEmailAddresses;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Null fields are skipped rather than written as nulls, so the reader gets null back from the
    // missing key.
    Bundle bundle = new Bundle();
    String typeName = (type != null) ? type.apiValue : null;
    if (typeName != null) {
      bundle.putString("FIX_OPTION_TYPE", typeName);
    }
    if (fixableEmailAddresses != null) {
      bundle.putStringArrayList("FIXABLE_EMAIL_ADDRESSES", fixableEmailAddresses);
    }
    if (fileIdsToFix != null) {
      bundle.putStringArrayList("FILE_IDS_TO_FIX", fileIdsToFix);
    }

    // toFixOption leaves allowedRoles null when the API sends no roles, so the key is skipped then.
    if (allowedRoles != null) {
      ArrayList<String> allowedRoleNames = new ArrayList<>();
      for (DriveACLAccessRole allowedRole : allowedRoles) {
        allowedRoleNames.add(allowedRole.apiValue);
      }
      bundle.putStringArrayList("ALLOWED_ACCESS_ROLES", allowedRoleNames);
    }

    // toFixOption leaves fixesEverything null when the API omits it, so the key is skipped then.
    if (fixesEverything != null) {
      bundle.putBoolean("FIXES_EVERYTHING", fixesEverything);
    }

    if (domainDisplayName != null) {
      bundle.putString("DOMAIN_DISPLAY_NAME", domainDisplayName);
    }

    if (outOfDomainEmailAddresses != null) {
      bundle.putStringArrayList("OUT_OF_DOMAIN_EMAIL_ADDRESSES", outOfDomainEmailAddresses);
    }

    // Everything travels inside one Bundle, so the Parcel constructor must read it back with
    // readBundle.
    bundle.writeToParcel(out, flags);
  }

  public static final Creator<DriveACLFixOption> CREATOR = new DriveACLFixOptionCreator();
  public DriveACLFixOption(Parcel in) {
    Bundle bundle = in.readBundle();

    String typeName = bundle.getString("FIX_OPTION_TYPE");
    // An absent or unknown type name maps to a null type rather than failing.
    type = DriveACLFixOptionType.valueMap.get(typeName);
    fixableEmailAddresses = bundle.getStringArrayList("FIXABLE_EMAIL_ADDRESSES");
    fileIdsToFix = bundle.getStringArrayList("FILE_IDS_TO_FIX");

    ArrayList<String> allowedRoleNames = bundle.getStringArrayList("ALLOWED_ACCESS_ROLES");
    if (allowedRoleNames != null) {
      allowedRoles = new ArrayList<>();
      for (String allowedRoleName : allowedRoleNames) {
        // An unrecognized role name adds a null entry instead of being skipped, so the list keeps
        // its original length.
        allowedRoles.add(DriveACLAccessRole.valueMap.get(allowedRoleName));
      }
    } else {
      // Null here means the key was absent, which writeToParcel does when allowedRoles is null.
      allowedRoles = null;
    }

    // The key is written only when fixesEverything is non-null. A missing key reads as false.
    fixesEverything = bundle.getBoolean("FIXES_EVERYTHING");
    domainDisplayName = bundle.getString("DOMAIN_DISPLAY_NAME");
    outOfDomainEmailAddresses = bundle.getStringArrayList("OUT_OF_DOMAIN_EMAIL_ADDRESSES");
  }
}
