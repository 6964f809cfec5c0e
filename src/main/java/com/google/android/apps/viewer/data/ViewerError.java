package com.google.android.apps.viewer.data;

/**
 * The set of errors that can occur during the loading stages.
 */
public enum ViewerError {
  /**
   * The type of file is not known.
   */
  UNKNOWN_TYPE,

  /**
   * The viewer is in an error state because a connection to the internet is not available.
   */
  NO_INTERNET_CONNECTION,

  /**
   * The video exists but has not been processed for playback yet.
   */
  VIDEO_NOT_PROCESSED,

  NO_PREVIEW_AVAILABLE,

  CORRUPT_DATA,

  FILE_NOT_FOUND,

  /**
   * The content could not be fetched.
   */
  FETCH_ERROR,

  /**
   * The download of this content is restricted.
   */
  DOWNLOAD_RESTRICTED,

  CLIENT_ERROR,

  /**
   * The mimetype of the requested item isn't supported by Viewer.
   */
  UNSUPPORTED_MIME_TYPE;
}
