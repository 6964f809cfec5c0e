/*
 * Identifies a tracking session by an optional account and a session type. Factories build
 * sessions with and without an account, and a shared DEFAULT covers the service type without an
 * account. Both fields are final and checked non-null. Equality and hashing both use the pair, so
 * sessions built separately from equal values behave as the same map key.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.Arrays;

/**
 * Identifies a tracking session by an optional account and a session type. Instances are
 * immutable.
 */
public final class TrackerSession {

  public static final TrackerSession DEFAULT =
      new TrackerSession((Optional) Absent.INSTANCE, Tracker.TrackerSessionType.SERVICE);

  public final Optional<AccountId> accountId;
  public final Tracker.TrackerSessionType sessionType;

  public TrackerSession(Optional<AccountId> accountId, Tracker.TrackerSessionType sessionType) {
    if (accountId == null) {
      throw new NullPointerException();
    }
    this.accountId = accountId;
    if (sessionType == null) {
      throw new NullPointerException();
    }
    this.sessionType = sessionType;
  }

  /**
   * Returns a new {@code TrackerSession} for a given account.
   *
   * @param accountId account ID for which we are creating a session.
   */
  public static TrackerSession forAccount(
      AccountId accountId, Tracker.TrackerSessionType sessionType) {
    // A null account is rejected here before it is wrapped, since the constructor only checks the
    // wrapper.
    if (accountId == null) {
      throw new NullPointerException();
    }
    return new TrackerSession(new PresentOptional<>(accountId), sessionType);
  }

  /**
   * Returns a new {@code TrackerSession} without an account for the given
   * {@link Tracker.TrackerSessionType}.
   */
  public static TrackerSession forSessionType(Tracker.TrackerSessionType sessionType) {
    // The null check on sessionType happens in the constructor.
    return new TrackerSession((Optional) Absent.INSTANCE, sessionType);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof TrackerSession)) {
      return false;
    }
    TrackerSession that = (TrackerSession) object;
    return this.accountId.equals(that.accountId) && this.sessionType.equals(that.sessionType);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{accountId, sessionType});
  }

  @Override
  public final String toString() {
    // Lists accountId, then sessionType, in the order their holders are linked.
    MoreObjects.ToStringHelper dumpNode = new MoreObjects.ToStringHelper("TrackerSession");
    Optional accountIdValue = this.accountId;
    MoreObjects.ToStringHelper.ValueHolder accountIdHolder = new MoreObjects.ToStringHelper.ValueHolder();
    dumpNode.holderTail.next = accountIdHolder;
    dumpNode.holderTail = accountIdHolder;
    accountIdHolder.value = accountIdValue;
    accountIdHolder.name = "accountId";
    Tracker.TrackerSessionType sessionTypeValue = this.sessionType;
    MoreObjects.ToStringHelper.ValueHolder sessionTypeHolder = new MoreObjects.ToStringHelper.ValueHolder();
    dumpNode.holderTail.next = sessionTypeHolder;
    dumpNode.holderTail = sessionTypeHolder;
    sessionTypeHolder.value = sessionTypeValue;
    sessionTypeHolder.name = "sessionType";
    return dumpNode.toString();
  }
}
