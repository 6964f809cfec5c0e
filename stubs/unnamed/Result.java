// Stand-in for Play services' Result (relocated into unnamed): the members this app calls.
package unnamed;

import com.google.android.gms.common.api.Status;

/** The outcome of a call: every result carries a status. */
public interface Result {
    Status getStatus();
}
