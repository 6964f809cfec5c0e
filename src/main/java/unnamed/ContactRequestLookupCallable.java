/*
 * Deferred lookup: captures an account, name and scope, and on call asks the owner's
 * contactInfoProvider for that contact, returning whatever it yields; the caller decides which
 * thread runs it.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;

import java.util.concurrent.Callable;

/**
 * A task that performs a contact request lookup.
 */
final class ContactRequestLookupCallable implements Callable {
  private CachingContactInfoLoader owner;
  private AccountId account;
  private String name;
  private AclType.Scope scope;

  ContactRequestLookupCallable(CachingContactInfoLoader owner, AccountId account, String name, AclType.Scope scope) {
    this.owner = owner;
    this.account = account;
    this.name = name;
    this.scope = scope;
  }

  @Override
  public Object call() {
    return this.owner.contactInfoProvider.getContactInfo(this.account, this.name, this.scope);
  }
}
