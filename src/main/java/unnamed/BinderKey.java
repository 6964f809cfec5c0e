/*
 * Wraps an IBinder so it can serve as a hash key, passing equals and hashCode through to the
 * binder.
 */
package unnamed;

import android.os.IBinder;

final class BinderKey {
  private IBinder binder;

  BinderKey(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final boolean equals(Object other) {
    return (other instanceof BinderKey) && ((BinderKey) other).binder.equals(this.binder);
  }

  @Override
  public final int hashCode() {
    return this.binder.hashCode();
  }
}
