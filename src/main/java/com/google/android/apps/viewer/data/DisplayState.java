package com.google.android.apps.viewer.data;

public enum DisplayState {

  /**
   * The view pager has not tried loading anything yet, or has destroyed all views it was using.
   */
  NOT_STARTED(1),

  /**
   * The view has been added to the view pager, but is not yet loaded.
   */
  CREATED(2),

  /**
   * The view has loaded the content in some form.
   */
  LOADED(3),

  /**
   * The view has been destroyed.
   */
  DESTROYED(4),

  /**
   * An error occurred when trying to download or display the content.
   */
  ERROR(5),

  /**
   * The view is waiting for user input to unlock (probably).
   */
  AWAITING_PASSWORD(6),

  /**
   * The view was closed before it finished loading.
   */
  CANCELLED(7);

  public final int code;

  private DisplayState(int code) {
    this.code = code;
  }
}
