/*
 * Immutable pair of a start position and an item count, compared and hashed by both fields. create
 * rejects a negative size, but the public constructor accepts any values unchecked. toString
 * labels start as min.
 */
package unnamed;

import java.util.Arrays;

public final class ListRange {
   public final int size;
   public final int start;

   public ListRange(int start, int size) {
      this.start = start;
      this.size = size;
   }

   /**
    * Example: create(5, 3) covers positions 5 to 7. create(5, -1) throws IllegalArgumentException
    * with a message naming -1. create(5, 0) is an allowed empty range.
    */
   public static ListRange create(int start, int size) {
      boolean valid;
      if(size >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      if(!valid) {
         Object[] args = new Object[]{Integer.valueOf(size)};
         throw new IllegalArgumentException(Preconditions.format("size %s is less than zero", args));
      } else {
         return new ListRange(start, size);
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      // The same reference gives true at once. Null or any non-ListRange gives false. Otherwise
      // both start and size must match.
      if(this != other) {
         if(!(other instanceof ListRange)) {
            equal = false;
         } else {
            ListRange range = (ListRange)other;
            if(this.start != range.start || this.size != range.size) {
               equal = false;
            }
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode over boxed start then size keeps the order significant. (1,2) hashes to
      // 994 and (2,1) to 1024.
      Object[] values = new Object[]{Integer.valueOf(this.start), Integer.valueOf(this.size)};
      return Arrays.hashCode(values);
   }

   @Override
   public final String toString() {
      MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper("ListRange");
      // each value is appended to the end of the builder's entry chain
      String startText = String.valueOf(this.start);
      MoreObjects.ToStringHelper.ValueHolder startEntry = new MoreObjects.ToStringHelper.ValueHolder();
      builder.holderTail.next = startEntry;
      builder.holderTail = startEntry;
      startEntry.value = startText;
      // start is shown under the label min, not start, so log text reads min=..., size=....
      startEntry.name = "min";
      String sizeText = String.valueOf(this.size);
      MoreObjects.ToStringHelper.ValueHolder sizeEntry = new MoreObjects.ToStringHelper.ValueHolder();
      builder.holderTail.next = sizeEntry;
      builder.holderTail = sizeEntry;
      sizeEntry.value = sizeText;
      sizeEntry.name = "size";
      return builder.toString();
   }
}
