/*
 * Value key made of an optional account, a required name and a required scope, read through the
 * SharingTarget getters. equals accepts any SharingTarget with equal account, address and scope,
 * and hashCode mixes the same three fields.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;

/**
 * Cache key for a contact request.
 */
final class ContactRequestCacheKey extends SharingTarget {
  private AccountId account;
  private String name;
  private AclType.Scope scope;

  ContactRequestCacheKey(AccountId account, String name, AclType.Scope scope) {
    this.account = account;
    // Name and scope are required; account may be null, and a null account equals only another
    // null account.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (scope == null) {
      throw new NullPointerException("Null scope");
    }
    this.scope = scope;
  }

  @Override
  public AccountId getAccountId() {
    return this.account;
  }

  @Override
  public String getAddress() {
    return this.name;
  }

  @Override
  public AclType.Scope getScope() {
    return this.scope;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = true;

    if (obj != this) {
      if (obj instanceof SharingTarget) {
	SharingTarget other = (SharingTarget) obj;
	boolean accountOK = true;
	accountOK = (this.account == null) ?
		     (other.getAccountId() == null) :
		     this.account.equals(other.getAccountId());
	result = result && accountOK;
	result = result && this.name.equals(other.getAddress());
	result = result && this.scope.equals(other.getScope());
      } else {
	result = false;
      }
    }

    return result;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor over account, name and scope, with int overflow wrapping; a null account
    // contributes 0, so the first xor leaves 1000003 unchanged.
    int prime = 1000003;
    int hash = 1000003;

    int accountHash = (this.account == null) ? 0 : this.account.hashCode();
    hash = hash ^ accountHash;

    hash = hash * prime;
    hash = hash ^ this.name.hashCode();

    hash = hash * prime;
    hash = hash ^ this.scope.hashCode();

    return hash;
  }

  @Override
  public String toString() {
    return "ContactRequestCacheKey{"
	+ "sourceAccount=" + this.account
	+ ", name=" + this.name
	+ ", scope=" + this.scope
	+ "}";
  }
}
