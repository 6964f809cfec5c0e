// Stand-in for Play services' ResultCallback (relocated into unnamed): told the result of a pending call.
package unnamed;

/** Told the result of a call once it has one. */
public interface ResultCallback2<R extends Result> {
    void onResult(R result);
}
