/*
 * Callback that receives a FullScreenController once its data is ready.
 */
package unnamed;

public interface DataListener {
  void onDataReady(FullScreenController controller);
}
