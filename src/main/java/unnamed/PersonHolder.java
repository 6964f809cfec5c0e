/*
 * Stateless holder typed to a zzbai subtype; neither constructor does anything.
 */
package unnamed;

import com.google.android.gms.internal.zzbai;

public final class PersonHolder<PersonType extends zzbai> {

  public PersonHolder() {}

  public PersonHolder(byte unused) {
    this();
  }
}
