/*
 * Orders Scope objects by their scopeUri strings using String.compareTo; a non-Scope argument
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    return ((Scope) obj).scopeUri.compareTo(((Scope) obj2).scopeUri);
  }
}
