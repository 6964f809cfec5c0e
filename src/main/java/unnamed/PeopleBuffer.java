package unnamed;

import com.google.android.gms.common.data.DataHolder;

/**
 * The people of a people-service answer, one {@link PeopleServicePerson} per row of its data holder.
 */
final class PeopleBuffer {
  public final DataHolder dataHolder;

  PeopleBuffer(DataHolder dataHolder) {
    this.dataHolder = dataHolder;
  }

  /** The buffer of a holder, or null when the answer has no holder. */
  static PeopleBuffer of(DataHolder dataHolder) {
    return dataHolder == null ? null : new PeopleBuffer(dataHolder);
  }

  /** The person of a row. */
  public PeopleServicePerson get(int row) {
    return new ContactRow(dataHolder, row);
  }
}
