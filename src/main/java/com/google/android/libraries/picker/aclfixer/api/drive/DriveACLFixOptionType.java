package com.google.android.libraries.picker.aclfixer.api.drive;

import unnamed.ImmutableMap;

/**
 * Drive-specific ACL fix option types.
 */
public enum DriveACLFixOptionType {
  ADD_COLLABORATORS("ADD_COLLABORATORS"),
  /**
   * The API value differs from the constant name, so lookups must go through apiValue, never
   * name() or valueOf().
   */
  DOMAIN_LINK_VISIBILITY("INCREASE_DOMAIN_VISIBILITY"),
  PUBLIC_LINK_VISIBILITY("INCREASE_PUBLIC_VISIBILITY");

  /** The value this DriveACLFixOptionType represents within the API. */
  public final String apiValue;

  /** A map keyed by apiValue of all of the DriveACLFixOptionType values. */
  public static final ImmutableMap<String, DriveACLFixOptionType> valueMap;
  static {
    ImmutableMap.Builder<String, DriveACLFixOptionType> builder = new ImmutableMap.Builder<>();
    // Keyed by apiValue, so valueMap.get(null) or an unknown string yields null.
    for (DriveACLFixOptionType value : values()) {
      builder.put(value.apiValue, value);
    }
    valueMap = builder.build();
  }

  DriveACLFixOptionType(String apiValue) {
    this.apiValue = apiValue;
  }
}
