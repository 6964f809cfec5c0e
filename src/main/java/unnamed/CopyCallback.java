/*
 * Logs failed copy operations: a nonzero status is written at error level with the status and
 * throwable when the configured log level allows it, and success is silent.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

final class CopyCallback implements OperationCallback {
  public static final OperationCallback INSTANCE = new CopyCallback();

  private CopyCallback() {}

  @Override
  public final void onResult(int status, Throwable t) {
    if (status != 0) {
      Object[] objArr = new Object[1];
      objArr[0] = Integer.valueOf(status);
      if(Log.ERROR >= LogConfig.level){
      Log.e("EntrySafNode", String.format(Locale.US, "Copy failed. status=%d", objArr), t);}

    }
  }

}
