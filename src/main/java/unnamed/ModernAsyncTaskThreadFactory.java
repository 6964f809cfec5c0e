/*
 * ThreadFactory that names each new thread "ModernAsyncTask #n", with n taken from an atomic
 * counter that starts at 1, so concurrent calls get distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ModernAsyncTaskThreadFactory implements ThreadFactory {
  private AtomicInteger count = new AtomicInteger(1);

  ModernAsyncTaskThreadFactory() {
  }

  @Override
  public final Thread newThread(Runnable r) {
    return new Thread(r, new StringBuilder("ModernAsyncTask #").append(this.count.getAndIncrement()).toString());
  }
}
