// Stand-in for the performance library's PackageStatsCapture: package size queries by reflection.
package com.google.android.libraries.performance.primes.metriccapture;

import android.content.pm.IPackageStatsObserver;

/** Package size capture; the forms of the hidden package-size call differ by platform version. */
public final class PackageStatsCapture {
  private PackageStatsCapture() {}

  /** One form of the hidden package-size call: its method name and parameter types. */
  public abstract static class PackageStatsInvocation {
    public final String methodName;
    public final Class<?>[] parameterTypes;

    protected PackageStatsInvocation(String methodName, Class<?>[] parameterTypes) {
      this.methodName = methodName;
      this.parameterTypes = parameterTypes;
    }

    /** The arguments of this form for a package, a user and an observer. */
    protected abstract Object[] buildArguments(String packageName, int userId, IPackageStatsObserver observer);
  }
}
