/*
 * Installs the security provider at most once per instance, and logs any failure at error level
 * instead of throwing it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public final class ProviderInstallerImpl {

  private Context context;
  private AtomicBoolean installStarted = new AtomicBoolean();

  @Inject
  public ProviderInstallerImpl(Context context) {
    this.context = context;
  }

  public void install() {
    // Only the first caller wins the swap. The flag stays true even if installation throws, so
    // this instance never retries a failed attempt.
    if (installStarted.compareAndSet(false /* expected */, true /* new value */)) {
      try {
        ProviderInstallerUtil.installIfNeeded(context);
        return;
      } catch (Exception e) {
        // 6 is Log.ERROR
        if (6 >= LogConfig.level) {
          Log.e("ProviderInstallerImpl", "Failed to install GMS security ProviderInstaller", e);
        }
      }
    }
  }
}
