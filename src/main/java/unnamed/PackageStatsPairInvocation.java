/*
 * Builds the argument array for a two-parameter package-stats call: the package name and the
 * observer, with userId dropped. The call itself is described by the name and parameter types
 * given to the base class.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;

import com.google.android.libraries.performance.primes.metriccapture.PackageStatsCapture;

/**
 * @see PackageStatsCapture.PackageStatsInvocation
 */
public final class PackageStatsPairInvocation extends PackageStatsCapture.PackageStatsInvocation {
  public PackageStatsPairInvocation(String name, Class<?>[] parameterTypes) {
    super(name, parameterTypes);
  }

  @Override
  protected final Object[] buildArguments(String packageName, int userId, IPackageStatsObserver observer) {
    return new Object[] {packageName, observer};
  }
}
