/*
 * Lets a caller block until an operation reports its result. onResult logs a warning with the
 * operation name and the throwable, then releases a latch with a count of one. awaitResult waits
 * on that latch. If it is called on the thread that would deliver onResult before that call has
 * run, it never returns.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public final class LoggingSyncReporter implements OperationCallback {
   private CountDownLatch latch = new CountDownLatch(1);
   private String operationName;

   public LoggingSyncReporter(String operationName) {
       this.operationName = operationName;
   }

   public final void awaitResult() {
       try {
           this.latch.await();
       } catch (InterruptedException e) {
           // Restores the interrupt flag so callers can still see the interruption; awaitResult
           // then returns without a result.
           Thread.currentThread().interrupt();
           String name = this.operationName;
           Object[] args = new Object[1];
           args[0] = name;
           if (5 >= LogConfig.level) {
               Log.w("LoggingOperationSyncReporter", String.format(Locale.US, "%s: operation has failed", args), e);
           }
       }
   }

   @Override
   public final void onResult(int i, Throwable ex) {
       String name = operationName;
       Object[] args = new Object[1];
       args[0] = name;
       if (5 >= LogConfig.level) {
           Log.w("LoggingOperationSyncReporter",
                   String.format(Locale.US, "%s: operation has failed", args), ex);
       }
       // The count starts at 1, so the first result releases every waiter and later calls change
       // nothing.
       latch.countDown();
   }
}
