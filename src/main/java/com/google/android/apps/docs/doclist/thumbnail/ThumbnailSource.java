/*
 * Labels where a thumbnail was obtained from, with UNKNOWN when that is not known.
 */
package com.google.android.apps.docs.doclist.thumbnail;

public enum ThumbnailSource
{
  UNKNOWN,  MEMORY_CACHE,  DISK_CACHE,  REMOTE;
  
  private ThumbnailSource() {}
}
