// Stand-in for Play services' ResultCallback (relocated into unnamed): told a call's result.
package unnamed;

/** Receives the result of a call to the services host. */
public interface ConnectionListener2 {
  void onResult(Result result);
}
