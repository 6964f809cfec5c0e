/*
 * Walks a DataBuffer forward one row at a time, calling its get for each position.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DataBufferIterator<T> implements Iterator<T> {
   private DataBuffer<T> buffer;
   private int position;

   public DataBufferIterator(DataBuffer<T> dataBuffer) {
      if(dataBuffer == null) {
         throw new NullPointerException("null reference");
      } else {
         buffer = (DataBuffer)dataBuffer;
         // Starts before the first row so that the first next() returns position 0.
         position = -1;
      }
   }

   @Override
   public final boolean hasNext() {
      // A missing holder counts as zero rows; e.g. with rowCount 3, positions 0 to 2 are returned
      // and hasNext turns false at 2.
      int count = this.buffer.dataHolder == null ? 0 : this.buffer.dataHolder.rowCount;
      return this.position < count - 1;
   }

   @Override
   public final T next() {
      // The message names the last position reached.
      if(!this.hasNext()) {
         int current = this.position;
         throw new NoSuchElementException(new StringBuilder(46).append("Cannot advance the iterator beyond ").append(current).toString());
      } else {
         DataBuffer dataBuffer = this.buffer;
         int nextPosition = this.position + 1;
         this.position = nextPosition;
         return (T) dataBuffer.get(nextPosition);
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Cannot remove elements from a DataBufferIterator");
   }
}
