/*
 * Orders Scope objects by scopeUri, the same comparison ScopeComparator makes; non-Scope arguments
 * throw ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeOrderComparator implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object first, Object second) {
    return ((Scope) first).scopeUri.compareTo(((Scope) second).scopeUri);
  }
}
