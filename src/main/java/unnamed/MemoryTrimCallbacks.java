/*
 * Receives Android memory callbacks and forwards each level to the TrimListeners in the owner
 * MemoryTrimmer's callbackRefs queue. Listeners are held by WeakReference. While iterating,
 * entries that are null or whose listener has been collected are removed from the queue, and live
 * listeners get onTrim.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;

final class MemoryTrimCallbacks implements ComponentCallbacks2 {
	  private MemoryTrimmer owner;
	  
	  MemoryTrimCallbacks(MemoryTrimmer trimmer)
	  {
	    owner = trimmer;
	  }
	  
	  public final void onConfigurationChanged(Configuration newConfig) {}
	  
	  /**
	   * Low-memory events reach listeners as level 80, with the same pruning as onTrimMemory.
	   */
	  public final void onLowMemory()
	  {
	    MemoryTrimmer trimmer = owner;
	    (new Object[1])[0] = Integer.valueOf(80);
	    Iterator iterator = trimmer.callbackRefs.iterator();
	    while (iterator.hasNext())
	    {
	      WeakReference ref = (WeakReference)iterator.next();
	      TrimListener listener = ref != null ? (TrimListener)ref.get() : null;
	      // The entry is removed through the iterator, which the queue supports during iteration.
	      if (listener == null) {
	        iterator.remove();
	      }
	      if (listener != null) {
	        listener.onTrim(80);
	      }
	    }
	  }
	  
	  public final void onTrimMemory(int level)
	  {
	    MemoryTrimmer trimmer = owner;
	    (new Object[1])[0] = Integer.valueOf(level);
	    Iterator iterator = trimmer.callbackRefs.iterator();
	    while (iterator.hasNext())
	    {
	      WeakReference ref = (WeakReference)iterator.next();
	      TrimListener listener = ref != null ? (TrimListener)ref.get() : null;
	      if (listener == null) {
	        iterator.remove();
	      }
	      if (listener != null) {
	        listener.onTrim(level);
	      }
	    }
	  }
	}
