// Stand-in for the app-access policy library's PolicyEnforcer: the domain policies of the accounts and the means to check a package's signing certificate against them.
package unnamed;

import android.content.Context;

/** Enforces the app-access policies a domain administrator sets for the accounts of the domain. */
public class PolicyEnforcer {

  public final PolicyStore policyStore;
  public final SignatureDigester digester;

  /** @param policyVersion the policy format asked of the policy server (null: the default) */
  public PolicyEnforcer(Context context, String policyVersion) {
    this.policyStore = new PolicyStore(policyVersion);
    this.digester = new SignatureDigester(context);
  }
}
