/*
 * Reads typed column values for a single row of a DataHolder. The constructor checks the row and
 * caches its window index, and every getter resolves a column name to its index and reads that
 * cell from the cached window. Equality and hashing use the row, the window and the holder
 * instance together.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.people.model.AvatarReference;

import java.util.Arrays;

/**
 * One row of a DataHolder exposed as a PeopleServicePerson; the row and window are fixed when it is built.
 */
public class ContactRow implements PeopleServicePerson {
   public final DataHolder dataHolder;
   /**
    * Both are set once in the constructor; windowIndex is looked up from rowIndex so later reads
    * need not search the windows again.
    */
   private int rowIndex;
   private int windowIndex;

   public ContactRow(DataHolder holder, int row) {
      if(holder == null) {
         throw new NullPointerException("null reference");
      } else {
         this.dataHolder = holder;
         boolean inRange;
         // Accepts 0 through rowCount - 1; e.g. with rowCount 5, row 5 is out of range and the
         // constructor throws IllegalStateException.
         if(row >= 0 && row < this.dataHolder.rowCount) {
            inRange = true;
         } else {
            inRange = false;
         }

         if(!inRange) {
            throw new IllegalStateException();
         } else {
            this.rowIndex = row;
            this.windowIndex = holder.getWindowIndex(this.rowIndex);
         }
      }
   }

   /**
    * The byte argument is ignored; this behaves exactly like the two-argument constructor.
    */
   public ContactRow(DataHolder holder, int row, byte flag) {
      this(holder, row);
   }

   /**
    * Reports false once the shared holder has been closed, which affects every row built on that
    * holder.
    */
   public boolean isDataValid() {
      return !this.dataHolder.isClosed();
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      boolean rowsEqual;
      if(other instanceof ContactRow) {
         ContactRow otherRow = (ContactRow)other;
         Integer otherRowIndex = otherRow.rowIndex;
         Integer thisRowIndex = this.rowIndex;
         if(otherRowIndex == thisRowIndex || otherRowIndex != null && otherRowIndex.equals(thisRowIndex)) {
            rowsEqual = result;
         } else {
            rowsEqual = false;
         }

         if(rowsEqual) {
            Integer otherWindowIndex = otherRow.windowIndex;
            Integer thisWindowIndex = this.windowIndex;
            boolean windowsEqual;
            if(otherWindowIndex == thisWindowIndex || otherWindowIndex != null && otherWindowIndex.equals(thisWindowIndex)) {
               windowsEqual = result;
            } else {
               windowsEqual = false;
            }

            if(windowsEqual && otherRow.dataHolder == this.dataHolder) {
               return result;
            }
         }
      }

      return false;
   }

   @Override
   public final AvatarReference getAvatarReference() {
      String location = this.getString("avatar_location");
      AvatarReference reference;
      if(TextUtils.isEmpty(location)) {
         reference = null;
      } else {
         reference = new AvatarReference(this.getInt("avatar_source"), location);
      }

      return reference;
   }

   @Override
   public final long getCertificateExpiration() {
      return this.getLong("item_certificate_expiration_millis");
   }

   @Override
   public final String getCertificateStatus() {
      return this.getString("item_certificate_status");
   }

   @Override
   public final long getContactId() {
      return this.getLong("cp2_contact_id");
   }

   @Override
   public final long getDataId() {
      return this.getLong("cp2_data_id");
   }

   @Override
   public final String getDisplayName() {
      return this.getString("display_name");
   }

   /**
    * Each getter calls checkColumnAndRow with the column and row before indexing, then maps the
    * column name through columnIndices to a column number in the cached window.
    */
   public final long getLong(String column) {
      DataHolder holder = this.dataHolder;
      int row = this.rowIndex;
      int window = this.windowIndex;
      holder.checkColumnAndRow(column, row);
      return holder.windows[window].getLong(row, holder.columnIndices.getInt(column));
   }

   public final int getInt(String column) {
      DataHolder holder = this.dataHolder;
      int row = this.rowIndex;
      int window = this.windowIndex;
      holder.checkColumnAndRow(column, row);
      return holder.windows[window].getInt(row, holder.columnIndices.getInt(column));
   }

   /**
    * Reads the cell as a long and returns true only when it equals 1; e.g. a stored 2 or 0 both
    * give false.
    */
   public final boolean getBoolean(String column) {
      DataHolder holder = this.dataHolder;
      int row = this.rowIndex;
      int window = this.windowIndex;
      holder.checkColumnAndRow(column, row);
      return Long.valueOf(holder.windows[window].getLong(row, holder.columnIndices.getInt(column))).longValue() == 1L;
   }

   @Override
   public final String getPersonKey() {
      return this.getString("person_key");
   }

   public final String getString(String column) {
      DataHolder holder = this.dataHolder;
      int row = this.rowIndex;
      int window = this.windowIndex;
      holder.checkColumnAndRow(column, row);
      return holder.windows[window].getString(row, holder.columnIndices.getInt(column));
   }

   @Override
   public final String getValue() {
      return this.getString("value");
   }

   @Override
   public int hashCode() {
      Object[] parts = new Object[]{Integer.valueOf(this.rowIndex), Integer.valueOf(this.windowIndex), this.dataHolder};
      return Arrays.hashCode(parts);
   }
}
