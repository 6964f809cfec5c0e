/*
 * Two-valued flag marking silent feedback as enabled or disabled.
 */
package com.google.android.apps.docs.gcorefeaturescommon;

public enum SilentFeedback {
  ENABLED,

  DISABLED;
}
