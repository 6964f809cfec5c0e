package com.google.android.libraries.docs.device;

import android.view.View;

/**
 * An abstraction over the options available for full-screen/lights-out/whatever you want
 * to call it mode. This controls the feature grabbing the entire of the screen.
 */
public enum LightOutMode {

  /**
   * Lights out! Use this to enter "lights out" (or full-screen) mode.
   */
  LIGHTS_OUT(true),

  /**
   * Set this mode to get back to "lights on" (not full screen).
   */
  LIGHTS_ON(false);

  private boolean lightsOut;

  private LightOutMode(boolean lightsOut) {
    this.lightsOut = lightsOut;
  }

  /**
   * Control the manipulation of the light out mode.
   *
   * @param lightHost Your light control host.
   * @param mode The mode.
   */
  @SuppressWarnings("deprecation")
  public static void applyTo(LightOutHost lightHost, LightOutMode mode) {
    // The host receives the inverse of lightsOut: LIGHTS_OUT passes false and LIGHTS_ON passes
    // true.
    lightHost.setLowProfile(!mode.lightsOut);

    // LAYOUT_STABLE and LAYOUT_FULLSCREEN are set in both modes, so content stays laid out behind
    // the status bar and does not shift when the bar hides or shows.
    int uiFlags = (mode.lightsOut ? View.SYSTEM_UI_FLAG_LOW_PROFILE : 0)
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    if (mode.lightsOut) {
      uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    View target = lightHost.getTargetView();
    // With no target view, no flags are applied, but the host has already been told the
    // low-profile state.
    if (target != null) {
      target.setSystemUiVisibility(uiFlags);
    }
  }

  /**
   * The host for the results of the LightOutMode operation. You should create an object
   * implementing this interface.
   */
  public interface LightOutHost {
    /**
     * Set low profile status.
     *
     * @param lowProfile Whether low profile should be enabled.
     */
    public void setLowProfile(boolean lowProfile);

    /**
     * Return the target view which needs the options for.
     */
    public View getTargetView();
  }
}
