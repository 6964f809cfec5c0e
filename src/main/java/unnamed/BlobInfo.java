/*
 * Holds a blob's key and size, rejecting a negative size with IllegalArgumentException and a null
 * key with NullPointerException.
 */
package unnamed;

public final class BlobInfo {
	  public final String key;
	  public final long   size;
	  
	  public BlobInfo(String key, long size) {
	    if (!(size >= 0)) {
	      throw new IllegalArgumentException(String.valueOf("Illegal size"));
	    }
	    if (key == null) {
	      throw new NullPointerException();
	    }
	    this.key = key;
	    this.size = size;
	  }
	}
