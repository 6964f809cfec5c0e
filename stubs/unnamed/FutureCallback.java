// Stand-in for Guava's FutureCallback: the members this app calls.
package unnamed;

/** Told the outcome of a future: its value or its failure. */
public interface FutureCallback<V> {
  void onSuccess(V result);

  void onFailure(Throwable t);
}
