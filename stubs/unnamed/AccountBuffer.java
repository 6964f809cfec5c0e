// Stand-in for Play services' people OwnerBuffer: the owners (accounts) of an account load, one OwnerRef per row.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The accounts of one load, one {@link OwnerRef} per row of the data holder; a null holder holds
 * no rows. The holder stays open until the caller closes it.
 */
public final class AccountBuffer implements Iterable<AccountInfo3> {
  public final DataHolder dataHolder;

  public AccountBuffer(DataHolder dataHolder) {
    this.dataHolder = dataHolder;
  }

  public int getCount() {
    return dataHolder == null ? 0 : dataHolder.rowCount;
  }

  public AccountInfo3 get(int row) {
    return new OwnerRef(dataHolder, row);
  }

  @Override
  public Iterator<AccountInfo3> iterator() {
    return new Iterator<AccountInfo3>() {
      private int next = 0;

      @Override
      public boolean hasNext() {
        return next < getCount();
      }

      @Override
      public AccountInfo3 next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        return get(next++);
      }
    };
  }
}
