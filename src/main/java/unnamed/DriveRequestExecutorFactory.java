/*
 * Creates a new DriveRequestExecutor on each get() call from the injected AuthSession provider;
 * the executor's constructor throws if that provider returns null.
 */
package unnamed;

import dagger.internal.Factory;

public final class DriveRequestExecutorFactory implements Factory {
  private Provider<AuthSession> provider;

  public DriveRequestExecutorFactory(
      Provider<AuthSession> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new DriveRequestExecutor(
        provider.get());
  }
}
