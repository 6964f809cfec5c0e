/*
 * Supplies package name, user id and observer, in that order, as the arguments for a
 * three-parameter package-stats call described by the name and parameter types given to the base
 * class. Its arguments are built the same way as in PackageStatsTripleInvocation.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;

import com.google.android.libraries.performance.primes.metriccapture.PackageStatsCapture;

/**
 * @see PackageStatsCapture.PackageStatsInvocation
 */
public final class PackageStatsTripleInvocationAlt extends PackageStatsCapture.PackageStatsInvocation {
  public PackageStatsTripleInvocationAlt(String name, Class<?>[] parameterTypes) {
    super(name, parameterTypes);
  }

  @Override
  protected final Object[] buildArguments(String packageName, int userId, IPackageStatsObserver observer) {
    return new Object[] {packageName, userId, observer};
  }
}
