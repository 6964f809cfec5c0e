/*
 * Builds the argument array for a three-parameter package-stats call: package name, user id and
 * observer, in that order. The int user id is boxed into the Object array, and the call is
 * described by the name and parameter types given to the base class.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;

import com.google.android.libraries.performance.primes.metriccapture.PackageStatsCapture;

/**
 * @see PackageStatsCapture.PackageStatsInvocation
 */
public final class PackageStatsTripleInvocation extends PackageStatsCapture.PackageStatsInvocation {
  public PackageStatsTripleInvocation(String name, Class<?>[] parameterTypes) {
    super(name, parameterTypes);
  }

  @Override
  protected final Object[] buildArguments(String packageName, int userId, IPackageStatsObserver observer) {
    return new Object[] {packageName, userId, observer};
  }
}
