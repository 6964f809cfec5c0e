/*
 * Keeps a set in two parallel arrays ordered by hash code: hashes holds each element's hashCode (0
 * for null), and elements holds the element at the same index. Lookups binary-search hashes with
 * ArrayUtils.binarySearchInts, then scan the neighbours with the same hash for a match. A miss
 * returns the bitwise complement of the insertion slot, which add uses directly. allocArrays and
 * recycleArrays grow and shrink the storage, and arrays of length 4 or 8 are parked in two small
 * static pools under the class lock for reuse. Iteration goes through a KeySetView that is built
 * on the first call.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<E> implements Collection<E>, Set<E> {
	  /**
	   * Head of a linked pool of freed 4-slot element arrays. Slot 0 of each pooled array links to
	   * the next one, and slot 1 holds its paired hashes array.
	   */
	  private static Object[]    cache4;
	  /**
	   * Number of arrays in the 4-slot pool. recycleArrays stops adding at 10.
	   */
	  private static int         cache4Size;
	  /**
	   * Head of the pool of freed 8-slot arrays, linked the same way as cache4.
	   */
	  private static Object[]    cache8;
	  private static int         cache8Size;
	  private static int[]       EMPTY_INTS         = new int[0];
	  private static Object[]    EMPTY_OBJECTS      = new Object[0];
	  /**
	   * Only the first count slots hold members, each matching the hash at the same index in
	   * hashes.
	   */
	  public Object[]            elements;
	  public int                 count;
	  /**
	   * Kept in search order because every insert goes at the slot the binary search reports.
	   * Equal hashes therefore sit in one contiguous run.
	   */
	  private int[]              hashes             = EMPTY_INTS;
	  private MapCollections<E, E> collectionView;
	  
	  public ArraySet() {
	    elements = EMPTY_OBJECTS;
	    count = 0;
	  }
	  
	  /**
	   * Pools only pairs whose hashes length is exactly 4 or 8; other sizes are dropped. The
	   * element array itself becomes the pool node: slot 0 links the previous head, slot 1 holds
	   * hashes, and slots 2 to size-1 are nulled so pooled arrays keep no members reachable.
	   */
	  private static void recycleArrays(int[] hashes, Object[] array, int size) {
	    if (hashes.length == 8) {
	      synchronized (ArraySet.class) {
	        if (cache8Size < 10) {
	          array[0] = cache8;
	          array[1] = hashes;
	          for (int i = size - 1; i >= 2; i--) {
	            array[i] = null;
	          }
	          cache8 = array;
	          cache8Size += 1;
	        }
	      }
	    } else if (hashes.length == 4) {
	      synchronized (ArraySet.class) {
	        if (cache4Size < 10) {
	          array[0] = cache4;
	          array[1] = hashes;
	          for (int i = size - 1; i >= 2; i--) {
	            array[i] = null;
	          }
	          cache4 = array;
	          cache4Size += 1;
	        }
	      }
	    }
	  }
	  
	  /**
	   * For size 4 or 8, pops a pooled pair when one exists; any other size, or an empty pool,
	   * gets fresh arrays of exactly that size. The fields are replaced without copying, so
	   * callers must keep the old arrays first.
	   */
	  private final void allocArrays(int size) {
	    if (size == 8) {
	      synchronized (ArraySet.class) {
	        if (cache8 != null) {
	          Object[] array = cache8;
	          elements = array;
	          cache8 = (Object[]) array[0];
	          hashes = ((int[]) array[1]);
	          // Slots 0 and 1 held pool links and must be empty before the array stores elements.
	          array[1] = null;
	          array[0] = null;
	          cache8Size -= 1;
	          return;
	        }
	      }
	    } else if (size == 4) {
	      synchronized (ArraySet.class) {
	        if (cache4 != null) {
	          Object[] array = cache4;
	          elements = array;
	          cache4 = (Object[]) array[0];
	          hashes = ((int[]) array[1]);
	          array[1] = null;
	          array[0] = null;
	          cache4Size -= 1;
	          return;
	        }
	      }
	    }
	    hashes = new int[size];
	    elements = new Object[size];
	  }
	  
	  /**
	   * Null is stored with hash 0, so this searches for hash 0 and matches by identity instead of
	   * equals. It scans forward, then backward, through the run of zero hashes. On a miss it
	   * returns ~end, where end is the slot just past the run. Example: hashes {-5,0,0,7} with two
	   * non-null zero-hash members gives end 3 and a result of -4, so add puts null at index 3.
	   */
	  final int indexOfNull() {
	    int foundIndex;
	    int N = count;
	    // An empty set returns -1, which add turns into insertion slot 0.
	    if (N == 0) {
	      foundIndex = -1;
	      return foundIndex;
	    }
	    foundIndex = ArrayUtils.binarySearchInts(hashes, N, 0);
	    // A negative search result is passed through; add reads any negative value as the
	    // complement of the insertion slot.
	    if (foundIndex < 0 || elements[foundIndex] == null) {
	      return foundIndex;
	    }
	    int end;
	    for (end = foundIndex + 1; end < N && hashes[end] == 0; end++) {
	      if (elements[end] == null) {
	        foundIndex = end;
	        return foundIndex;
	      }
	    }
	    int i = foundIndex - 1;
	    while ((i >= 0) && (hashes[i] == 0)) {
	      if (elements[i] == null)
	      {
	        foundIndex = i;
	        
	        return foundIndex;
	      }
	      i--;
	    }
	    // end ^ 0xFFFFFFFF equals -(end+1), so a new entry joins the end of the equal-hash run.
	    foundIndex = end ^ 0xFFFFFFFF;
	    
	    return foundIndex;
	  }
	  
	  /**
	   * Works like indexOfNull but matches with key.equals, so key must be non-null and hash must
	   * be its hashCode. Distinct members with equal hashes are told apart only by equals.
	   */
	  final int indexOf(Object key, int hash) {
	    int foundIndex;
	    int N = count;
	    if (N == 0) {
	      foundIndex = -1;
	      return foundIndex;
	    }
	    foundIndex = ArrayUtils.binarySearchInts(hashes, N, hash);
	    if (foundIndex < 0 || key.equals(elements[foundIndex])) {
	      return foundIndex;
	    }
	    int end;
	    for (end = foundIndex + 1; end < N && hashes[end] == hash; end++) {
	      if (key.equals(elements[end]))
	      {
	        foundIndex = end;
	        
	        return foundIndex;
	      }
	    }
	    int i = foundIndex - 1;
	    while ((i >= 0) && (hashes[i] == hash)) {
	      if (key.equals(elements[i]))
	      {
	        foundIndex = i;
	        
	        return foundIndex;
	      }
	      i--;
	    }
	    foundIndex = end ^ 0xFFFFFFFF;
	    
	    return foundIndex;
	  }
	  
	  /**
	   * With one member left, the arrays go back to the pool and the set becomes empty. If
	   * capacity is over 8 and under a third is used, the members move to smaller arrays around
	   * the removed slot. Otherwise the tail shifts left in place.
	   */
	  public final E removeAt(int index) {
	    Object oldVal = elements[index];
	    if (count <= 1) {
	      recycleArrays(hashes, elements, count);
	      hashes = EMPTY_INTS;
	      elements = EMPTY_OBJECTS;
	      count = 0;
	    } else {
	      if ((hashes.length > 8) && (count < hashes.length / 3)) {
	        // New capacity is count*1.5, or 8 when count is 8 or less. Example: capacity 30 with
	        // count 9 gives 9+4 = 13 slots for the 8 members that remain.
	        int n = count > 8 ? count + (count >> 1) : 8;
	        int[] ohashes = hashes;
	        Object[] oarray = elements;
	        allocArrays(n);
	        // Decrementing first makes count - index the length of the tail after the removed
	        // slot.
	        count -= 1;
	        if (index > 0) {
	          System.arraycopy(ohashes, 0, hashes, 0, index);
	          System.arraycopy(oarray, 0, elements, 0, index);
	        }
	        if (index < count) {
	          System.arraycopy(ohashes, index + 1, hashes, index, count - index);
	          System.arraycopy(oarray, index + 1, elements, index, count - index);
	        }
	      } else {
	        count -= 1;
	        if (index < count) {
	          System.arraycopy(hashes, index + 1, hashes, index, count - index);
	          System.arraycopy(elements, index + 1, elements, index, count - index);
	        }
	        // Clears the vacated slot so the array holds no reference to the removed element. The
	        // stale hash past count is never read.
	        elements[count] = null;
	      }
	    }
	    return (E) oldVal;
	  }
	  
	  /**
	   * Returns false and changes nothing when an equal member, or null for a null value, is
	   * already present. On a miss it grows full arrays, shifts the tail right from the insertion
	   * slot, and writes the hash and value there, keeping hashes ordered.
	   */
	  public final boolean add(E value) {
	    int hash;
	    int index;
	    if (value == null) {
	      hash = 0;
	      index = indexOfNull();
	    } else {
	      hash = value.hashCode();
	      index = indexOf(value, hash);
	    }
	    boolean retVal;
	    if (index >= 0) {
	      retVal = false;
	    } else {
	      index ^= 0xFFFFFFFF;
	      if (count >= hashes.length) {
	        // Capacity steps from 0 to 4, then to 8, then grows by half: 8 becomes 12, and 12
	        // becomes 18.
	        int n = count >= 8 ? count + (count >> 1) : count >= 4 ? 8 : 4;
	        
	        int[] ohashes = hashes;
	        Object[] oarray = elements;
	        allocArrays(n);
	        if (hashes.length > 0) {
	          System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
	          System.arraycopy(oarray, 0, elements, 0, oarray.length);
	        }
	        // Must come after the copy, because recycleArrays overwrites slots 0 and 1 of the old
	        // element array.
	        recycleArrays(ohashes, oarray, count);
	      }
	      if (index < count) {
	        System.arraycopy(hashes, index, hashes, index + 1, count - index);
	        System.arraycopy(elements, index, elements, index + 1, count - index);
	      }
	      hashes[index] = hash;
	      elements[index] = value;
	      count += 1;
	      retVal = true;
	    }
	    return retVal;
	  }
	  
	  /**
	   * Grows once to count plus the incoming size, so a batch does not trigger repeated growth.
	   * Each element then goes through add, which skips duplicates. Returns true if any add
	   * changed the set.
	   */
	  public final boolean addAll(Collection<? extends E> collection) {
	    boolean added = false;
	    int desiredCapacity = count + collection.size();
	    if (hashes.length < desiredCapacity) {
	      int[] ohashes = hashes;
	      Object[] oarray = elements;
	      allocArrays(desiredCapacity);
	      if (count > 0) {
	        System.arraycopy(ohashes, 0, hashes, 0, count);
	        System.arraycopy(oarray, 0, elements, 0, count);
	      }
	      // Runs after the copy for the same reason as in add: recycling overwrites the first two
	      // slots.
	      recycleArrays(ohashes, oarray, count);
	    }
	    for (Object object : collection)
	    {
	      added |= add((E) object);
	    }
	    return added;
	  }
	  
	  public final void clear()
	  {
	    // An empty set is left untouched.
	    if (count != 0)
	    {
	      recycleArrays(hashes, elements, count);
	      hashes = EMPTY_INTS;
	      elements = EMPTY_OBJECTS;
	      count = 0;
	    }
	  }
	  
	  public final boolean contains(Object key)
	  {
	    boolean retVal;
	    int result;
	    if (key == null) {
            result = indexOfNull();
	    } else {
	      result = indexOf(key, key.hashCode());
	    }
	    
	    retVal = result >= 0 ? true : false;
	    return retVal;
	  }
	  
	  /**
	   * Stops at the first missing element; an empty collection yields true.
	   */
	  public final boolean containsAll(Collection<?> collection)
	  {
	    boolean retVal=true;
	    for (Object elem : collection)
	    {
	      if (!contains(elem))
	      {
	        retVal = false;
	        break;
	      }
	    }
	    return retVal;
	  }
	  
	  /**
	   * Equal to any Set of the same size that contains every member. A NullPointerException or
	   * ClassCastException from the other set's contains counts as not equal.
	   */
	  @Override
	  public final boolean equals(Object object)
	  {
	    boolean retVal;
	    if (this == object)
	    {
	      retVal = true;
	      return retVal;
	    }
	    if ((object instanceof Set))
	    {
	      Set<?> set = (Set) object;
	      if (size() != set.size())
	      {
	        retVal = false;
	      }
	      else
	      {
	        retVal = true;
	        try
	        {
	          for (int i = 0; i < count; i++)
	          {
	            if (!set.contains(elements[i]))
	            {
	              retVal = false;
	              break;
	            }
	          }
	          
	          return retVal;
	        }
	        catch (NullPointerException ignored)
	        {
	          retVal = false;
	        }
	        catch (ClassCastException ignored)
	        {
	          retVal = false;
	        }
	      }
	    }
	    else
	    {
	      retVal = false;
	    }
	    return retVal;
	  }
	  
	  /**
	   * Sums the stored hashes, with null counting as 0, which matches the Set hash contract; int
	   * overflow wraps.
	   */
	  @Override
	  public final int hashCode()
	  {
	    int[] hrs = hashes;
	    int val = 0;
	    for (int ih = 0; ih < count; ih++) {
	      val += hrs[ih];
	    }
	    return val;
	  }
	  
	  public final boolean isEmpty()
	  {
	    boolean retVal;
	    if (count <= 0) {
	      retVal = true;
	    } else {
	      retVal = false;
	    }
	    return retVal;
	  }
	  
	  /**
	   * Creates the view and its KeySet once, then reuses them on later calls.
	   */
	  public final Iterator<E> iterator()
	  {
	    if (collectionView == null) {
	      collectionView = new KeySetView(this);
	    }
	    MapCollections<E, E> mapCollections = collectionView;
	    if (mapCollections.keySet == null) {
	      mapCollections.keySet = mapCollections.new KeySet();
	    }
	    return mapCollections.keySet.iterator();
	  }
	  
	  public final boolean remove(Object object)
	  {
	    boolean removed;
	    int index;
	    if (object == null) {
	        index = indexOfNull();
	    } else {
	      index = indexOf(object, object.hashCode());
	    }
	    if (index >= 0)
	    {
	      removeAt(index);
	      removed = true;
	    }
	    else
	    {
	      removed = false;
	    }
	    return removed;
	  }
	  
	  public final boolean removeAll(Collection<?> collection)
	  {
	    boolean removed = false;
	    for (Object elem : collection)
	    {
	      removed |= remove(elem);
	    }
	    return removed;
	  }
	  
	  /**
	   * Walks from the end because removeAt shifts later members left. Those have already been
	   * checked, so nothing is skipped. It reads the elements field each pass because removeAt may
	   * swap in new arrays.
	   */
	  public final boolean retainAll(Collection<?> collection)
	  {
	    boolean removed = false;
	    for (int i = count - 1; i >= 0; i--) {
	      if (!collection.contains(elements[i]))
	      {
	        removeAt(i);
	        removed = true;
	      }
	    }
	    return removed;
	  }
	  
	  public final int size()
	  {
	    return count;
	  }
	  
	  public final Object[] toArray()
	  {
	    Object[] retVal = new Object[count];
	    System.arraycopy(elements, 0, retVal, 0, count);
	    return retVal;
	  }
	  
	  /**
	   * Allocates a new array of the argument's component type through reflection when the
	   * argument is too short. Otherwise it fills the argument and nulls the slot after the last
	   * member.
	   */
	  public final <T> T[] toArray(T[] array)
	  {
	    T[] result;
	    if (array.length < count) {
	      result = (T[])Array.newInstance(array.getClass().getComponentType(), count);
	    } else {
	      result = array;
	    }
	    System.arraycopy(elements, 0, result, 0, count);
	    if (result.length > count) {
	      result[count] = null;
	    }
	    return result;
	  }
	  
	  public final String toString()
	  {
	    String retVal;
	    if (isEmpty())
	    {
	      retVal = "{}";
	    }
	    else
	    {
	      // Reserves roughly 14 characters per member as a first guess; the builder grows past it
	      // if needed.
	      StringBuilder buffer = new StringBuilder(count * 14);
	      buffer.append('{');
	      for (int i = 0; i < count; i++)
	      {
	        if (i > 0) {
	          buffer.append(", ");
	        }
	        Object value = elements[i];
	        // Printing the set itself as "(this Set)" avoids endless recursion through toString.
	        if (value != this) {
	          buffer.append(value);
	        } else {
	          buffer.append("(this Set)");
	        }
	      }
	      buffer.append('}');
	      retVal = buffer.toString();
	    }
	    return retVal;
	  }
	}
