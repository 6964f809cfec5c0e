package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Same ordering as ScopeComparator: Scope objects by their a field.
 */
public final class ScopeOrderComparator implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    return ((Scope) obj).scopeUri.compareTo(((Scope) obj2).scopeUri);
  }
}
