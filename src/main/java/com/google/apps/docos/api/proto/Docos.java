/*
 * Declares the Platform enum, whose five constants carry fixed int codes 0 through 4 in
 * declaration order.
 */
package com.google.apps.docos.api.proto;

import unnamed.PlatformValueMap;

public final class Docos {

  public enum Platform {
    UNKNOWN_PLATFORM(0),
    WEB(1),
    ANDROID(2),
    IOS(3),
    STUBBY(4);

    public final int code;
    private static Platform[] platforms = new Platform[] {
        UNKNOWN_PLATFORM, WEB, ANDROID, IOS, STUBBY};

    static {
      // Constructs a PlatformValueMap once, when Platform is first initialized; the instance is
      // not stored.
      new PlatformValueMap();
    }

    Platform(int code) {
      this.code = code;
    }
  }

}
