/*
 * Base for typed views over a DataHolder: subclasses supply get(position), and iteration walks
 * positions through DataBufferIterator.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

public abstract class DataBuffer<T> implements Releasable, Iterable<T> {
   public final DataHolder dataHolder;

   public DataBuffer(DataHolder dataHolder) {
      this.dataHolder = dataHolder;
   }

   /**
    * The byte argument is ignored.
    */
   public DataBuffer(DataHolder dataHolder, byte flag) {
      this(dataHolder);
   }

   @Override
   public final void close() {
      // A buffer built without a holder can still be closed.
      if(this.dataHolder != null) {
         this.dataHolder.close();
      }

   }

   public abstract T get(int position);

   @Override
   public Iterator<T> iterator() {
      return new DataBufferIterator<>(this);
   }
}
