/*
 * Singleton callback that ignores every result; LastViewedOp uses it so view updates report
 * nowhere.
 */
package unnamed;

final class NoopReporter implements OperationCallback {
   public static final OperationCallback INSTANCE;

   private NoopReporter() {}

   @Override
   public final void onResult(int responseType, Throwable throwable1) {
       LastViewedOp.doNothing();
   }

   static {
       INSTANCE = new NoopReporter();
   }
}
