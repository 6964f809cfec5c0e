/*
 * Defines model versions DEFAULT and ASSIGNMENT, carrying the int codes 0 and 1 respectively.
 */
package com.google.apps.docos.server.actions.apiary.version;

public enum ApiaryModelVersion {
  DEFAULT(0),
  ASSIGNMENT(1);

  public final int code;
  private static ApiaryModelVersion[] versions =
      new ApiaryModelVersion[] { DEFAULT, ASSIGNMENT };

  ApiaryModelVersion(int code) {
    this.code = code;
  }
}
