// Stand-in for Glide's DataSource: where a loaded resource came from.
package com.bumptech.glide.load;

/**
 * Where the data of a load came from. Callers switch on the ordinal, so the order is fixed:
 * local, remote, the two disk caches, then the memory cache.
 */
public enum DataSource {
  LOCAL,
  REMOTE,
  DATA_DISK_CACHE,
  RESOURCE_DISK_CACHE,
  MEMORY_CACHE
}
