package com.google.android.libraries.picker.aclfixer.api.drive;

import unnamed.ImmutableMap;

/**
 * Drive-specific access roles.
 */
public enum DriveACLAccessRole {
  COMMENTER("COMMENTER"),
  READER("READER"),
  WRITER("WRITER");

  /** The value this DriveACLAccessRole represents within the API. */
  public final String apiValue;

  /** A map keyed by apiValue of all of the DriveACLAccessRole values. */
  public static final ImmutableMap<String, DriveACLAccessRole> valueMap;
  static {
    ImmutableMap.Builder<String, DriveACLAccessRole> builder = new ImmutableMap.Builder<>();
    // Each value is keyed by its apiValue, so two constants sharing one apiValue would collide in
    // the map builder.
    for (DriveACLAccessRole value : values()) {
      builder.put(value.apiValue, value);
    }
    valueMap = builder.build();
  }

  DriveACLAccessRole(String apiValue) {
    this.apiValue = apiValue;
  }
}
