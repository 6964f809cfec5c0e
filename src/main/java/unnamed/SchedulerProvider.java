package unnamed;

import android.os.Build;
import android.os.Looper;

/**
 * Makes the frame scheduler of a thread on its first use there: the thread's Choreographer where
 * the platform has one (API 16 and later), else a Handler on the thread's Looper.
 */
final class SchedulerProvider extends ThreadLocal<AnimationFrameScheduler> {
  @Override
  protected AnimationFrameScheduler initialValue() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      return new AnimationFrameScheduler.ChoreographerScheduler();
    }
    return new AnimationFrameScheduler.HandlerFrameScheduler(Looper.myLooper());
  }
}
