// Stand-in for the app-access policy library's policy store: the last policy synced for each account; there is no policy server here, so a sync finds no restrictions.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** The app-access policy last synced for each account, by account name. */
public class PolicyStore {

  private final String policyVersion;
  private final Map<String, AccessPolicy> policies = new HashMap<String, AccessPolicy>();

  public PolicyStore(String policyVersion) {
    this.policyVersion = policyVersion;
  }

  /** The account's policy; one that reads as unreadable while none was synced. */
  public synchronized AccessPolicy getPolicy(String accountName) {
    AccessPolicy policy = policies.get(accountName);
    return policy != null ? policy : AccessPolicy.UNREADABLE;
  }

  /** Forgets the account's policy. */
  public synchronized void clearPolicy(String accountName) {
    policies.remove(accountName);
  }

  /**
   * Syncs the account's policy on the executor. No domain policy server answers here, so the
   * account's domain sets no restrictions.
   */
  public ListenableFuture<Void> syncPolicy(final String accountName, ExecutorService executor) {
    ListenableFutureTask<Void> task = ListenableFutureTask.create(new Callable<Void>() {
      @Override
      public Void call() {
        AccessPolicy policy = new AccessPolicy(AccessPolicy.STATUS_UNRESTRICTED,
            Collections.<com.google.gaia.mint.AdminControlService>emptySet(),
            Collections.<String, String>emptyMap());
        synchronized (PolicyStore.this) {
          policies.put(accountName, policy);
        }
        return null;
      }
    });
    executor.execute(task);
    return task;
  }

  @Override
  public String toString() {
    return "PolicyStore[" + policyVersion + "]";
  }
}
